/*
 * Base for tabbed activities. onCreate calls initViews, which finds the pager and tab strip and
 * creates an empty adapter only when a pager exists. A subclass then adds pages and calls
 * setupTabs. The download menu action's provider is registered when the menu is built and on each
 * resume, and unregistered on pause. Statistics pause/resume calls are reported, and the page view
 * is reported once per instance.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import manager.StatisticsManager;
import b3.ConfigManager;

import bm.Analytics;

import cn.luhaoming.libraries.base.BaseSensorsDataActivity;
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadActionProvider;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabActivity extends BaseSensorsDataActivity {
    public HMFragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public DownloadActionProvider downloadActionProvider;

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
        // Views are looked up right after super.onCreate, so they are found only if the content
        // view is set by then.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_download);
        // Menus without the download item skip the provider. The cast expects that item's provider
        // to be a DownloadActionProvider.
        if (menuItem != null) {
            downloadActionProvider = (DownloadActionProvider) MenuItemCompat.getActionProvider(menuItem);
            downloadActionProvider.register(mActivity);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause and registered again in onResume, so it is not
        // registered while the activity is paused.
        if (downloadActionProvider != null)
            downloadActionProvider.unregister();
        super.onPause();
        StatisticsManager.getInstance().onPause(this);

    }

    @Override
    public void onResume() {
        if (downloadActionProvider != null)
            downloadActionProvider.register(mActivity);
        super.onResume();
        StatisticsManager.getInstance().onResume(this);

        // Dark status-bar icons are set on every resume, and only when night mode is off.
        if (!ConfigManager.getInstance().isNightMode())
            BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onSlideClosed() {
        super.onSlideClosed();
        StatisticsManager.getInstance().onEvent(mActivity, "on_slide_closed");
    }

    @Override
    public void trackPageView() {
        if (!mPageTracked) {
            Analytics.INSTANCE.onPageView(getPageName(), getPageTitle());
            mPageTracked = true;
        }
    }

    public final void initViews() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // Without a pager, pagerAdapter stays null and setupTabs must not be called, since it
        // dereferences viewPager first.
        if (viewPager == null) {
            return;
        }
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
    }

    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);

        if (tabLayout == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // The strip is hidden for zero or one page. For example, 1 page gives GONE and 3 pages
        // give VISIBLE.
        tabLayout.setVisibility(pagerAdapter.getCount() <=1 ? View.GONE : View.VISIBLE);
    }

}
