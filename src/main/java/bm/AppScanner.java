/*
 * Builds one AppItem per installed sandbox app, in the given order. It copies the package and user
 * id and uses the label loaded through the package manager as the name.
 */
package bm;

import android.content.pm.PackageManager;

import ce.AppItem;

import java.util.ArrayList;
import java.util.List;

import sandbox.SandboxEngine;

/**
 * Turns the sandbox's installed apps into list rows, with each app's name from its label.
 */
public class AppScanner {

    public static List<AppItem> loadApps(PackageManager packageManager, List<SandboxEngine.InstalledApp> packages) {
        List<AppItem> items = new ArrayList<>();
        for (SandboxEngine.InstalledApp app : packages) {
            AppItem item = new AppItem();
            item.packageName = app.info.packageName;
            item.userId = app.userId;
            item.appName = app.info.loadLabel(packageManager).toString();
            items.add(item);
        }
        return items;
    }
}
