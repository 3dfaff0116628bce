/*
 * Opens transfer records from the centre's record tab and checks the detail screen for a paid
 * record and a pending one. Only the paid record gets the total row, which is fetched separately.
 */
package com.a3733.gamebox.ui.zhuanyou;

import static com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivityTest.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ZhuanyouDetailActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void recordOpensDetailWithStatusRuleAndSum() throws Exception {
        rule.signIn();
        ZhuanyouMainActivity centre = centre();
        // Switching to tab 1 starts the record list loading, and the server data holds two
        // records.
        centre.viewPager.setCurrentItem(1);
        RecyclerView records = ((TabZhuanyouRecordFragment) centre.pagerAdapter.getItem(1)).mRecyclerView;
        GameboxServer.await(() -> records.getAdapter().getItemCount() == 2);

        item(records, 1).performClick();
        // Row 1 is the paid record, shown in green with its cost and condition, and with a total
        // that arrives later.
        ZhuanyouDetailActivity paid = Robolectric.buildActivity(ZhuanyouDetailActivity.class, nextStarted(centre)).setup().get();
        assertEquals("已发放", paid.tvStatus.getText());
        assertEquals(Color.parseColor("#4CAF50"), paid.tvStatus.getCurrentTextColor());
        assertEquals("消耗100平台点", paid.tvConsumeChargePoint.getText());
        assertEquals("原游戏累计充值满100元", paid.tvCondition.getText());
        GameboxServer.await(() -> paid.ll_sumCount.getVisibility() == View.VISIBLE);
        assertEquals("该游戏已发放1次，累计消耗100平台点", paid.tvSumCount.getText());

        item(records, 0).performClick();
        ZhuanyouDetailActivity pending = Robolectric.buildActivity(ZhuanyouDetailActivity.class, nextStarted(centre)).setup().get();
        assertEquals("审核中", pending.tvStatus.getText());
        assertEquals("暂无", pending.tvRoleId.getText());
        assertEquals(View.GONE, pending.tvDescribe.getVisibility());
        // A real-time pause gives any total fetch time to arrive, so the GONE check below proves
        // none appeared for a pending record.
        long end = System.currentTimeMillis() + 500;
        GameboxServer.await(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, pending.ll_sumCount.getVisibility());
    }
}
