/*
 * Opens a plain screen titled with the service-center string; start goes through ActivityUtils
 * with the class alone.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import aq.ActivityUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseActivity {

    /**
     * No extras are passed, so every launch shows the same screen.
     */
    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, ServiceCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.service_center);
        super.initToolbar(toolbar);
    }
}
