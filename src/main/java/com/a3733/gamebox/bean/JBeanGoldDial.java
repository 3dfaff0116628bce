/*
 * Wheel reply: code and msg come from JBeanBase, the wheel is in data.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldDial extends JBeanBase {
    private BeanGoldDial data;

    public BeanGoldDial getData() {
        return data;
    }
}
