package aq;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Sets the window's soft input state to always visible, so the keyboard also comes up when the
 * window gains focus, then asks the input method manager to show it on the field now.
 */
public class FocusUtil {

    /**
     * Opens the soft keyboard on the field, also when the window has no focus yet.
     */
    public static void showSoftInput(Activity activity, EditText editText) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
