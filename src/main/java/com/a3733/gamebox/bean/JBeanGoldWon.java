/*
 * Prize-list reply: code and msg come from JBeanBase, the prizes are in data.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldWon extends JBeanBase {
    private BeanGoldWon data;

    public BeanGoldWon getData() {
        return data;
    }
}
