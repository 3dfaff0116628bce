/*
 * Builds one line of text for the app manager screen from the tab number it was opened with and
 * the download count that DownloadManager reports.
 */
package com.a3733.gamebox.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The download and app manager: its title, the tab it was opened on and the download count.
 */
public class AppManagerActivity extends BaseActivity {
    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.tvContent)
    TextView tvContent;

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, AppManagerActivity.class).putExtra(EXTRA_TAB, tab));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.app_manager);
        super.initToolbar(toolbar);
    }

    @Override
    public void initData() {
        // Fills the app_manager_content format with the tab first, 0 when the extra is missing,
        // and then the count. The string's placeholders must take them in that order.
        tvContent.setText(getString(R.string.app_manager_content, getIntent().getIntExtra(EXTRA_TAB, 0),
                DownloadManager.getInstance().getCount(this)));
    }
}
