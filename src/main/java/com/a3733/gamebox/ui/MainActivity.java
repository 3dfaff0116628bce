/*
 * Builds the tab bar only once ConfigManager has loaded: on a fresh start three pages go into
 * layoutContainer in one transaction, all but the first hidden, and each of three tabs selects its
 * page by index. select hides the current page, shows the chosen one and moves the selected state,
 * so current is always the index of the shown page. After a recreate the fragment manager already
 * holds the pages, so they are reused and current is taken from the one not hidden. Back goes
 * first to the home page's own handling, but only while that tab is shown.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import aq.ActivityUtils;

import b3.ConfigManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.MainGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainRankSjwFragment;
import com.a3733.gamebox.tab.fragment.welfare.WelfareFragment;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.widget.HomeTabImageView;
import com.a3733.gamebox.widget.LottieTabView;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

/**
 * The start screen: the bottom bar switches home, rank and welfare with hide/show, and its centre
 * button opens the gold wheel. The pages are made once the server's config is in, so the rank page
 * has its tabs. This code has no "mine" screen: that tab stays hidden, and so does the new bar.
 * The fields are bound by the committed MainActivity_ViewBinding.
 */
public class MainActivity extends BaseActivity {
    View rootView;
    RelativeLayout container;
    FrameLayout layoutContainer;
    View vMask;
    RelativeLayout rlBottomBar;
    ImageView tabViewBg;
    LottieTabView mLottieHomeTab;
    LottieTabView mLottieRankTab;
    LottieTabView mLottieFuliTab;
    LottieTabView mLottieMineTab;
    View viewMiddle;
    View rlMainGold;
    ImageView ivGoldIcon;
    ConstraintLayout rlBottomBarNew;
    HomeTabImageView homeTabNew;
    HomeTabImageView rankTabNew;
    HomeTabImageView ivGoldIconNew;
    HomeTabImageView fuliTabNew;
    HomeTabImageView mineTabNew;
    TextView tvTab4Tips;
    MyHmyCardView msgNumCard;
    TextView msgNum;

    /**
     * pages and tabs stay null until ConfigManager's callback; the tab clicks that call select are
     * attached in that same callback, so select never sees them null.
     */
    Fragment[] pages;
    View[] tabs;
    /**
     * Index into pages and tabs of the shown page; 0 on a fresh start, matching the first page
     * left visible.
     */
    int current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        rlMainGold.setOnClickListener(v -> ActivityUtils.startActivity(this, GoldTurnTableActivity.class));
        ConfigManager.getInstance().load(this, () -> {
            // After a rotation Android has restored the pages, and the shown one stays selected.
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            // Restored pages are paired with tabs by their position in the fragment manager's
            // list.
            pages = !restored.isEmpty() ? restored.toArray(new Fragment[0]) : new Fragment[]{MainGameSjwFragment.newInstance(true),
                    MainRankSjwFragment.newInstance(true), WelfareFragment.newInstance(true)};
            tabs = new View[]{mLottieHomeTab, mLottieRankTab, mLottieFuliTab};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                if (restored.isEmpty()) {
                    transaction.add(R.id.layoutContainer, pages[i]);
                    if (i > 0) {
                        transaction.hide(pages[i]);
                    }
                } else if (!pages[i].isHidden()) {
                    current = i;
                }
                int index = i;
                tabs[i].setOnClickListener(v -> select(index));
            }
            // Allows the commit even when the config arrives after the activity state was saved;
            // such a commit may be lost on a restore.
            transaction.commitAllowingStateLoss();
            tabs[current].setSelected(true);
        });
    }

    void select(int index) {
        // Plain commit throws if the state is already saved, unlike the first transaction.
        getSupportFragmentManager().beginTransaction().hide(pages[current]).show(pages[index]).commit();
        tabs[current].setSelected(false);
        tabs[index].setSelected(true);
        current = index;
    }

    @Override
    public void onBackPressed() {
        // The home tab's category page may close a level of its own first.
        if (pages == null || current != 0 || !((MainGameSjwFragment) pages[0]).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
