/*
 * Reply whose data uses public fields instead of getters. rankingTabs starts as an empty list
 * rather than null, and the other fields default to false, 0 or null.
 */
package com.a3733.gamebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the config request: the server-driven switches of the app.
 */
public class JBeanConfig extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean lightTheme;
        public boolean nightMode;
        public String theme;
        public int versionState;
        public boolean showLegalItems;
        public int channelMode;
        public boolean showGoldTurnTableTips;
        public boolean auditing;
        public List<BeanConfigRankingTab> rankingTabs = new ArrayList<>();
    }
}
