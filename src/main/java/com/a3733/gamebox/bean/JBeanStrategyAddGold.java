/*
 * Claim reply that wraps a DataBean with no fields, so only code and msg carry information.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of a task's gold claim.
 */
public class JBeanStrategyAddGold extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The claim's result; the welfare list reloads to show it.
     */
    public static class DataBean implements Serializable {
    }
}
