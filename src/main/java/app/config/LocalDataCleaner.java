/*
 * Deletes everything the app's WebViews stored, through the process-wide WebStorage instance.
 */
package app.config;

import android.webkit.WebStorage;

/**
 * The app's other local data: what its web pages stored on the device.
 */
public class LocalDataCleaner {

    public static void clear() {
        WebStorage.getInstance().deleteAllData();
    }
}
