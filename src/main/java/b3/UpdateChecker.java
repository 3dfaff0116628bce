/*
 * check sends one request and shows a toast with the outcome. If isNewer says the server's name
 * beats this app's versionName, it shows the new-version string, otherwise the up-to-date string,
 * or the server's message on failure. Toasts go through ToastUtils, so an empty failure message
 * shows nothing.
 */
package b3;

import android.app.Activity;

import api.ApiCallback;
import api.ApiClient;

import aq.AppUtil;
import aq.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanVersion;

/**
 * Asks the server for the app's latest version and tells the user whether it is newer than this
 * one.
 */
public class UpdateChecker {
    private final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        ApiClient.getInstance().getLatestVersion(activity, new ApiCallback<JBeanVersion>() {
            @Override
            public void onOk(JBeanVersion result) {
                String latest = result.getData().versionName;
                ToastUtils.show(activity, isNewer(latest, AppUtil.getVersionName(activity))
                        ? activity.getString(R.string.new_version_found, latest)
                        : activity.getString(R.string.already_latest_version));
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * Compares dotted version names number by number.
     */
    private static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0. For example, 1.10.0 against 1.9 is decided at 10 > 9 and gives
        // true, while 2.0 against 2 ties throughout and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
