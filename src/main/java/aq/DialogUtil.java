package aq;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows an AlertDialog at once. Cancel has no listener, so it only closes the dialog;
 * OK runs onConfirm and then closes it.
 */
public class DialogUtil {

    /**
     * A confirm dialog: onConfirm runs on OK only.
     */
    public static void showDialog(Activity activity, String msg, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
