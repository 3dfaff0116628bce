/*
 * Draws the download icon centred, with a small white-text count badge pinned top-end that is
 * hidden when the count is zero. Each refresh reads the count from DownloadManager, which counts
 * the entries in the download folder. register adds a listener so that every notifyChanged
 * refreshes the badge, and refreshes at once; unregister removes that same listener.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;

/**
 * The download icon with a badge of the download count. While registered it follows
 * DownloadManager.
 */
public class DownloadBadgeView extends FrameLayout {
    private final ImageView iconView;
    private final TextView badgeView;
    /**
     * Kept as one field so removeListener gets the same Runnable that addListener got; a fresh
     * method reference would not be equal to it and would leave the old one registered.
     */
    private final Runnable listener = this::refresh;

    public DownloadBadgeView(Context context) {
        this(context, null);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_download);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badgeView = new TextView(context);
        badgeView.setBackgroundResource(R.drawable.shape_badge);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(9);
        badgeView.setGravity(Gravity.CENTER);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Shows the current count from the start, before any register call.
        refresh();
    }

    public View getIconView() {
        return iconView;
    }

    public void register(Activity activity) {
        DownloadManager.getInstance().addListener(listener);
        // Catches changes made while the view was not registered.
        refresh();
    }

    public void unregister() {
        DownloadManager.getInstance().removeListener(listener);
    }

    public void refresh() {
        int count = DownloadManager.getInstance().getCount(getContext());
        badgeView.setText(String.valueOf(count));
        // E.g. three entries show "3"; zero hides the badge with GONE, so it takes no space in the
        // layout.
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
