/*
 * Serializable reply data with the list of won prizes and freeNum. Each entry's createTime is kept
 * as a string, so sorting it or reformatting it needs parsing first.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's prizes and free draws left.
 */
public class BeanGoldWon implements Serializable {
    private List<ListBean> list;
    private int freeNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public static class ListBean implements Serializable {
        private String goodsName;
        private String createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
