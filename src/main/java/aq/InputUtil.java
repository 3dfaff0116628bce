/*
 * Shifts one field upward with translationY so the keyboard doesn't cover it.
 */
package aq;

import android.widget.EditText;

public class InputUtil {

    /**
     * Lifts the input so its bottom sits on a keyboard of the given height; 0 puts it back.
     */
    public static void adjustForKeyboard(EditText editText, int keyboardHeight) {
        if (keyboardHeight <= 0) {
            editText.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        // The translation is subtracted to get the untranslated bottom. For example, y 1500 at
        // translation -100 with height 100 gives 1700, and a 1920 root with an 800 keyboard lifts
        // it by min(0, 1120 - 1700) = -580.
        int bottom = location[1] - (int) editText.getTranslationY() + editText.getHeight();
        int keyboardTop = editText.getRootView().getHeight() - keyboardHeight;
        editText.setTranslationY(Math.min(0, keyboardTop - bottom));
    }
}
