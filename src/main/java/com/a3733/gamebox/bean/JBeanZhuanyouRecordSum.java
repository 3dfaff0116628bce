/*
 * Holds the sum line as one ready-made string, sumStr, under data; the class offers only text, so
 * no total is computed here.
 */
package com.a3733.gamebox.bean;

/**
 * Reply of a transfer record's sum line; empty when there is nothing to sum.
 */
public class JBeanZhuanyouRecordSum extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sumStr;

        public String getSumStr() {
            return sumStr;
        }
    }
}
