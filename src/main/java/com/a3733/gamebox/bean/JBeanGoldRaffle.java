/*
 * Draw reply: code and msg come from JBeanBase, the result is in data.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldRaffle extends JBeanBase {
    private BeanGoldRaffle data;

    public BeanGoldRaffle getData() {
        return data;
    }
}
