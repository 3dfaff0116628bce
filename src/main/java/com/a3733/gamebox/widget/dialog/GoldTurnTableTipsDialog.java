/*
 * Fills the shared tip dialog at construction with a fixed header picture and the tips string, and
 * sets no title.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;

/**
 * First-visit tips of the gold wheel.
 */
public class GoldTurnTableTipsDialog extends GoldTurnTipDialog {

    public GoldTurnTableTipsDialog(@NonNull Activity activity) {
        super(activity);
        setContent(R.mipmap.ic_turn_table_tips_top_bg, activity.getString(R.string.gold_turn_table_tips));
    }
}
