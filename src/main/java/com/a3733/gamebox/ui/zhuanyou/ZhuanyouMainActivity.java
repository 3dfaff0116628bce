/*
 * Hosts two tabs, the transfer-in game list at index 0 and the record list at index 1, plus a
 * toolbar entry that opens the help page. A String "trans_form" posted on the EventBus switches to
 * the record tab and refreshes it. The subscription is taken in onCreate and disposed in
 * onDestroy.
 */
package com.a3733.gamebox.ui.zhuanyou;

import event.EventBus;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import aq.ClickUtils;

import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 转游中心主页
 */
public class ZhuanyouMainActivity extends BaseTabActivity {

    /**
     * Kept so the event handler can refresh the record tab directly.
     */
    private TabZhuanyouRecordFragment recordFragment;
    private Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.tour_center));
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = EventBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String event) throws Exception {
                // Any other string on the bus is ignored; index 1 is the record tab because the
                // game tab is added first below.
                if ("trans_form".equals(event)) {
                    viewPager.setCurrentItem(1);
                    // Null only if an event arrives before the record fragment is created below.
                    if (recordFragment != null) {
                        recordFragment.onRefresh();
                    }
                }
            }
        });
        // The order of these addItem calls fixes the tab indices the event handler relies on.
        pagerAdapter.addItem(new TabZhuanyouGameFragment(), getString(R.string.new_tour_transfer_in));
        recordFragment = new TabZhuanyouRecordFragment();
        pagerAdapter.addItem(recordFragment, getString(R.string.travel_records));
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem menuItem = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
        // The help text entry opens the help URL in a web view.
        actionProvider.setText(getString(R.string.tour_description));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                WebViewActivity.start(mActivity, UrlConfig.Companion.getHelpUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no later event reaches this activity's pager or
        // fragment.
        EventBus.dispose(subscription);
        super.onDestroy();
    }

}
