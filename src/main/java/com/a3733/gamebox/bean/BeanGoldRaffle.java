/*
 * Serializable draw result with getters only. gold and freeNum hold the values after the draw, so
 * a caller can overwrite its own copies instead of subtracting the cost itself.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a draw: the prizes won, the user's gold and free draws after it; for a bless-box
 * claim, its message and icon.
 */
public class BeanGoldRaffle implements Serializable {
    private int freeNum;
    private int gold;
    private List<ListBean> list;
    private String message;
    private String goodsIconUrl;

    public int getFreeNum() {
        return freeNum;
    }

    public int getGold() {
        return gold;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getGoodsIconUrl() {
        return goodsIconUrl;
    }

    /**
     * A won prize; its id, goodsName and awardGoldNum mirror BeanGoldDial.DialListBean.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String goodsName;
        private int awardGoldNum;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getAwardGoldNum() {
            return awardGoldNum;
        }
    }
}
