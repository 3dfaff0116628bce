/*
 * Hosts the ranking section: one list page per ranking tab from the config manager, each built
 * with that tab's order and title. The pages sit under a top bar with QR, search and download
 * shortcuts. initView builds the pages and tabs and sizes the top bar background. onShownChanged
 * decorates the bar once and keeps the download badge registered only while the fragment is shown.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import aq.ActivityUtils;
import aq.ClickUtils;
import util.ScreenUtils;

import b3.ConfigManager;

import manager.TopBarDecorator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.RankListSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MainRankSjwFragment extends BaseTabFragment {

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.lineAppBar)
    View lineAppBar;

    /**
     * Pixel height of the top bar background, 86 dp plus the status bar. At density 3 with a 72 px
     * status bar that is 258 + 72 = 330 px.
     */
    public int topBarHeight;

    public static MainRankSjwFragment newInstance(boolean trans) {
        MainRankSjwFragment fragment = new MainRankSjwFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", trans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank_sjw;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // Tab count and order follow the configured list; an empty list leaves the pager with no
        // pages.
        for (BeanConfigRankingTab beanConfigRankingTab : ConfigManager.getInstance().getRankingTabs(getActivity())) {
            pagerAdapter.addItem(RankListSjwFragment.newInstance(beanConfigRankingTab.getOrder(), beanConfigRankingTab.getTitle()), beanConfigRankingTab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // Clicks within 500 ms of an accepted click are dropped, so a double tap opens the QR
        // screen once.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        topBarHeight = ScreenUtils.dp2px(86) + ScreenUtils.getStatusBarHeight(getResources());
        topContainer.setPadding(0, ScreenUtils.getStatusBarHeight(getResources()), 0, 0); // 预留状态栏高度

        // The background is only enlarged, never shrunk. A height of MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) is also below topBarHeight, so it gets replaced too.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if (ivTopBarBg == null) return;
                    // The cast needs the background to sit directly in a FrameLayout. Width is set
                    // to the full screen width in pixels so the image spans the screen.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                    if (layoutParams == null) return;
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    layoutParams.width = dm.widthPixels;
                    layoutParams.height = topBarHeight;
                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @OnClick({R.id.btnSearch, R.id.downloadBadgeView})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Rapid repeat clicks are ignored, but they are still reported to analytics like the
        // normal path.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.btnSearch:
                SearchSjwActivity.start(activity, view);
                break;
            case R.id.downloadBadgeView: // 跳转下载管理
                ActivityUtils.startActivity(activity, AppManagerActivity.class);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);

        // Decoration is applied once, on the first show after creation.
        if (justCreated) {
            TopBarDecorator.getInstance().decorate(activity, ivTopBarBg,
                    tabLayout, downloadBadgeView.getIconView());
        }

        // Registration follows visibility, so the badge receives download updates only while the
        // fragment is shown.
        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }

    /**
     * Jumps to the page without smooth scrolling; does nothing when the view isn't there.
     */
    public void setPagerCurrentItem(int pagerCurrentItem) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pagerCurrentItem);
        }
    }
}
