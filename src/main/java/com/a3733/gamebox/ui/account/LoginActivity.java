/*
 * Reads the account trimmed and the password as typed, refuses with a toast when either is empty,
 * and otherwise sends both to ApiClient.login. On success the returned user data goes to
 * UserManager, the result is set to RESULT_OK and the screen closes; on failure the server's
 * message is toasted and the screen stays for another try. start opens it with no result expected,
 * and startForResult uses REQUEST_LOGIN.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import api.ApiCallback;
import api.ApiClient;

import aq.ToastUtils;

import b3.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * Sign-in with account and password. The server checks them; the user is kept by UserManager and
 * the screen returns RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
    /**
     * A list screen started for this result reloads its list after the sign-in.
     */
    public static final int REQUEST_LOGIN = 1001;

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.login);
        super.initToolbar(toolbar);
    }

    @OnClick(R.id.btnLogin)
    public void onLogin() {
        String account = etAccount.getText().toString().trim();
        // The password is not trimmed, so spaces the user typed are sent as part of it.
        String password = etPassword.getText().toString();
        // Checked before any request, so empty input never reaches the server.
        if (isEmpty(account) || isEmpty(password)) {
            ToastUtils.show(this, getString(R.string.please_enter_account_and_password));
            return;
        }
        ApiClient.getInstance().login(this, account, password, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                // The user is stored before the screen closes, so the caller sees it as soon as it
                // gets the result.
                UserManager.getInstance().setUser(result.getData());
                // setResult comes before finish so the caller receives RESULT_OK; a screen closed
                // any other way returns RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }
}
