/*
 * Holds one page of games open to a transfer as parsed reply data; callers read
 * getData().getList() for the games.
 */
package com.a3733.gamebox.bean;

import java.util.List;

/**
 * Reply of a page of the games that take a transfer.
 */
public class JBeanZhuanyouGame extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BeanGame> list;

        public List<BeanGame> getList() {
            return list;
        }
    }
}
