/*
 * Reuses the gold-wheel tip dialog to list the prizes drawn and to offer two follow-ups. The base
 * OK button becomes the single draw and the extra tvTen button the ten draws. Both go through
 * choose(), which dismisses and then hands the way to the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;

import java.util.List;

/**
 * The prizes of a draw, with "draw once more" (way 1) and "ten draws" (way 2), which the listener
 * gets.
 */
public class GoldRaffleDialog extends GoldTurnTipDialog {
    @BindView(R.id.tvTen)
    TextView tvTen;
    /**
     * May stay null. A choice then only dismisses.
     */
    private OnGoldRaffleChooseWayListener listener;

    public interface OnGoldRaffleChooseWayListener {
        void onChooseWay(int way);
    }

    public GoldRaffleDialog(@NonNull Activity activity, BeanGoldDial dial, List<BeanGoldRaffle.ListBean> list) {
        super(activity);
        setTitle(R.string.gold_raffle_title);
        StringBuilder names = new StringBuilder();
        for (BeanGoldRaffle.ListBean item : list) {
            // A newline goes before every name but the first, so prizes A and B give "A\nB".
            names.append(names.length() > 0 ? "\n" : "").append(item.getGoodsName());
        }
        tvContent.setText(names);
        tvOk.setText(R.string.gold_raffle_once);
        // Shows the dial's ten-draw cost, or "100" when there is no dial or its value is empty.
        String tenGold = dial == null || TextUtils.isEmpty(dial.getTenGold()) ? "100" : dial.getTenGold();
        tvTen.setText(activity.getString(R.string.gold_raffle_ten, tenGold));
        tvTen.setVisibility(View.VISIBLE);
    }

    public void setOnGoldRaffleChooseWayListener(OnGoldRaffleChooseWayListener listener) {
        this.listener = listener;
    }

    /**
     * The click bound in the base class calls this override, so choose(1) replaces the base
     * dismiss.
     */
    @Override
    void onOk() {
        choose(1);
    }

    @OnClick(R.id.tvTen)
    void onTen() {
        choose(2);
    }

    private void choose(int way) {
        // Dismissed before the listener runs, so a listener that opens another dialog finds this
        // one already closed.
        dismiss();
        if (listener != null) {
            listener.onChooseWay(way);
        }
    }
}
