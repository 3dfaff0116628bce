/*
 * Tells the user that a game must be downloaded or opened first, and lets them act on it through a
 * DownloadButton set up for the given game. The constructor picks the message from type, and the
 * button label from the game's download link and installed state. The visible tv_btn forwards its
 * click to mDownloadButton and then dismisses; btnCancel only dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import aq.ClickUtils;
import util.ScreenUtils;

import bm.PackageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangePropTipDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView btn;
    @BindView(R.id.mDownloadButton)
    DownloadButton mDownloadButton;

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * beanGame is used directly, so it must not be null.
     */
    public ExchangePropTipDialog(@NonNull Activity activity, int type,BeanGame beanGame) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_exchange_prop_tip, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);

        setCancelable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is the screen width less 70 dp, the height wraps the content and the dialog is
        // centered; setAttributes pushes these changes to the window.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dp2px(70.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);


        // Initialised here because tv_btn later relies on this button's own click handling.
        mDownloadButton.init(activity, beanGame);

        // type 1 gives the no-role-created message; any other value gives the download-and-log-in
        // message.
        tvContent.setText(type == 1 ? "抱歉，您当前尚未创建角色，请\n先下载游戏并创建角色~" : "使用需登录游戏，领取前请先下载安装～");
        tvTitle.setText("提示");
        // The label is 打开游戏 when the game has no download link or its package is already
        // installed, otherwise 下载游戏.
        btn.setText(TextUtils.isEmpty(beanGame.getDownA()) || PackageUtils.INSTANCE.isInstalled(activity, beanGame.getPackageName()) ?  "打开游戏" : "下载游戏");

    }

    @OnClick({R.id.btnCancel, R.id.tv_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.btnCancel: {
                dismiss();
                break;
            }
          case R.id.tv_btn: {
                // Hands the action to the DownloadButton's own click behaviour, then closes the
                // tip.
                mDownloadButton.performClick();
                dismiss();
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
