/*
 * Hosts the game section's top bar and a four-page pager: chosen, new games, category and ranking.
 * initView builds the pages, the tabs from the adapter titles, the QR shortcut and the status-bar
 * spacing. onShownChanged runs on each show and hide. On show it recolours the search text,
 * registers the download badge and listens on the event bus for a jump to the ranking page; on
 * hide it undoes both. The page order fixes the indices used elsewhere: onBackPressed assumes the
 * category page is at 2, and the event handler assumes ranking is at 3.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import aq.ActivityUtils;
import aq.ClickUtils;
import util.ScreenUtils;

import event.EventBus;

import manager.TopBarDecorator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import config.ThemeManager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabCategorySjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabJingxuanSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabNewGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabRankSjwFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Deprecated
public class MainGameSjwFragment extends BaseTabFragment {

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.lineAppBar)
    View lineAppBar;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
    /**
     * Returned by the ButterKnife bind in onCreateView; unbinding it in onDestroyView clears the
     * bound view fields again.
     */
    public Unbinder unbinder;

    /**
     * Kept so onBackPressed can delegate to the category page without looking it up in the
     * adapter.
     */
    public TabCategorySjwFragment tabCategoryFragment;

    /**
     * Page that onHiddenChanged returns to whenever this fragment is shown again; initView also
     * starts the pager on it.
     */
    public int pagerIndex = 0; // 默认的界面

    /**
     * Live only while the fragment is shown: created in onShownChanged on show and disposed there
     * on hide, so each visible period has its own listener.
     */
    public Disposable rankSubscription;

    /**
     * Stores the flag in the arguments under "trans_status_bar"; nothing in this class reads it
     * back.
     */
    public static MainGameSjwFragment newInstance(boolean trans) {
        MainGameSjwFragment fragment = new MainGameSjwFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", trans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tuijian_sjw;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        ActivityUtils.setStatusBarDark(activity, true);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new TabJingxuanSjwFragment(), getString(R.string.carefully_chosen));
        pagerAdapter.addItem(new TabNewGameSjwFragment(), getString(R.string.new_game));
        tabCategoryFragment = new TabCategorySjwFragment();
        pagerAdapter.addItem(tabCategoryFragment, getString(R.string.tab_category));
        pagerAdapter.addItem(TabRankSjwFragment.newInstance(), getString(R.string.tab_rank));
        viewPager.setAdapter(pagerAdapter);
        // Keeping all four pages attached needs a limit of at least count minus one, here 3; 4
        // covers that.
        viewPager.setOffscreenPageLimit(4); // 保持其他3个子界面不被销毁

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(pagerIndex);

        // The selection listener is added after tab 0 is already selected, so it would never style
        // that tab; this gives it the bold custom view by hand.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.setCustomView(getTabView(tab));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab carries the custom bold blue label; onTabUnselected clears it
                // back to the default tab rendering.
                tab.setCustomView(getTabView(tab));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // throttleFirst passes the first click and drops any further clicks in the next 500 ms, so
        // a double tap opens the QR screen once.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        topContainer.setPadding(0, ScreenUtils.getStatusBarHeight(getResources()), 0, 0); // 预留状态栏高度

        // Posted so it runs after layout. The background grows by the status bar height to match
        // the top padding given to topContainer above. The null checks cover the runnable running
        // after the views were unbound.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (ivTopBarBg == null) return;
                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if (layoutParams == null) return;
                layoutParams.height += ScreenUtils.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Builds the label for the selected tab: bold, blue and centred. The dp size is converted with
     * dp2px because the size unit given is pixels.
     */
    public TextView getTabView(TabLayout.Tab tab) {
        TextView textView = new TextView(activity);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(activity.getResources().getColor(R.color.blue_normal));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(18));
        textView.setText(tab.getText());
        return textView;
    }

    /**
     * Returns true only when the category page (index 2) is showing and that page reports it
     * handled back. On any other page, or before the view exists, it returns false and the caller
     * handles back itself.
     */
    public boolean onBackPressed() {
        if (viewPager == null) {
            return false;
        }
        int index = viewPager.getCurrentItem();
        if (index == 2) {
            if (tabCategoryFragment == null) {
                return false;
            } else {
                return tabCategoryFragment.onBackPressed();
            }
        } else {
            return false;
        }
    }

    @OnClick({R.id.btnSearch, R.id.ivSearch, R.id.downloadBadgeView})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A click too soon after the last one is ignored, but it is still reported to analytics,
        // as the normal path does at the end.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.btnSearch:
            case R.id.ivSearch:
                // The search text and the search icon open the same search screen, passing the
                // clicked view along.
                SearchSjwActivity.start(activity, view);
                break;
            case R.id.downloadBadgeView: // 跳转下载管理
                ActivityUtils.startActivity(activity, AppManagerActivity.class);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the pager scrolls back to pagerIndex if the user left it
        // elsewhere, for example from ranking at 3 back to 0.
        if (!hidden) {
            int itemPos = viewPager.getCurrentItem();
            if (itemPos != pagerIndex) {
                viewPager.setCurrentItem(pagerIndex, true);
            }
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);

        // Decoration is applied once, on the first show after creation.
        if (justCreated) {
            TopBarDecorator.getInstance().decorate(activity, ivTopBarBg,
                    tabLayout, downloadBadgeView.getIconView());
        }

        if (shown) {
            // The green and red themes use the plain colours; any other theme uses the gray120
            // resource.
            if (ThemeManager.getInstance().isGreenTheme()) {
                btnSearch.setTextColor(Color.GREEN);
            } else if (ThemeManager.getInstance().isRedTheme()) {
                btnSearch.setTextColor(Color.RED);
            } else {
                btnSearch.setTextColor(activity.getResources().getColor(R.color.gray120));
            }

            downloadBadgeView.register(activity);
            // Every String posted on the event bus reaches this consumer, but only "tab_rank"
            // switches to page 3, the ranking tab. viewPager is checked because an event can
            // arrive after the view is gone.
            rankSubscription = EventBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String type) throws Exception {
                    if ("tab_rank".equals(type)) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(3);
                        }
                    }
                }
            });
        } else {
            // Undoes the show branch, so neither the badge nor the event listener keeps running
            // while the fragment is hidden.
            EventBus.dispose(rankSubscription);
            downloadBadgeView.unregister();
        }
    }

    /**
     * Scrolls smoothly to the given page; does nothing before the view is created or after it is
     * destroyed.
     */
    public void setPagerCurrentItem(int pagerCurrentItem) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pagerCurrentItem, true);
        }
    }
}
