/*
 * Opens a plain screen titled with the search string; start launches it with a bare Intent.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The game search screen, opened from the search box of the tab pages.
 */
public class SearchSjwActivity extends BaseActivity {

    /**
     * The Intent carries no extras, so every launch opens the same screen with no query.
     */
    public static void start(Activity activity, View view) {
        activity.startActivity(new Intent(activity, SearchSjwActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.search);
        super.initToolbar(toolbar);
    }
}
