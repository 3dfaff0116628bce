/*
 * Lists coupons in a non-cancelable dialog whose list height is fixed from the item count. The
 * close icon is its only built-in way out. setGetMode switches the title and description to
 * receiving mode and shows btnGet with the caller's listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GetPushCouponAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GetCouponDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.btnGet)
    TextView btnGet;

    public GetPushCouponAdapter adapter;

    public GetCouponDialog(@NonNull Context context) {
        super(context);
        // Back and outside touches do not close it; only ivClose or the caller can.
        setCancelable(false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_get_coupon, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // repeated taps dismiss once.
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // The context is cast to Activity, so any other Context throws ClassCastException.
        adapter = new GetPushCouponAdapter((Activity) context);
        recyclerView.setAdapter(adapter);
    }

    public void setCouponList(List<BeanCoupon> couponList) {
        // Item height is 71 dp. One coupon gives 71 dp and two give 142 dp. Three or more, and
        // also zero, give 2.4 × 71 dp, cast down, so a third item shows cut off.
        int itemHeight = ScreenUtils.dp2px(71.0F);
        int count = couponList.size();
        int listHeight;
        if (count == 1) {
            listHeight = itemHeight;
        } else if (count == 2) {
            listHeight = itemHeight * 2;
        } else {
            listHeight = (int) (itemHeight * 2.4);
        }

        adapter.setItems(couponList);

        // The new height is written into the existing layout params, and requestLayout makes it
        // take effect.
        recyclerView.getLayoutParams().height = listHeight;
        recyclerView.requestLayout();
    }

    public void setGetMode(View.OnClickListener listener) {
        tvTitle.setText(R.string.receive_vouchers);
        tvDesc.setText(R.string.after_successful_receipt_of_securities);
        btnGet.setVisibility(View.VISIBLE);

        // Replaces any earlier listener on btnGet; the dialog does not dismiss itself on that
        // click.
        btnGet.setOnClickListener(listener);
    }

}
