/*
 * versionName is a public string field, so comparing it with the installed version is left to the
 * callers.
 */
package com.a3733.gamebox.bean;

/**
 * Reply of the version request: the app's latest version.
 */
public class JBeanVersion extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String versionName;
    }
}
