package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Sensors Data SDK's web-view hook (the SDK is not served): it records the URL a
 * web view is about to load and its view in the log, nothing else.
 */
public class JSHookAop {

    /**
     * Only logs; the URL is never loaded into the web view, unlike the SDK's hook, which loads it.
     */
    public static void loadUrl(View webView, String url) {
        Log.i("SensorsData", "loadUrl " + url + " " + webView);
    }
}
