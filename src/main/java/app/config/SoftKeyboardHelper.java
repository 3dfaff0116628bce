/*
 * After each layout pass, compares the decor view's height with the bottom of its visible frame
 * and turns the gap into show and hide calls. keyboardHeight is the only state: the last height
 * reported, 0 while hidden.
 */
package app.config;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's visible window frame and reports the soft keyboard showing (with its
 * height) and hiding again. It starts watching when created.
 */
public class SoftKeyboardHelper {

    public interface Listener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    private int keyboardHeight;

    public SoftKeyboardHelper(Activity activity, Listener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            // For example, a 1920 px window whose visible frame ends at 1100 gives 820, which is
            // above 320, so the keyboard counts as shown.
            int height = root.getHeight() - frame.bottom;
            // Less than a sixth of the window is a navigation bar, not a keyboard.
            boolean shown = height > root.getHeight() / 6;
            // Only changes are reported: a new height while open calls onKeyboardShow again, and
            // repeated layouts at the same height call nothing.
            if (shown && height != keyboardHeight) {
                keyboardHeight = height;
                listener.onKeyboardShow(height);
            } else if (!shown && keyboardHeight > 0) {
                keyboardHeight = 0;
                listener.onKeyboardHide(0);
            }
        });
    }
}
