/*
 * Converts dp to pixels using the system display density, and reads the platform's status-bar
 * height resource.
 */
package util;

import android.content.res.Resources;

/**
 * Sizes on this screen. Nothing takes a Context, so the system resources give the density.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 for a missing resource, so this returns 0 when the platform
        // defines no status_bar_height.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
