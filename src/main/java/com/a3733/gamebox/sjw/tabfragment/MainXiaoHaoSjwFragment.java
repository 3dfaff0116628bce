/*
 * Hosts the account trading section: a three-page pager for buying, selling and trade activity. It
 * also links to the user's own trades and to the trading notice, under a top bar sized like the
 * other main tabs. initTabs builds the pages and keeps the buy page, so buyXiaoHaoWithGame can
 * jump to it and hand it a game. The bar is decorated once, on the first show.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import aq.ActivityUtils;
import aq.ClickUtils;
import util.ScreenUtils;

import manager.TopBarDecorator;

import b3.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import bw.UrlConfig;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;
import com.a3733.gamebox.ui.xiaohao.BuyXiaoHaoFragment;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.SellXiaoHaoFragment;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainXiaoHaoSjwFragment extends BaseTabFragment {

    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;
    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.tvMainTrade)
    TextView tvMainTrade;

    /**
     * Same instance as page 0 of the pager; kept so a game can be passed into it.
     */
    public BuyXiaoHaoFragment buyFragment;
    /**
     * 86 dp plus the status bar height, in pixels. For example, 258 + 72 = 330 px at density 3
     * with a 72 px status bar.
     */
    public int topBarHeight;

    public static MainXiaoHaoSjwFragment newInstance(boolean trans) {
        MainXiaoHaoSjwFragment fragment = new MainXiaoHaoSjwFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", trans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_tablayout_sjw;
    }

    /**
     * Selects page 0, the buy page, then loads it with the given game. viewPager is used without a
     * null check, so this needs the view to exist.
     */
    public void buyXiaoHaoWithGame(BeanGame game) {
        viewPager.setCurrentItem(0);
        if (buyFragment != null) buyFragment.loadWithGame(game);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        initTabs();

        topBarHeight = ScreenUtils.dp2px(86) + ScreenUtils.getStatusBarHeight(getResources());
        topContainer.setPadding(0, ScreenUtils.getStatusBarHeight(getResources()), 0, 0); // 预留状态栏高度

        // Only enlarges the background; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are also below
        // topBarHeight and get replaced. The runnable casts to FrameLayout params, so the
        // background must be a direct FrameLayout child.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if (ivTopBarBg == null) return;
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

    @OnClick({R.id.tvMyTrading, R.id.ivTradeToKnow})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tvMyTrading: // 我的交易
                // Viewing your own trades needs a login. Without one, the login screen opens
                // instead, and the click is tracked before returning.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(activity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ActivityUtils.startActivity(activity, MyTradeActivity.class);
                break;
            case R.id.ivTradeToKnow: // 交易须知
                // Opens the notice in the in-app web screen at the URL from the URL config.
                WebViewActivity.start(activity, UrlConfig.Companion.getTradeNoticeUrl());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);

        if (justCreated) {
            // Decorates more views than the other tabs do: the notice icon and both title texts as
            // well.
            TopBarDecorator.getInstance().decorate(activity, ivTopBarBg,
                    tabLayout, ivTradeToKnow,
                    tvMyTrading, tvMainTrade);
        }
    }

    /**
     * Must run after viewPager and tabLayout are bound, which is why initView calls it.
     * setupWithViewPager fills the tab strip from the adapter's page titles, so no tabs are added
     * by hand.
     */
    public final void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        buyFragment = new BuyXiaoHaoFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
    }

}
