/*
 * Cycles a text view through a list of top wheel wins. init() stores the activity and list,
 * cancels any pending tick and runs the first tick at once. Each tick shows the next reward and
 * posts itself again on this view.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import aq.ActivityUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;

import java.util.List;

/**
 * Ticker of the wheel's biggest wins: shows them one after the other, every 3 s, while its
 * activity lives.
 */
public class GoldRewardSwitcher extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private Activity activity;
    private List<BeanGoldDial.MaxRewardBean> rewards;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Once the activity is destroyed the tick returns without posting, which ends the
            // chain.
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }
            // index only grows and the modulo wraps it. With 3 rewards, the ticks show items 0, 1,
            // 2, 0, 1 and so on.
            BeanGoldDial.MaxRewardBean reward = rewards.get(index++ % rewards.size());
            setText(getContext().getString(R.string.gold_max_reward, reward.getUsername(), reward.getGoodsName()));
            postDelayed(this, INTERVAL);
        }
    };

    public GoldRewardSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, List<BeanGoldDial.MaxRewardBean> rewards) {
        this.activity = activity;
        this.rewards = rewards;
        index = 0;
        // Removing the pending tick first stops a second init from running two chains side by
        // side.
        removeCallbacks(next);
        next.run();
    }
}
