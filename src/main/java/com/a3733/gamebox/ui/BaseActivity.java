/*
 * Sets up every plain screen in a fixed order: onPrepare, then the base onCreate, then the toolbar
 * check that picks a translucent status bar. Page tracking goes through trackPageView, where a
 * non-null getPageEventName sends a named event with getPageProperties instead of the base page
 * view.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.WindowManager;

import bm.Analytics;

import cn.luhaoming.libraries.base.BaseSensorsDataActivity;

import com.a3733.gamebox.R;

import org.json.JSONObject;

/**
 * Base of the app's plain screens. A screen whose layout has no toolbar draws under a translucent
 * status bar (isTrans). A screen that names a page event sends it with its page properties instead
 * of the plain page view.
 */
public abstract class BaseActivity extends BaseSensorsDataActivity {
    public boolean isTrans;
    public String referrer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Comes before super.onCreate, so a subclass can change window or intent state while
        // nothing is set up yet.
        onPrepare();
        super.onCreate(savedInstanceState);
        // Valid only after super.onCreate, where the content view is set; before it findViewById
        // would find nothing.
        isTrans = findViewById(R.id.toolbar) == null;
        if (isTrans) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Runs before the content view is set.
     */
    public void onPrepare() {
    }

    public String getActName() {
        return getPageName();
    }

    public String getPageEventName() {
        return null;
    }

    public JSONObject getPageProperties() {
        // Defaults to an empty parameter set, so a named event without an override is sent with no
        // properties.
        return new Analytics.ParamsBuilder();
    }

    @Override
    public void trackPageView() {
        // getPageEventName is called twice, so an override should return the same value on each
        // call.
        if (getPageEventName() == null) {
            super.trackPageView();
        } else {
            Analytics.INSTANCE.trackEventWithProperties(getPageEventName(), getPageProperties());
        }
    }
}
