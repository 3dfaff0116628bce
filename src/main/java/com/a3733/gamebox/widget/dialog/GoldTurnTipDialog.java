/*
 * Inflates dialog_gold_turn_tip into a dialog without a title bar and binds its icon, title,
 * content and OK views, which subclasses fill directly. setTitle writes into the layout's title
 * view. An OK click lands in onOk, which subclasses may override.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

/**
 * A text of the gold wheel (its rules, the bless box) under a header picture; the other gold
 * wheel dialogs build on it.
 */
public class GoldTurnTipDialog extends Dialog {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvOk)
    TextView tvOk;

    public GoldTurnTipDialog(@NonNull Activity activity) {
        super(activity);
        // Has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view has no parent yet, so the lint warning about a null root is silenced.
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.dialog_gold_turn_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Sets the header picture and the body together, as used by the tips dialog.
     */
    public void setContent(int iconId, String text) {
        ivIcon.setImageResource(iconId);
        tvContent.setText(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // Dialog.setTitle(int), which the subclasses call, resolves the string and ends up here,
        // so every title makes the view visible.
        tvTitle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvOk)
    void onOk() {
        dismiss();
    }
}
