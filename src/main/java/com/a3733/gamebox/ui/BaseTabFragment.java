/*
 * Base for fragments holding a pager. initView looks up the pager and tab strip by id, and hide
 * and show changes are passed on to the fragment on the current page. setupViewPager attaches the
 * adapter and tabs once a subclass has filled pagerAdapter. The page view is reported on every
 * call to trackPageView.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import bm.Analytics;

import cn.luhaoming.libraries.base.BaseSensorsDataFragment;
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabFragment extends BaseSensorsDataFragment {
    public HMFragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must call this so the forwarding below has a pager to read.
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
    }

    @Override
    public void trackPageView() {
        Analytics.INSTANCE.onPageView(getPageName(), mPageTitle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter != null && viewPager != null) {
            // The current index must lie in [0, count). With no pages, for example count 0,
            // nothing is forwarded.
            if (pagerAdapter.getCount() > viewPager.getCurrentItem() && viewPager.getCurrentItem() >= 0) {
                pagerAdapter.getItem(viewPager.getCurrentItem()).onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);
        if (pagerAdapter != null && viewPager != null) {
            if (pagerAdapter.getCount() > viewPager.getCurrentItem() && viewPager.getCurrentItem() >= 0) {
                // The visibility reaches the child page as its user-visible hint.
                pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(shown);
            }
        }
    }

    /**
     * 设置 viewPager
     */
    public void setupViewPager() {
        if (pagerAdapter == null || viewPager == null) {
            return;
        }
        viewPager.setAdapter(pagerAdapter);

        if (tabLayout == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // One page or none hides the strip.
        tabLayout.setVisibility(pagerAdapter.getCount() <=1 ? View.GONE : View.VISIBLE);
    }

}
