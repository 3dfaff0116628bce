package com.a3733.gamebox.ui.etc;

import aq.ActivityUtils;

import b3.UserManager;

import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanUser;

import java.util.List;

/**
 * A draw's result, posted by GoldTurnTableActivity.postRaffleResult once the panel has spun long
 * enough: stops the panel on the prize, shows the prizes with the draw-again choices, and shows
 * the user's gold as the server gave it after the draw.
 */
public class GoldTurnTableActivity$e implements Runnable {
    private final GoldTurnTableActivity activity;
    private final List<BeanGoldRaffle.ListBean> list;
    private final BeanGoldRaffle item;

    public GoldTurnTableActivity$e(GoldTurnTableActivity activity, List<BeanGoldRaffle.ListBean> list, BeanGoldRaffle item) {
        this.activity = activity;
        this.list = list;
        this.item = item;
    }

    @Override
    public void run() {
        if (ActivityUtils.isDestroyed(activity)) {
            return;
        }
        activity.luckyPanelView.tryToStop(activity.findDialIndex(list));
        activity.showRaffleChooser(list);
        BeanUser user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setGold(item.getGold());
        }
        activity.refreshGoldInfo();
    }
}
