/*
 * Reads the auditing switch from AppConfig and hides views while it is on; neither method uses its
 * activity argument.
 */
package app.config;

import android.app.Activity;
import android.view.View;

import b3.AppConfig;

/**
 * Store-review (auditing) rules of this channel.
 */
public class ServiceUtils {

    public static boolean isAuditing(Activity activity) {
        return AppConfig.getInstance().isAuditing();
    }

    /**
     * While auditing, the given entries are hidden.
     */
    public static void hideUnsupportedItems(Activity activity, View... items) {
        if (isAuditing(activity)) {
            for (View item : items) {
                // GONE also frees the space the views took in the layout.
                item.setVisibility(View.GONE);
            }
        }
    }
}
