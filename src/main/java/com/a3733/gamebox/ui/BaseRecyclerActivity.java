/*
 * Base for list activities with slide-back enabled. It reports page start/end and pause/resume to
 * StatisticsManager, records the activity 500 ms after each resume, and logs an event when the
 * page is slid closed. It also reports the page view once per instance and reloads the list after
 * a successful sign-in.
 */
package com.a3733.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import manager.StatisticsManager;

import bm.Analytics;
import analytics.ActivityRecorder;

import cn.luhaoming.libraries.base.HMBaseRecyclerActivity;

import com.a3733.gamebox.ui.account.LoginActivity;

public abstract class BaseRecyclerActivity extends HMBaseRecyclerActivity {
    @Override
    public boolean isSlideBackEnabled() {
        return true;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only a sign-in (REQUEST_LOGIN) with RESULT_OK clears the list and reloads it. Every other
        // result is ignored.
        if (requestCode == LoginActivity.REQUEST_LOGIN) {
            mAdapter.clear();
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported before the pause, mirroring the start-then-resume order in
        // onResume.
        StatisticsManager.getInstance().onPageEnd(mPageTag);
        StatisticsManager.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onPageStart(mPageTag);
        StatisticsManager.getInstance().onResume(this);

        // Posted on the decor view, so the record runs on the UI thread half a second after
        // resume.
        getWindow().getDecorView().postDelayed(this::recordDelayedOpen, 500);

    }

    private void recordDelayedOpen() {
        ActivityRecorder.INSTANCE.record(mActivity);

    }

    @Override
    public void onSlideClosed() {
        super.onSlideClosed();
        StatisticsManager.getInstance().onEvent(mActivity, "on_slide_closed");
    }

    @Override
    public void trackPageView() {
        // mPageTracked keeps later calls from reporting the same page again.
        if (!mPageTracked) {
            Analytics.INSTANCE.onPageView(getPageName(), getPageTitle());
            mPageTracked = true;
        }
    }
}
