/*
 * Robolectric tests for the home page (index 0) and rank page (index 1), using MainActivityTest's
 * start, page and tap helpers. ServerRule serves the config. Tests change it through
 * rule.server.data and rule.loadConfig(), then start a fresh MainActivity to see the new theme or
 * rank tabs.
 */
package com.a3733.gamebox.sjw.tabfragment;

import static com.a3733.gamebox.ui.MainActivityTest.page;
import static com.a3733.gamebox.ui.MainActivityTest.start;
import static com.a3733.gamebox.ui.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.gson.JsonArray;

import event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.time.Duration;

import server.ServerRule;

/**
 * The home and rank tab pages, hosted by the app's MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsSjwTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void selectedSubTabGetsTheBlueLabel() {
        // The selected sub-tab is drawn through a custom TextView, while tab 0, now unselected,
        // keeps none; the label colour is read from that view.
        MainGameSjwFragment game = page(start(), 0);
        game.tabLayout.getTabAt(1).select();
        assertNull(game.tabLayout.getTabAt(0).getCustomView());
        TextView label = (TextView) game.tabLayout.getTabAt(1).getCustomView();
        assertEquals(ContextCompat.getColor(game.activity, R.color.blue_normal), label.getCurrentTextColor());
    }

    @Test
    public void tabRankEventSelectsTheRankPageWhileHomeIsShown() {
        MainActivity activity = start();
        MainGameSjwFragment game = page(activity, 0);
        // While home is shown, the tab_rank event moves its pager to index 3, the rank sub-tab.
        EventBus.getDefault().post("tab_rank");
        assertEquals(3, game.viewPager.getCurrentItem());

        // With the rank bottom tab shown instead, the same event leaves home's pager where it was
        // set.
        tap(activity.findViewById(R.id.tab_view_rank));
        game.setPagerCurrentItem(1);
        EventBus.getDefault().post("tab_rank");
        assertEquals(1, game.viewPager.getCurrentItem());
    }

    @Test
    public void homeReturnsToItsFirstPageWhenShownAgain() {
        MainActivity activity = start();
        MainGameSjwFragment game = page(activity, 0);
        // Leaving home on pager index 2 and returning through the welfare and home bottom tabs
        // resets it to 0.
        game.setPagerCurrentItem(2);
        tap(activity.findViewById(R.id.tab_view_fuli));
        tap(activity.findViewById(R.id.tab_view_main));
        assertEquals(0, game.viewPager.getCurrentItem());
    }

    @Test
    public void topBarButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = start();
        int[] ids = {R.id.ivQrCode, R.id.btnSearch, R.id.ivSearch, R.id.downloadBadgeView};
        Class<?>[] screens = {QRCodeActivity.class, SearchSjwActivity.class, SearchSjwActivity.class,
                AppManagerActivity.class};
        // p 0 is home and p 1 is rank; a page lacking one of these buttons gets null from
        // findViewById and is skipped.
        for (int p = 0; p < 2; p++) {
            for (int i = 0; i < ids.length; i++) {
                View button = page(activity, p).getView().findViewById(ids[i]);
                if (button != null) {
                    // Main-looper time advances a second before each tap, so the taps in this loop
                    // are spaced apart. getNextStartedActivity also removes the intent it returns,
                    // so each check sees only its own start.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    tap(button);
                    assertEquals(screens[i].getName(),
                            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                }
            }
        }
    }

    @Test
    public void searchTextColourFollowsTheTheme() {
        TextView search = start().findViewById(R.id.btnSearch);
        assertEquals(ContextCompat.getColor(search.getContext(), R.color.gray120), search.getCurrentTextColor());
        // Setting theme to green in the served config and reloading it makes a newly started
        // activity colour the search text Color.GREEN instead of gray120.
        rule.server.data.getAsJsonObject("config").addProperty("theme", "green");
        rule.loadConfig();
        search = start().findViewById(R.id.btnSearch);
        assertEquals(Color.GREEN, search.getCurrentTextColor());
    }

    @Test
    public void rankTabHasOnePagePerConfigEntry() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_view_rank));
        MainRankSjwFragment rank = page(activity, 1);
        String[] titles = {"热门榜", "新游榜"};
        assertEquals(titles.length, rank.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], rank.tabLayout.getTabAt(i).getText().toString());
        }
        // The first rank page's root view is a TextView carrying the first tab's title.
        assertEquals(titles[0], ((TextView) rank.pagerAdapter.getItem(0).getView()).getText().toString());

        // An empty rankingTabs array yields a rank page with no tabs at all rather than any
        // default set.
        rule.server.data.getAsJsonObject("config").add("rankingTabs", new JsonArray());
        rule.loadConfig();
        rank = page(start(), 1);
        assertEquals(0, rank.tabLayout.getTabCount());
    }
}
