/*
 * Plain public fields, filled by AppScanner, one row per app.
 */
package ce;

/**
 * An app installed in the sandbox: its package, the sandbox user it is installed for, its name.
 */
public class AppItem {
    public String packageName;
    public int userId;
    public String appName;
}
