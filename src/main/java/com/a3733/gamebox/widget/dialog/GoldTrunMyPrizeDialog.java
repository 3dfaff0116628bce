/*
 * Fills the shared tip dialog with a prize list that is given after construction through initData.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldWon;

import java.util.List;

/**
 * The user's prizes from the gold wheel, one a line with its time.
 */
public class GoldTrunMyPrizeDialog extends GoldTurnTipDialog {

    public GoldTrunMyPrizeDialog(@NonNull Activity activity) {
        super(activity);
        setTitle(R.string.gold_my_prize);
    }

    public void initData(List<BeanGoldWon.ListBean> list) {
        StringBuilder lines = new StringBuilder();
        if (list != null) {
            for (BeanGoldWon.ListBean item : list) {
                // Each line is the name, two spaces, then the time, with newlines only between
                // lines.
                lines.append(lines.length() > 0 ? "\n" : "").append(item.getGoodsName()).append("  ").append(item.getCreateTime());
            }
        }
        // A null or empty list shows gold_no_prize instead of a blank body.
        tvContent.setText(lines.length() > 0 ? lines : getContext().getString(R.string.gold_no_prize));
    }
}
