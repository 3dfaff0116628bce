/*
 * Inflates dialog_common into a dialog without a title bar and binds its four text views. setTitle
 * is redirected to the layout's own title view. The OK button does nothing until setPositiveBtn
 * gives it a listener, while the cancel button, when shown, just dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

/**
 * Confirm dialog: title, message, a positive button whose listener the caller sets (it dismisses
 * the dialog itself when it wants), and with showCancel a cancel button that dismisses it.
 */
public class CommonDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvOk)
    TextView tvOk;

    public CommonDialog(@NonNull Context context, boolean showCancel) {
        super(context);
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_common, null);
        setContentView(view);
        // Binding follows setContentView so the views and the cancel click are wired before the
        // constructor touches tvCancel.
        ButterKnife.bind(this, view);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * Replaces any earlier text and listener. The listener decides whether the dialog closes.
     */
    public void setPositiveBtn(String text, View.OnClickListener listener) {
        tvOk.setText(text);
        tvOk.setOnClickListener(listener);
    }

    @OnClick(R.id.tvCancel)
    void onCancel() {
        dismiss();
    }
}
