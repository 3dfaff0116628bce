/*
 * Tests the scheme choice screen using the transfer-centre helpers from ZhuanyouMainActivityTest.
 * It covers how the screen first loads balance and schemes, its empty and missing-argument cases,
 * and the service-centre menu item that auditing hides.
 */
package com.a3733.gamebox.ui.zhuanyou;

import static com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ZhuanyouChooseSchemeActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void firstRefreshUpdatesOnlyBalance() throws Exception {
        rule.signIn();
        // The intent from tapping a game carries the rule as it was at that moment. Editing the
        // balance and removing one scheme afterwards shows which parts the first refresh fetches
        // again.
        Intent start = tapGame(centre());
        JsonObject state = rule.server.data.getAsJsonObject("zhuanyou");
        state.getAsJsonObject("balance").addProperty("player", 77);
        state.getAsJsonObject("rules").getAsJsonArray("101").remove(1);
        ActivityController<ZhuanyouChooseSchemeActivity> opening = Robolectric.buildActivity(ZhuanyouChooseSchemeActivity.class, start).create().start();
        ZhuanyouChooseSchemeActivity scheme = opening.get();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) scheme.recyclerView.getParent();
        // Refreshing is set before postCreate and resume, so the test can see that the first load
        // clears the indicator.
        swipe.setRefreshing(true);
        opening.postCreate(null).resume().visible();
        GameboxServer.await(() -> text(item(scheme.recyclerView, 0), R.id.tvBalance).equals("我的平台点：77"));
        // There are still three rows: the balance row at position 0 plus the two schemes from the
        // intent, even though the server now holds one.
        assertEquals(3, scheme.recyclerView.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        scheme.recyclerView.refresh();
        // A later refresh does reload the schemes, leaving the balance row plus the one remaining
        // scheme.
        GameboxServer.await(() -> scheme.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void ruleWithNoGameAndNoSchemesShowsTheEmptyState() {
        // A rule with a balance but no game and an empty list, passed straight in the intent
        // without going through the server.
        JBeanZhuanyouRule noGame = new Gson().fromJson("{\"data\":{\"bal\":5,\"list\":[]}}", JBeanZhuanyouRule.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZhuanyouChooseSchemeActivity.class)
                .putExtra(ZhuanyouChooseSchemeActivity.EXTRA_GAME_BEAN, noGame);
        assertEquals("加载失败(-1)", scheme(start).recyclerView.getStateText());
    }

    @Test
    public void nullRuleShowsMissingParameter() throws Exception {
        ZhuanyouMainActivity centre = centre();
        // A null rule is caught before any start: a toast is shown and nothing is launched.
        ZhuanyouChooseSchemeActivity.start(centre, null);
        assertEquals("缺少参数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void serviceCentreIconAbsentWhileAuditing() throws Exception {
        rule.signIn();
        ZhuanyouMainActivity centre = centre();
        ZhuanyouChooseSchemeActivity scheme = scheme(tapGame(centre));
        ((Toolbar) scheme.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_trans_form).getActionView().performClick();
        assertEquals(ServiceCenterActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());

        // With auditing on and the config reloaded, a newly opened scheme screen has no
        // service-centre item at all.
        rule.server.data.getAsJsonObject("config").addProperty("auditing", true);
        rule.loadConfig();
        assertNull(((Toolbar) scheme(tapGame(centre)).findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_trans_form));
    }
}
