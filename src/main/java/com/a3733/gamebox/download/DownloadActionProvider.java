/*
 * Supplies a DownloadBadgeView as a menu item's action view, and a tap opens the app manager at
 * index 0. register and unregister only forward to the badge, which starts or stops following
 * DownloadManager; they must come in pairs, or the badge stays in the listener list.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

import com.a3733.gamebox.ui.manage.AppManagerActivity;

/**
 * Menu item showing the download badge; a tap opens the app manager.
 */
public class DownloadActionProvider extends ActionProvider {
    private final DownloadBadgeView badgeView;

    public DownloadActionProvider(Context context) {
        super(context);
        badgeView = new DownloadBadgeView(context);
        // The constructor's context must be an Activity, since the tap casts the view's context to
        // one.
        badgeView.setOnClickListener(v -> AppManagerActivity.start((Activity) v.getContext(), 0));
    }

    @Override
    public View onCreateActionView() {
        return badgeView;
    }

    public void register(Activity activity) {
        badgeView.register(activity);
    }

    public void unregister() {
        badgeView.unregister();
    }
}
