/*
 * Exposes order and title through getters only; nothing here sets them, so a tab created with new
 * has both null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * One ranking tab of the server's config: the list order it shows, and its title.
 */
public class BeanConfigRankingTab implements Serializable {
    private String order;
    private String title;

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }
}
