/*
 * Logs an info line with the opened activity's simple class name; callers share the single
 * INSTANCE.
 */
package analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Records that a screen was opened, in the log.
 */
public class ActivityRecorder {
    public static final ActivityRecorder INSTANCE = new ActivityRecorder();

    public void record(Activity activity) {
        Log.i("ActivityRecorder", "opened " + activity.getClass().getSimpleName());
    }
}
