package aq;

import android.os.SystemClock;

/**
 * Drops repeated taps: true when called again within 500 ms of the last accepted tap.
 */
public class ClickUtils {
    private static final long INTERVAL = 500;
    /**
     * Starting one interval back lets the first tap through, since now minus -500 is never below
     * 500.
     */
    private static long lastClick = -INTERVAL;

    /**
     * synchronized, because lastClick is shared by every caller.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
