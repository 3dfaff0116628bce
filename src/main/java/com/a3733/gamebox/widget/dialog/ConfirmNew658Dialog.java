/*
 * A confirm dialog with a title, content, an optional hint and two button rows, built from
 * dialog_confirm_new_658 and bound by ButterKnife in the constructor. The setters return the
 * dialog, so callers can chain text setup and then call showCancelText to swap from the first
 * button row to the second. Each cancel or confirm click dismisses the dialog first and then
 * notifies the one ConfirmCallback set through setOnClickCallback, if there is one.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import aq.ClickUtils;
import util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dl.DisplayHelper;

public class ConfirmNew658Dialog extends Dialog {

    /**
     * Receives the result of a click: onCancel for either cancel view and onConfirm for either
     * confirm view, each called after the dialog is dismissed.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    public Activity activity;

    /**
     * Null until setOnClickCallback is called; clicks still dismiss the dialog while it is null.
     */
    public ConfirmCallback callback;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btnCancel)
    ImageView tvCancel;
    @BindView(R.id.btnCancel2)
    TextView tvCancel2;
    @BindView(R.id.btnLayout1)
    LinearLayout btnLayout1;
    @BindView(R.id.btnLayout2)
    LinearLayout btnLayout2;
    @BindView(R.id.btnConfirm)
    TextView tvConfirm;
    @BindView(R.id.btnConfirm2)
    TextView tvConfirm2;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    public ConfirmNew658Dialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_new_658);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        // Width is the screen width less 40 dp.
        getWindow().getAttributes().width = DisplayHelper.getScreenWidth() - ScreenUtils.dp2px(40.0F);

        // Binding against the dialog looks views up in its decor view, so this must follow
        // setContentView(int); before this line the overridden setContentView(View) would fail
        // because llContainer is still null.
        ButterKnife.bind(this, this);

        setCancelable(true);
        // Starts with the first button row; showCancelText swaps to the second.
        btnLayout1.setVisibility(View.VISIBLE);
        btnLayout2.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnCancel,
            R.id.btnCancel2,
            R.id.btnConfirm,
            R.id.btnConfirm2})
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click that the ClickUtils check reports as too fast is only tracked, never acted on.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.btnCancel:
            case R.id.btnCancel2: {
                // Dismissed before the callback runs, so the callback always sees a closed dialog.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            }
            case R.id.btnConfirm:
            case R.id.btnConfirm2: {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the text cancel view is set; the view bound to btnCancel is an ImageView and has no
     * text.
     */
    public ConfirmNew658Dialog setCancelText(CharSequence text) {
        tvCancel2.setText(text);
        return this;
    }

    /**
     * Both confirm views get the same text, so the label is right whichever button row is shown.
     */
    public ConfirmNew658Dialog setConfirmText(CharSequence text) {
        tvConfirm.setText(text);
        tvConfirm2.setText(text);
        return this;
    }

    public ConfirmNew658Dialog setContent(CharSequence text) {
        if (tvContent != null) {
            tvContent.setText(text);
        }
        return this;
    }

    /**
     * Replaces whatever is inside llContainer with the given view, not the whole window content;
     * the constructor's setContentView(int) is a different overload and does not reach this.
     */
    @Override
    public void setContentView(@NonNull View view) {
        llContainer.removeAllViews();
        llContainer.addView(view);
    }

    public ConfirmNew658Dialog setHintText(CharSequence text) {
        // Null or zero-length text hides the hint, which also removes a hint set earlier.
        if (text == null || text.length() == 0) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(text);
        }
        return this;
    }

    public void setOnClickCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public ConfirmNew658Dialog setTitleText(CharSequence text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
        return this;
    }

    public ConfirmNew658Dialog showCancelText() {
        btnLayout1.setVisibility(View.GONE);
        btnLayout2.setVisibility(View.VISIBLE);
        return this;
    }

}
