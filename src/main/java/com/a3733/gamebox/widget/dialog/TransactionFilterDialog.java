/*
 * Shows a bottom-anchored filter sheet where the user picks a platform and a game category, then
 * reports both to the caller. The constructor binds the views, stores the incoming platformType
 * and status and checks the matching radio button. It then sizes the window, attaches listeners
 * and fetches categories. The radio group and the category adapter each update one field, and the
 * confirm button sends platformType and status together before dismissing.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.transaction.GameTypeFilterAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransactionFilterDialog extends Dialog {

    public interface OnFilterConfirmListener {
        void onFilterConfirm(int platformType, int gameType);
    }

    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbAndroid)
    RadioButton rbAndroid;
    @BindView(R.id.rbIOS)
    RadioButton rbIOS;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    private Activity activity;
    private OnFilterConfirmListener onFilterConfirmListener;
    private GameTypeFilterAdapter typeAdapter;

    /**
     * Id of the chosen game category, sent as gameType on confirm; 0 matches the prepended 全部
     * entry.
     */
    private int status = 0;
    /**
     * Platform code: 0 for all, 11 for Android, 12 for iOS, matching the radio buttons.
     */
    private int platformType = 0;

    public TransactionFilterDialog(@NonNull Activity activity, OnFilterConfirmListener listener, int status, int platformType) {
        // Uses the bottom dialog style; initWindow then pins the window to the bottom edge.
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.dialog_transaction_filter, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        onFilterConfirmListener = listener;

        this.status = status;
        this.platformType = platformType;

        // Any other code leaves every radio button unchecked. The change listener is attached
        // later, so this setChecked call fires no callback.
        switch (platformType) {
            case 0:
                rbAll.setChecked(true);
                break;
            case 11:
                rbAndroid.setChecked(true);
                break;
            case 12:
                rbIOS.setChecked(true);
                break;
        }

        setCanceledOnTouchOutside(true);
        initWindow();
        initListeners();
        // The category grid fills in asynchronously once the request returns.
        loadCategories();
    }

    private void loadCategories() {
        ApiClient.getInstance().getTradeCate(activity, new ApiCallback<JBeanTradeCate>() {
            @Override
            public void onOk(JBeanTradeCate bean) {
                List<BeanIdTitle> data = bean.getData();
                List<BeanIdTitle> list = new ArrayList<>();
                BeanIdTitle idTitle = new BeanIdTitle();
                // A local 全部 entry with id 0 is put first, so choosing it resets status to 0.
                idTitle.setId("0");
                idTitle.setTitle("全部");
                list.add(idTitle);
                list.addAll(data);

                typeAdapter = new GameTypeFilterAdapter(activity, new XiaoHaoGameType.OnGameTypeClickListener() {
                    @Override
                    public void onGameTypeClick(BeanIdTitle item) {
                        // Category ids must be decimal integers; any other id makes parseInt throw
                        // NumberFormatException.
                        status = Integer.parseInt(item.getId());
                    }
                });

                // The stored status is handed to the adapter before the items are added, so the
                // incoming category can be marked when the grid is filled.
                typeAdapter.setDefaultStatus(status);
                // Categories are laid out five per row.
                GridLayoutManager manager = new GridLayoutManager(activity, 5);
                rvCate.setLayoutManager(manager);
                rvCate.setAdapter(typeAdapter);
                typeAdapter.addItems(list, true);
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    private void initListeners() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three buttons leaves platformType unchanged.
                switch (checkedId) {
                    case R.id.rbAll:
                        platformType = 0;
                        break;
                    case R.id.rbAndroid:
                        platformType = 11;
                        break;
                    case R.id.rbIOS:
                        platformType = 12;
                        break;
                }
                // Reports the checked change to the Sensors Data auto-track helper.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        RxView.clicks(btnConfirm).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no listener, confirm only closes the sheet.
                        if (onFilterConfirmListener != null) {
                            onFilterConfirmListener.onFilterConfirm(platformType, status);
                        }
                        dismiss();
                    }
                });
        RxView.clicks(ivClose).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-width sheet at the bottom of the screen, as tall as its content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
