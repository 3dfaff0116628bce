package js;

import android.app.Activity;

/**
 * The app side of a web page, exposed to its scripts as "BOX". It holds the page's activity until
 * released, so a page outliving its fragment does not keep the activity.
 */
public class JsBridge {
    public Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        // After release the field is null, so any later use of it must check for null first.
        activity = null;
    }
}
