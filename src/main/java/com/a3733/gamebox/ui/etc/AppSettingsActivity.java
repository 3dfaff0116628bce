/*
 * Opens a plain screen and sets the app-settings title on its toolbar before the base toolbar
 * setup runs.
 */
package com.a3733.gamebox.ui.etc;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The app settings screen: its title.
 */
public class AppSettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.app_settings);
        super.initToolbar(toolbar);
    }
}
