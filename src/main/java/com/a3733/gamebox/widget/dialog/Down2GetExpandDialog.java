/*
 * Asks the user to confirm spending gold on an expanded reward, showing two gift images and the
 * cost. setContent fills the views and stores the listener. The confirm button calls that listener
 * and then dismisses, while cancel, a touch outside or back only dismiss.
 */
package com.a3733.gamebox.widget.dialog;

import ad.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.config.UserHelper;

import com.a3733.gamebox.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Down2GetExpandDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.ivGiftExpand)
    ImageView ivGiftExpand;
    @BindView(R.id.tvGoldPay)
    TextView tvGoldPay;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Set by setContent; receives this dialog, with R.id.btnConfirm as the which value.
     */
    public DialogInterface.OnClickListener clickListener;

    public Down2GetExpandDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.down2_dialog_gift_get_expand);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        // 80% of the display width, cast down to whole pixels.
        getWindow().getAttributes().width = (int) (0.8 * activity.getResources().getDisplayMetrics().widthPixels);

        ButterKnife.bind(this, this);

        setCancelable(true);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (UserHelper.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.btnCancel: {
                dismiss();
                break;
            }
            case R.id.btnConfirm: {
                // The listener runs while the dialog is still showing, before dismiss; if
                // setContent was never called, confirm only dismisses.
                if (clickListener != null) {
                    clickListener.onClick(this, R.id.btnConfirm);
                }
                dismiss();
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Must run after the constructor, since it writes to bound views. Both images load with a 6.0
     * corner radius and the same placeholder. goldPay is spliced into the HTML, so for 100 the
     * text reads 确认消耗100金币膨胀奖励？ with "100金币" in #FF5D17.
     */
    public void setContent(String imageUrl, String imageUrlExpand, int goldPay, DialogInterface.OnClickListener listener) {
        ImageLoader.loadRoundImage(activity, imageUrl, ivGift, 6.0F, R.drawable.shape_place_holder);
        ImageLoader.loadRoundImage(activity, imageUrlExpand, ivGiftExpand, 6.0F, R.drawable.shape_place_holder);
        tvGoldPay.setText(Html.fromHtml("确认消耗<font color=#FF5D17>" + goldPay + "金币</font>膨胀奖励？"));

        clickListener = listener;
    }
}
