/*
 * Text and colour both arrive as strings; the colour has to be parsed, for example with
 * Color.parseColor, before it can tint a view.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A state as the server shows it: its text and its colour ("#RRGGBB").
 */
public class BeanStatus implements Serializable {
    private String str;
    private String color;

    public String getStr() {
        return str;
    }

    public String getColor() {
        return color;
    }
}
