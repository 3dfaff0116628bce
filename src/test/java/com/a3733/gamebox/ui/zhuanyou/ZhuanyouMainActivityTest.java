/*
 * Tests the transfer centre screen and holds the static helpers the other transfer tests import.
 * The helpers open the centre, find a list row after forcing a layout, tap a game to get the
 * scheme screen's intent, and open the application form. A full flow runs from centre to game
 * list, scheme screen, application form and back, then checks the server's balance and records and
 * the new record's detail page.
 */
package com.a3733.gamebox.ui.zhuanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ZhuanyouMainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** 1 s on: frames, menus, past the fast-click guard. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View item(RecyclerView list, int position) {
        // A RecyclerView binds only rows it has laid out, so a fixed 2000 by 2000 px measure and
        // layout is forced before asking for the holder. A position beyond what fits leaves the
        // holder null.
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static ZhuanyouMainActivity centre() {
        // setupActivity runs the lifecycle, and the idle lets the tabs, menus and first posted
        // work settle.
        ZhuanyouMainActivity centre = Robolectric.setupActivity(ZhuanyouMainActivity.class);
        idle();
        return centre;
    }

    static Intent nextStarted(Activity activity) {
        // Peeking waits without consuming the start, then get removes it, so the same intent is
        // never returned twice.
        GameboxServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tapGame(ZhuanyouMainActivity centre) {
        RecyclerView games = ((TabZhuanyouGameFragment) centre.pagerAdapter.getItem(0)).mRecyclerView;
        // Waits for both game rows from the server, then taps the first to start the scheme
        // screen.
        GameboxServer.await(() -> games.getAdapter().getItemCount() == 2);
        item(games, 0).performClick();
        return nextStarted(centre);
    }

    static ZhuanyouChooseSchemeActivity scheme(Intent intent) {
        // Idles after setup so the toolbar menu exists before tests look it up.
        ZhuanyouChooseSchemeActivity scheme = Robolectric.buildActivity(ZhuanyouChooseSchemeActivity.class, intent).setup().get();
        idle();
        return scheme;
    }

    @Test
    public void showsTwoTabsAndHelpOpensHelpPage() throws Exception {
        ZhuanyouMainActivity centre = centre();
        Toolbar toolbar = centre.findViewById(R.id.toolbar);
        assertEquals("转游中心", toolbar.getTitle());
        assertEquals(2, centre.tabLayout.getTabCount());
        assertEquals("新游转入", centre.tabLayout.getTabAt(0).getText());
        assertEquals("转游记录", centre.tabLayout.getTabAt(1).getText());

        // The help item is an action view holding a TextView, so the click goes to that view
        // rather than to the menu item.
        TextView help = (TextView) toolbar.getMenu().findItem(R.id.action_trans_form).getActionView();
        assertEquals("转游说明", help.getText());
        help.performClick();
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlConfig.Companion.getHelpUrl(), page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void choosingGameOpensSchemeScreen() throws Exception {
        rule.signIn();
        ZhuanyouChooseSchemeActivity scheme = scheme(tapGame(centre()));
        assertEquals("转游方案选择", ((Toolbar) scheme.findViewById(R.id.toolbar)).getTitle());
        assertEquals("仙剑奇缘", scheme.tvTitle.getText());
        // Row 0 is the balance row and rows 1 and 2 are schemes; row 2 costs 300.
        assertEquals("我的平台点：350", text(item(scheme.recyclerView, 0), R.id.tvBalance));
        assertEquals(3, scheme.recyclerView.getAdapter().getItemCount());
        assertEquals("消耗300平台点", text(item(scheme.recyclerView, 2), R.id.tvConsume));

        scheme.tvGameDetail.performClick();
        assertEquals(GameDetailActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a scheme row's submit and opens the application form it asks for. */
    static ZhuanyouApplyActivity form(ZhuanyouChooseSchemeActivity scheme, int row, ShadowActivity.IntentForResult[] started) {
        idle();
        item(scheme.recyclerView, row).findViewById(R.id.btnSubmit).performClick();
        // Stored through the array because the method returns the form, while the caller also
        // needs the intent to feed a result back to the scheme screen.
        started[0] = shadowOf(scheme).getNextStartedActivityForResult();
        return Robolectric.buildActivity(ZhuanyouApplyActivity.class, started[0].intent).setup().get();
    }

    @Test
    public void applicationFieldsReachRecordAndItsDetail() throws Exception {
        rule.signIn();
        JsonObject state = rule.server.data.getAsJsonObject("zhuanyou");
        ZhuanyouMainActivity centre = centre();
        ZhuanyouChooseSchemeActivity scheme = scheme(tapGame(centre));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Row 1 is the 100-point scheme, so the balance of 350 drops to 250 below.
        ZhuanyouApplyActivity form = form(scheme, 1, started);
        form.etAreaServer.setText("双线2服");
        form.etRoleName.setText("青云");
        form.etQq.setText("20002");
        form.findViewById(R.id.btnSubmit).performClick();
        GameboxServer.await(() -> form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not deliver the result by itself; handing RESULT_OK back makes the
        // scheme screen finish.
        shadowOf(scheme).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        assertTrue(scheme.isFinishing());
        assertEquals(250, state.getAsJsonObject("balance").get("player").getAsInt());

        // After the application, the centre switches to the record tab, and the new record joins
        // the two existing ones at position 0.
        GameboxServer.await(() -> centre.viewPager.getCurrentItem() == 1);
        RecyclerView records = ((TabZhuanyouRecordFragment) centre.pagerAdapter.getItem(1)).mRecyclerView;
        GameboxServer.await(() -> records.getAdapter().getItemCount() == 3);
        item(records, 0).performClick();
        ZhuanyouDetailActivity detail = Robolectric.buildActivity(ZhuanyouDetailActivity.class, nextStarted(centre)).setup().get();
        assertEquals("双线2服", detail.tvAreaServer.getText().toString());
        assertEquals("青云", detail.tvRoleName.getText().toString());
        // No role ID was entered, so the detail shows the placeholder.
        assertEquals("暂无", detail.tvRoleId.getText().toString());
        assertEquals("20002", detail.tvQq.getText().toString());
    }

    @Test
    public void applicationRefusedWithoutQqOrEnoughPoints() throws Exception {
        rule.signIn();
        JsonObject state = rule.server.data.getAsJsonObject("zhuanyou");
        // 100 points is below the 300 that row 2 costs.
        state.getAsJsonObject("balance").addProperty("player", 100);
        ZhuanyouApplyActivity form = form(scheme(tapGame(centre())), 2, new ShadowActivity.IntentForResult[1]);
        form.etAreaServer.setText("双线2服");
        form.etRoleName.setText("青云");
        form.findViewById(R.id.btnSubmit).performClick();
        // A missing QQ is refused first. Once it is filled, the point check refuses instead, and
        // no record is added.
        GameboxServer.await(() -> "请填写联系QQ".equals(ShadowToast.getTextOfLatestToast()));

        form.etQq.setText("20002");
        form.findViewById(R.id.btnSubmit).performClick();
        GameboxServer.await(() -> "平台点不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, state.getAsJsonArray("records").size());
        assertFalse(form.isFinishing());
    }
}
