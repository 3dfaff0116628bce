/*
 * Shows the outcome of a voucher exchange in one shared layout that holds a success block and a
 * message line. One constructor takes the game and the exchange response and lets
 * showExchangeResult pick which part to show from the response code. The other shows only the
 * given message. Both bind the layout before touching views and end by wiring the confirm button,
 * which just dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.DateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TransFormExchangeDialog extends Dialog {
    @BindView(R.id.tvExChangeResult)
    TextView tvExChangeResult;
    @BindView(R.id.tvExchangeTime)
    TextView tvExchangeTime;
    @BindView(R.id.tvExChangeKnow)
    TextView tvExChangeKnow;
    @BindView(R.id.tvExchangeMsg)//兑换失败，需要提示信息
    TextView tvExchangeMsg;
    @BindView(R.id.llExchangeSuccess)
    LinearLayout llExchangeSuccess;

    //兑换成功，展示提示文案
    public TransFormExchangeDialog(@NonNull Activity activity,BeanGame game, JBeanTransFormExChange bean) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.dialog_trans_form_exchange, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // bean must not be null, since showExchangeResult reads its code straight away; game may
        // be null.
        showExchangeResult(game,bean);
        //确认按钮
        initKnowButton();
    }

    /**
     * Message-only form: hides the success block and shows msg as given.
     */
    public TransFormExchangeDialog(@NonNull Activity activity,String msg) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.dialog_trans_form_exchange, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        llExchangeSuccess.setVisibility(View.GONE);
        tvExchangeMsg.setVisibility(View.VISIBLE);
        tvExchangeMsg.setText(msg);
        //确认按钮
        initKnowButton();

    }

    /**
     * throttleFirst keeps only the first tap in each 1000 ms, so repeated taps dismiss once.
     */
    private void initKnowButton() {
        RxView.clicks(tvExChangeKnow)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();

                    }
                });
    }

    private void showExchangeResult(BeanGame game, JBeanTransFormExChange bean) {
        // Codes other than 0, 1 and 2 change neither view, so the layout's default visibility
        // remains.
        switch (bean.getCode()) {
            case 0://提示错误文案
                llExchangeSuccess.setVisibility(View.GONE);
                tvExchangeMsg.setVisibility(View.VISIBLE);
                tvExchangeMsg.setText(bean.getMsg());
                break;
            case 1://兑换成功
            // Codes 1 and 2 are handled the same way, as a success.
            case 2:
                llExchangeSuccess.setVisibility(View.VISIBLE);
                tvExchangeMsg.setVisibility(View.GONE);
                JBeanTransFormExChange.DataBean data = bean.getData();
                // With no data the success block is shown with whatever text the layout already
                // holds.
                if (data != null) {
                    long expireTime = data.getExpireTime();
                    String money = data.getMoney();
                    String reachMoney = data.getReachMoney();
                    String detail = null;
                    // detail stays null when the game or its title is missing, so the result line
                    // ends up empty. With title "X", reachMoney "100" and money "10" it reads
                    // 已成功兑换《X》单笔充值满100减10元代金券.
                    if(game != null ){
                        String title = game.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            detail = "已成功兑换《" + title + "》单笔充值满" + reachMoney + "减" + money + "元代金券";
                        }
                    }

                    // expireTime is formatted with DateUtil's DATE_FORMAT after the fixed validity
                    // prefix.
                    String time ="代金券有效期至: " + DateUtil.format(expireTime, DateUtil.DATE_FORMAT);

                    tvExChangeResult.setText(detail);
                    tvExchangeTime.setText(time);

                }

                break;
        }

    }
}
