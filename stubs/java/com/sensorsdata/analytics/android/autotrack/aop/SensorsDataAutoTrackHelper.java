package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for the Sensors Data SDK's auto-track helper (the SDK is not served): it records the
 * event and its view in the log, nothing else.
 */
public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.i(TAG, "$AppClick " + view);
    }

    /**
     * Only logs, and the listener is never read, unlike the SDK's helper, which tracks the tab tap
     * as an $AppClick event.
     */
    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.i(TAG, "$AppClick tab " + (tab instanceof TabLayout.Tab ? ((TabLayout.Tab) tab).getText() : tab));
    }
}
