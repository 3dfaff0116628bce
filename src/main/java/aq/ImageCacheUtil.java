/*
 * Holds one static ProgressDialog at a time: each show closes the previous one first, and dismiss
 * closes and forgets it. clearCache opens that dialog and leaves it up, so its caller must call
 * finishClear when done.
 */
package aq;

import android.app.ProgressDialog;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app-wide loading dialog, and the image cache: clearCache empties Glide's memory and disk
 * caches while the loading dialog shows, finishClear hides it.
 */
public class ImageCacheUtil {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, null, "加载中…", true, true);
    }

    public static void show(Context context, CharSequence title, CharSequence msg, boolean indeterminate, boolean cancelable) {
        dismiss();
        dialog = ProgressDialog.show(context, title, msg, indeterminate, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void clearCache(Context context) {
        show(context);
        // clearMemory has to run on the main thread, which is why it runs here and not in the
        // thread below.
        Glide.get(context).clearMemory();
        // Glide clears its disk cache on a background thread only
        new Thread(Glide.get(context)::clearDiskCache).start();
    }

    public static void finishClear() {
        dismiss();
    }
}
