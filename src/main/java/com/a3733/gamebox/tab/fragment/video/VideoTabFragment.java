/*
 * Shows one VideoFragment inside a ViewPager with a TabLayout, reusing the shared tab layout
 * resource with its action icon hidden. newInstance puts the status-bar flag into the arguments
 * and initArguments reads it back. initView then builds the one-page adapter, wires the pager and
 * tabs, and pads the root below the status bar when the flag is true.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import util.ScreenUtils;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class VideoTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    /**
     * Read from the "trans_status_bar" argument, and an absent key yields true.
     */
    public boolean transStatusBar;

    public static VideoTabFragment newInstance(boolean transStatusBar) {
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Runs first so the base class fills its own viewPager and tabLayout, which these bound
        // fields hide and which the base hide/show forwarding reads.
        super.initView(rootView, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);

        // Must come before setAdapter, because pagerAdapter is null until this creates it.
        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The top padding equals the status bar height, so the content starts below the bar.
        if (transStatusBar)
            rootLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getResources()), 0, 0);
    }

    public final void initPagerAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new VideoFragment(), getResources().getString(R.string.app_name));
    }

}
