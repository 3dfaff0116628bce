/*
 * Exercises the gold turntable screen against the test server's JSON state. Tests edit the player
 * and gold records in rule.server.data before opening the screen. They tap widgets after idling
 * the paused main looper, then compare the screen and result dialogs with the server's updated
 * gold, free draws, bless value and win history. Draw results come from the server, so expected
 * gold and prize names are read back from the last recorded wins rather than fixed.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import b3.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnBlessDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GoldTurnTableActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * This is the first user in the server's users array. Edits to it change what the next fetch
     * returns, so they must come before open().
     */
    private JsonObject player() {
        return rule.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private int gold() {
        return player().get("gold").getAsInt();
    }

    /** The dial and prizes are fetched from onCreate and again from onResume: waits for both. */
    private GoldTurnTableActivity open() {
        GoldTurnTableActivity activity = Robolectric.buildActivity(GoldTurnTableActivity.class).setup().get();
        // A non-null dial only proves the first reply arrived; the 300 ms floor gives the onResume
        // fetch time to land as well.
        long end = System.currentTimeMillis() + 300;
        GameboxServer.await(() -> activity.dial != null && System.currentTimeMillis() > end);
        return activity;
    }

    private static void tap(View view) {
        // Advances the main looper a second first, so a tap never follows the previous tap or its
        // posted work too closely.
        idle(1);
        view.performClick();
    }

    private static void idle(int seconds) {
        // Moves Robolectric's paused main-looper clock forward, running every delayed task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The user's last n prizes in the server state: their names a line each, and their gold. */
    private String names(int n) {
        StringBuilder names = new StringBuilder();
        // The separator goes only between names, so wins A and B give A, a line break, then B,
        // with none at the end, matching the dialog text.
        lastWins(n).forEach(win -> names.append(names.length() > 0 ? "\n" : "").append(win.get("goodsName").getAsString()));
        return names.toString();
    }

    private int gain(int n) {
        // Sums awardGoldNum over the last n wins. For example, ten draws starting from 1000 gold
        // should end at 1000 - 100 + gain(10).
        return lastWins(n).stream().mapToInt(win -> win.get("awardGoldNum").getAsInt()).sum();
    }

    private List<JsonObject> lastWins(int n) {
        JsonArray won = rule.server.data.getAsJsonObject("gold").getAsJsonArray("won");
        List<JsonObject> wins = new ArrayList<>();
        won.forEach(win -> wins.add(win.getAsJsonObject()));
        // Returns the last n wins in recorded order. A history shorter than n makes the start
        // index negative, and subList throws.
        return wins.subList(wins.size() - n, wins.size());
    }

    /** Waits out the minimum spin; the result dialog shows then. */
    private static Dialog result(GoldTurnTableActivity activity) {
        idle(6);
        // Six simulated seconds outlast the spin. Checking that it stopped first ensures the
        // dialog read next is the result dialog.
        assertFalse(activity.luckyPanelView.isGameRunning());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsDialTenCostBlessBoxAndTexts() {
        rule.signIn();
        // Set before open so the fetched dial carries it: a bless value of 30 shows as text and
        // progress, below what opens the box.
        player().addProperty("allNum", 30);
        GoldTurnTableActivity activity = open();
        assertEquals("我的金币：1000个", text(activity.tvGoldNum));
        assertEquals("可免费转1次", text(activity.tvGoldRaffleTips));
        assertEquals("100金币 10连抽", text(activity.tvGoldRaffleTenTips));
        assertEquals("恭喜小鱼抽中100金币", text(activity.goldSwitcher));
        ArrayList<View> cells = new ArrayList<>();
        // Two wheel cells carry the voucher label, so the cell texts come from the fetched prize
        // list.
        activity.luckyPanelView.findViewsWithText(cells, "代金券", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, cells.size());
        assertEquals("当前祝福值：30", text(activity.tvBless));
        assertEquals(30, activity.progressBar.getProgress());
        assertEquals(activity.getString(R.string.not_reached), text(activity.tvOpenBox));

        tap(activity.ivRule);
        // The rule and bless help dialogs are each matched by their opening words only.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).startsWith("1. 单次抽奖消耗10金币"));
        tap(activity.ivKnow);
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).startsWith("每抽中一个奖品祝福值加1"));
    }

    @Test
    public void signedOutAsksToLogInAndADrawOpensLogin() {
        // There is no signIn here, so the screen has no user: gold asks to log in, the bless row
        // is hidden, and a draw opens login instead.
        GoldTurnTableActivity activity = open();
        assertEquals("我的金币：请登录后查看", text(activity.tvGoldNum));
        assertEquals(View.INVISIBLE, activity.rlBless.getVisibility());
        tap(activity.clGoodLuckDraw);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeDrawFirstThenAPaidOneFromTheResult() {
        rule.signIn();
        GoldTurnTableActivity activity = open();
        tap(activity.clGoodLuckDraw);
        // The server debits and records the draw before the wheel turns, so gold and freeNum can
        // be checked while it spins.
        GameboxServer.await(activity.luckyPanelView::isGameRunning);
        assertEquals(0, player().get("freeNum").getAsInt());
        assertEquals("10金币", text(activity.tvGoldRaffleTips));
        // The free draw costs nothing, so gold rises by the prize's awardGoldNum alone.
        assertEquals(1000 + gain(1), gold());
        String prize = names(1);
        Dialog dialog = result(activity);
        assertTrue(dialog instanceof GoldRaffleDialog);
        assertEquals(prize, text(dialog.findViewById(R.id.tvContent)));
        ArrayList<View> cell = new ArrayList<>();
        activity.luckyPanelView.findViewsWithText(cell, prize, View.FIND_VIEWS_WITH_TEXT);
        // Once the spin stops, the winning cell's parent is the highlighted one.
        assertTrue(((View) cell.get(0).getParent()).isSelected());
        int afterFree = gold();
        assertEquals(afterFree, UserManager.getInstance().getUser().getGold());
        assertEquals("我的金币：" + afterFree + "个", text(activity.tvGoldNum));

        // The result dialog's OK starts another draw, now paid. For example, with afterFree at
        // 1050 and a 20-gold prize, the server ends at 1060.
        tap(dialog.findViewById(R.id.tvOk));
        GameboxServer.await(activity.luckyPanelView::isGameRunning);
        assertEquals(afterFree - 10 + gain(1), gold());
        result(activity);
        assertEquals("我的金币：" + gold() + "个", text(activity.tvGoldNum));
    }

    @Test
    public void tenDrawsGiveTenPrizesAndADrawWhileSpinningWaits() {
        rule.signIn();
        GoldTurnTableActivity activity = open();
        tap(activity.tvGoldRaffleTenTips);
        GameboxServer.await(activity.luckyPanelView::isGameRunning);
        // Tapped mid-spin, a single draw is refused with a toast. The exact gold below shows only
        // the ten-draw was charged.
        tap(activity.clGoodLuckDraw);
        assertEquals(activity.getString(R.string.hold_on), ShadowToast.getTextOfLatestToast());
        assertEquals(1000 - 100 + gain(10), gold());
        assertEquals(names(10), text(result(activity).findViewById(R.id.tvContent)));
        // Ten prizes add ten to the bless count, and the ten-draw leaves the free single draw
        // unused.
        assertEquals(10, player().get("allNum").getAsInt());
        assertEquals(1, player().get("freeNum").getAsInt());
        assertEquals(gold(), UserManager.getInstance().getUser().getGold());
    }

    @Test
    public void myPrizesListThisUsersWins() {
        rule.signIn();
        GoldTurnTableActivity activity = open();
        tap(activity.tvMyPrize);
        // The dialog opens only after the prize list is fetched, and shows this user's recorded
        // win.
        GameboxServer.await(() -> ShadowDialog.getLatestDialog() instanceof GoldTrunMyPrizeDialog);
        assertEquals("50金币  2024-05-02 12:30", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
    }

    @Test
    public void claimingTheBlessBoxShowsItAndMarksItReceived() {
        rule.signIn();
        // At 100 the box can be claimed, so the button reads receive.
        player().addProperty("allNum", 100);
        GoldTurnTableActivity activity = open();
        assertEquals(activity.getString(R.string.receive), text(activity.tvOpenBox));
        tap(activity.tvOpenBox);
        GameboxServer.await(() -> ShadowDialog.getLatestDialog() instanceof GoldTurnBlessDialog);
        assertEquals("恭喜获得祝福宝箱：10元代金券", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
        assertEquals(activity.getString(R.string.received), text(activity.tvOpenBox));
        // A second open fetches the dial again, proving the claimed status was stored on the
        // server and not only on screen.
        assertEquals(GoldTurnTableActivity.TYPE_BLESS_RECEIVED, open().dial.getBoxStatus());
    }

    @Test
    public void claimingTheBlessBoxWithoutTheDialStillShowsIt() {
        rule.signIn();
        player().addProperty("allNum", 100);
        // Every dial request now fails, so open() would wait forever for a dial. The activity is
        // built directly instead, and the wait keys on the free-draw text, which still arrives.
        rule.server.route("gold/dial", call -> {
            throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "busy");
        });
        GoldTurnTableActivity activity = Robolectric.buildActivity(GoldTurnTableActivity.class).setup().get();
        GameboxServer.await(() -> text(activity.tvGoldRaffleTips).equals("可免费转1次"));
        tap(activity.tvOpenBox);
        GameboxServer.await(() -> ShadowDialog.getLatestDialog() instanceof GoldTurnBlessDialog);
    }

    @Test
    public void notEnoughGoldReachesOnNg() {
        rule.signIn();
        // 5 gold with no free draw is below the 10 a single draw costs. The refusal shows only as
        // an Analytics log line, and gold stays untouched.
        player().addProperty("gold", 5);
        player().addProperty("freeNum", 0);
        GoldTurnTableActivity activity = open();
        tap(activity.clGoodLuckDraw);
        GameboxServer.await(() -> ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.contains("金币不足")));
        assertFalse(activity.luckyPanelView.isGameRunning());
        assertEquals(5, gold());
    }
}
