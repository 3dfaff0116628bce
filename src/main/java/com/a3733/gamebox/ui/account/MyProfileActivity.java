/*
 * Opens a plain screen and sets the personal-data title on its toolbar before the base toolbar
 * setup runs.
 */
package com.a3733.gamebox.ui.account;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The user's personal data screen: its title.
 */
public class MyProfileActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.personal_data);
        super.initToolbar(toolbar);
    }
}
