/*
 * A serializable game record with read-only fields; ZhuanyouRuleAdapter reads getId when a
 * scheme's submit starts the apply screen.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGame implements Serializable {
    private String id;
    private String title;
    private String titlepic;
    private String yxftitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getYxftitle() {
        return yxftitle;
    }
}
