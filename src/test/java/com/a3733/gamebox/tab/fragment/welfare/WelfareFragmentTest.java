/*
 * Tests the welfare page against the GameboxServer behind ServerRule: the gold balance, task
 * sections, claiming, errors and reload after sign-in. show() hosts a fresh fragment and blocks
 * until one reply has been handled. The activity is kept in a field so a test can hide and show
 * the fragment. claimButton reaches into the first section's nested task list for the first task's
 * button.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.MainXiaoHaoSjwFragmentTest;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private AppCompatActivity activity;

    private WelfareFragment show() {
        WelfareFragment fragment = WelfareFragment.newInstance(true);
        activity = MainXiaoHaoSjwFragmentTest.host(fragment);
        // mPage reaching 2 marks a loaded first page, and a non-null state text covers a failed or
        // empty load, so the wait ends either way.
        GameboxServer.await(() -> fragment.mPage == 2 || fragment.mRecyclerView.getStateText() != null);
        return fragment;
    }

    private static String coin(WelfareFragment fragment) {
        return fragment.tvCoin.getText().toString();
    }

    private static Button claimButton(WelfareFragment fragment) {
        // The outer list's first child is the first section, and its rvTask list holds that
        // section's tasks. Both must be laid out, or getChildAt gives null.
        RecyclerView tasks = fragment.mRecyclerView.getChildAt(0).findViewById(R.id.rvTask);
        return tasks.getChildAt(0).findViewById(R.id.btnGet);
    }

    @Test
    public void showsGoldAndSections() {
        rule.signIn();
        WelfareFragment fragment = show();
        // 1000 is the signed-in user's gold in the served data; a claim later raises it by 10.
        assertEquals("1000", coin(fragment));
        assertEquals(2, fragment.adapter.getItemCount());
        View section = fragment.mRecyclerView.getChildAt(0);
        assertEquals("每日福利", ((TextView) section.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("领取", claimButton(fragment).getText().toString());
    }

    @Test
    public void signedOutGoldShowsZero() {
        assertEquals("0", coin(show()));
    }

    @Test
    public void everySectionInOneReplyAndRefreshReplaces() {
        JsonArray welfare = rule.server.data.getAsJsonArray("welfare");
        // The served welfare array is padded to twelve sections by copying the first, to show that
        // all of them arrive in one reply.
        while (welfare.size() < 12) {
            welfare.add(welfare.get(0).deepCopy());
        }
        WelfareFragment fragment = show();
        assertEquals(12, fragment.adapter.getItemCount());
        // onRefresh sets mPage back to 1 at once. When the reply lands it is 2 again and the list
        // holds twelve, not twenty-four, so a refresh replaces the items.
        fragment.onRefresh();
        assertEquals(1, fragment.mPage);
        GameboxServer.await(() -> fragment.mPage == 2);
        assertEquals(12, fragment.adapter.getItemCount());
    }

    @Test
    public void claimReloadsWithNewBalanceOnce() {
        rule.signIn();
        WelfareFragment fragment = show();
        claimButton(fragment).performClick();
        // The claim adds 10: 1000 becomes 1010 once the reload arrives, and then the button turns
        // disabled.
        GameboxServer.await(() -> coin(fragment).equals("1010"));
        GameboxServer.await(() -> !claimButton(fragment).isEnabled());
        assertEquals("已领取", claimButton(fragment).getText().toString());

        AtomicInteger code = new AtomicInteger();
        // A second claim of the same sign task is sent directly through the API. The callback
        // stores 1 on success or the error code on failure, and the AtomicInteger carries that
        // value to the waiting test.
        ApiClient.getInstance().strategyAddGold(null, "sign", new ApiCallback<JBeanStrategyAddGold>() {
            @Override
            public void onOk(JBeanStrategyAddGold result) {
                code.set(1);
            }

            @Override
            public void onNg(int errorCode, String msg) {
                code.set(errorCode);
            }
        });
        GameboxServer.await(() -> code.get() != 0);
        // The repeat is refused with CODE_BAD_REQUEST and the stored gold stays 1010, so the task
        // pays out once.
        assertEquals(GameboxServer.CODE_BAD_REQUEST, code.get());
        assertEquals(1010, rule.server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());
    }

    @Test
    public void claimSignedOutShowsServerMessage() {
        WelfareFragment fragment = show();
        claimButton(fragment).performClick();
        // Signed out, the server's message is toasted and the shown gold stays 0.
        GameboxServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", coin(fragment));
    }

    @Test
    public void serverErrorReachesListState() {
        // Every welfare/list call throws an ApiError with code 500, so show() ends on the state
        // text rather than on mPage 2.
        rule.server.route("welfare/list", call -> {
            throw new GameboxServer.ApiError(500, "服务器维护中");
        });
        WelfareFragment fragment = show();
        assertEquals("服务器维护中", fragment.mRecyclerView.getStateText());
    }

    @Test
    public void loginMarksForReloadOnNextShow() {
        WelfareFragment fragment = show();
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // Signing in while the page is hidden only sets mNeedRefresh. The next show clears the
        // flag and fetches the signed-in gold of 1000.
        rule.signIn();
        assertTrue(fragment.mNeedRefresh);
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertFalse(fragment.mNeedRefresh);
        GameboxServer.await(() -> coin(fragment).equals("1000"));
    }
}
