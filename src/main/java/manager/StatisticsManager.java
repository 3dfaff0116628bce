/*
 * Singleton whose calls each write one info line under the Statistics tag. Nothing is stored or
 * sent, so the order of calls does not matter.
 */
package manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Page and session statistics: page start/end, resume/pause and named events, written to the log.
 */
public class StatisticsManager {
    private static final String TAG = "Statistics";
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    /**
     * Logs the activity's simple class name, for example "resume GameDetailActivity".
     */
    public void onResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "pause " + activity.getClass().getSimpleName());
    }

    /**
     * Only the event id goes into the line, as "event " followed by the id.
     */
    public void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
