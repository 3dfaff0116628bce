/*
 * Every event is an info line under the tag Analytics; nothing is sent or queued. ParamsBuilder
 * only builds the JSONObject that trackEventWithProperties prints.
 */
package bm;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events (page views and named events with properties), written to the log.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    private static final String TAG = "Analytics";

    public void onPageView(String pageName, String pageTitle) {
        Log.i(TAG, "page view " + pageName + " " + pageTitle);
    }

    public void trackEvent(String event) {
        Log.i(TAG, event);
    }

    public void trackEventWithProperties(String event, JSONObject properties) {
        Log.i(TAG, event + " " + properties);
    }

    /**
     * Event properties; put chains.
     */
    public static class ParamsBuilder extends JSONObject {

        /**
         * Returns ParamsBuilder so calls chain, and turns the checked JSONException, thrown for a
         * null name or a non-finite number, into an unchecked IllegalArgumentException.
         */
        @Override
        public ParamsBuilder put(String name, Object value) {
            try {
                super.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public ParamsBuilder putBoolean(String name, boolean value) {
            // The Object cast picks the override above instead of JSONObject's boolean put, so the
            // result keeps chaining.
            return put(name, (Object) value);
        }
    }
}
