/*
 * Sends one transfer application. startForResult packs the game id and rule id into the intent.
 * onSubmit reads them back, adds the four trimmed field texts and sends everything in a single
 * request. A failure leaves the form as typed and shows the server's message.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import api.ApiCallback;
import api.ApiClient;

import aq.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The application for a transfer scheme of a game: the applicant's area/server, role name, role id
 * and QQ. On success the centre is told ("trans_form") to show its records, and the screen returns
 * RESULT_OK, which closes the scheme screen too.
 */
public class ZhuanyouApplyActivity extends BaseActivity {
    /**
     * The calling screen compares the request code in onActivityResult with this value to
     * recognise this screen's result.
     */
    public static final int REQUEST_APPLY = 1002;
    private static final String EXTRA_GAME_ID = "GAME_ID";
    private static final String EXTRA_RULE_ID = "RULE_ID";

    @BindView(R.id.etAreaServer)
    EditText etAreaServer;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etRoleId)
    EditText etRoleId;
    @BindView(R.id.etQq)
    EditText etQq;

    public static void startForResult(Activity activity, String gameId, int ruleId) {
        Intent intent = new Intent(activity, ZhuanyouApplyActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        // The rule id is an int extra. onSubmit reads it with a default of 0 when it is missing.
        intent.putExtra(EXTRA_RULE_ID, ruleId);
        activity.startActivityForResult(intent, REQUEST_APPLY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanyou_apply;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.zhuanyou_apply);
        super.initToolbar(toolbar);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        // Fields are trimmed but not checked here, so blank ones are sent as empty strings. Each
        // tap sends a new request.
        ApiClient.getInstance().submitZhuanyou(this, getIntent().getStringExtra(EXTRA_GAME_ID),
                getIntent().getIntExtra(EXTRA_RULE_ID, 0), etAreaServer.getText().toString().trim(),
                etRoleName.getText().toString().trim(), etRoleId.getText().toString().trim(),
                etQq.getText().toString().trim(), new ApiCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase result) {
                        // The event is the plain String "trans_form", so only subscribers that ask
                        // EventBus for String events see it.
                        EventBus.getDefault().post("trans_form");
                        // The result is set before finish() so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // The screen stays open with its input kept, so the user can correct it
                        // and send again.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
