/*
 * Wraps the reply's data object, whose single integer bal is the user's platform-point balance,
 * read through getData().getBal().
 */
package com.a3733.gamebox.bean;

/**
 * Reply of the user's balance of platform points.
 */
public class JBeanZhuanyouMyBalance extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int bal;

        public int getBal() {
            return bal;
        }
    }
}
