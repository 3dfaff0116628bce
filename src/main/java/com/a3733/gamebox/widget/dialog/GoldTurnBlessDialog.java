/*
 * Sets the tip dialog's title at construction. The caller then fills the text and the header
 * picture through setContent and setIcon.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;

import image.ImageLoader;

/**
 * The bless box just claimed: what it gave, with its picture.
 */
public class GoldTurnBlessDialog extends GoldTurnTipDialog {

    public GoldTurnBlessDialog(@NonNull Activity activity) {
        super(activity);
        setTitle(R.string.gold_bless_title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setIcon(String url) {
        // Loads the remote picture into the header icon, showing the placeholder until it arrives.
        ImageLoader.display(getContext(), url, ivIcon);
    }
}
