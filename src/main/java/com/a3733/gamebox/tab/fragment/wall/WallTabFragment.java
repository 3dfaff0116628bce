/*
 * Shows HomeWallPaperFragment as the only page of a ViewPager with a TabLayout, using the shared
 * tab layout resource with its action icon hidden. It takes no arguments, and initView builds the
 * adapter, then attaches it to the pager and the tabs.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.tab.fragment.home.HomeWallPaperFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class WallTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Fills the base class's own viewPager and tabLayout, which the hide/show forwarding there
        // depends on.
        super.initView(rootView, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);

        // Creates pagerAdapter, which setAdapter would otherwise receive as null.
        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void initPagerAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new HomeWallPaperFragment(), getResources().getString(R.string.app_name));
    }
}
