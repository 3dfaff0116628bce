/*
 * The signed-in user's record. Only gold has a setter, so a new balance, such as the gold a draw
 * returns, can be written back without reloading the user.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanUser implements Serializable {
    private String username;
    private String token;
    private int gold;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
