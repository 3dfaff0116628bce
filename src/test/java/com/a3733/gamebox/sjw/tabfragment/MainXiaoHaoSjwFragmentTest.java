/*
 * Tests the trade tab fragment: its three tabs, the my-trading and notice buttons, and jumping to
 * the buy page with a game. host() is also used by other test classes. It builds a bare
 * AppCompatActivity, adds the fragment to the content view with commitNow and idles the main
 * looper so queued work has run before returning. click() advances the looper a second, clicks a
 * view by id and returns the next started intent.
 */
package com.a3733.gamebox.sjw.tabfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;


import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainXiaoHaoSjwFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(AppCompatActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing, and removes the intent from the queue so the
        // next click's check starts clean.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hasBuySellAndDynamicsTabs() {
        MainXiaoHaoSjwFragment fragment = MainXiaoHaoSjwFragment.newInstance(true);
        host(fragment);
        assertEquals(3, fragment.tabLayout.getTabCount());
        assertEquals("买号 卖号 交易动态", fragment.tabLayout.getTabAt(0).getText() + " "
                + fragment.tabLayout.getTabAt(1).getText() + " " + fragment.tabLayout.getTabAt(2).getText());
    }

    @Test
    public void myTradingOpensLoginOrTradesBySignInAndNoticeOpensItsPage() {
        AppCompatActivity activity = host(MainXiaoHaoSjwFragment.newInstance(true));
        assertEquals(LoginActivity.class.getName(), click(activity, R.id.tvMyTrading).getComponent().getClassName());
        rule.signIn();
        // Once signed in, the same button opens MyTradeActivity instead of LoginActivity.
        assertEquals(MyTradeActivity.class.getName(), click(activity, R.id.tvMyTrading).getComponent().getClassName());
        Intent notice = click(activity, R.id.ivTradeToKnow);
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(UrlConfig.Companion.getTradeNoticeUrl(), notice.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void buyXiaoHaoWithGameSelectsTheBuyPageAndShowsTheGame() {
        MainXiaoHaoSjwFragment fragment = MainXiaoHaoSjwFragment.newInstance(true);
        host(fragment);
        // Starting on the dynamics page makes the switch back to index 0 observable.
        fragment.viewPager.setCurrentItem(2);
        // A BeanGame with only a title is enough for the buy page to show it.
        fragment.buyXiaoHaoWithGame(new Gson().fromJson("{\"title\":\"王者之剑\"}", BeanGame.class));
        // The main looper is drained before the pager and the buy page are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragment.viewPager.getCurrentItem());
        assertEquals("王者之剑", ((TextView) fragment.buyFragment.getView()).getText().toString());
    }
}
