/*
 * Serializable reply data for the gold wheel, read through getters. boxStatus alone has a setter,
 * so it is the one value a caller can change in place after the reply arrives, such as from 1 to 2
 * once the box is claimed.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The gold wheel: its prize cells, the biggest recent wins, the costs of a single and a ten draw,
 * and the signed-in user's bless value against the bless box (boxStatus 0 not reached, 1 to
 * claim, 2 received).
 */
public class BeanGoldDial implements Serializable {
    private List<DialListBean> dialList;
    private List<MaxRewardBean> maxReward;
    private int allNum;
    private int blessNum;
    private int boxStatus;
    private String boxContent;
    private String boxText;
    private String text;
    /**
     * oneGold and tenGold are strings, so any arithmetic on a cost has to parse them first.
     */
    private String oneGold;
    private String tenGold;

    public List<DialListBean> getDialList() {
        return dialList;
    }

    public List<MaxRewardBean> getMaxReward() {
        return maxReward;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getBlessNum() {
        return blessNum;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    /**
     * The one mutable field, which lets a caller update the box state in place instead of fetching
     * the wheel again.
     */
    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getBoxContent() {
        return boxContent;
    }

    public String getBoxText() {
        return boxText;
    }

    public String getText() {
        return text;
    }

    public String getOneGold() {
        return oneGold;
    }

    public String getTenGold() {
        return tenGold;
    }

    /**
     * One prize cell. A draw result's BeanGoldRaffle.ListBean has the same id, goodsName and
     * awardGoldNum fields, so a won prize can be matched to its cell by id.
     */
    public static class DialListBean implements Serializable {
        private int id;
        private String goodsName;
        private String goodsIconUrl;
        private int awardGoldNum;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public int getAwardGoldNum() {
            return awardGoldNum;
        }
    }

    /**
     * A big win of some user, for the ticker.
     */
    public static class MaxRewardBean implements Serializable {
        private String username;
        private String goodsName;

        public String getUsername() {
            return username;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
