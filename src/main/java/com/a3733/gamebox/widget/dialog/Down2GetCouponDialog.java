/*
 * Shows a coupon-won message in an untitled dialog 80% of the display wide, closed by btnClose, by
 * a touch outside or by back.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.UserHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Down2GetCouponDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.btnClose)
    Button btnClose;

    public Down2GetCouponDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.down2_dialog_coupon_get);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        // Width is 80% of the display width in pixels, cast down: a 1080 px wide display gives 864
        // px.
        getWindow().getAttributes().width = (int) (0.8 * activity.getResources().getDisplayMetrics().widthPixels);

        ButterKnife.bind(this, this);

        setCancelable(true);
    }


    @OnClick({R.id.btnClose})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Uses UserHelper's fast-click check rather than ClickUtils; a fast click is only tracked.
        if (UserHelper.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.btnClose: {
                dismiss();
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * money is concatenated into the HTML as is, between the fixed prefix and suffix, and only the
     * ￥ sign with the amount is drawn in #FF5D17; for money "5" the text reads 恭喜你获得￥5代金券.
     */
    public void setCouponMoney(String money) {
        tvCoupon.setText(Html.fromHtml("恭喜你获得<font color=#FF5D17>￥" + money + "</font>代金券"));
    }
}
