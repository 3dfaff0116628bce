package com.blankj.utilcode.util;

/**
 * Stand-in for a status-bar helper of utilcode that no published utilcodex has under this name:
 * a1(light) hands on to utilcodex, making the top activity's status bar light (dark icons) or not.
 */
public class b_2 {

    public static void a1(boolean lightMode) {
        if (ActivityUtils.getTopActivity() != null) {
            BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), lightMode);
        }
    }
}
