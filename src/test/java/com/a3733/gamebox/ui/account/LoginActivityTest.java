/*
 * Drives the login screen and the API client under Robolectric against the local server the rule
 * provides. It checks the success path (result code, user gold, one login event) and the refusal
 * paths that leave the screen open.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import b3.UserManager;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;

import event.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Builds a fresh activity through its full lifecycle, fills both fields and clicks login. The
     * server's reply arrives asynchronously, so callers must wait before asserting anything the
     * server decides.
     */
    private LoginActivity submit(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void rightPasswordSignsInPostsLoginEventAndReturnsOk() {
        List<Object> events = new ArrayList<>();
        Disposable d = EventBus.getDefault().toObservable(UserManager.LoginEvent.class).subscribe(events::add);
        LoginActivity activity = submit("player", "123456");
        // The activity finishes only once the reply has been handled. Disposing right after keeps
        // this subscriber from catching events posted by later tests.
        GameboxServer.await(activity::isFinishing);
        EventBus.dispose(d);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // 1000 matches the gold of the server's first user, so this shows the user was loaded from
        // the login reply.
        assertEquals(1000, UserManager.getInstance().getUser().getGold());
        assertEquals(1, events.size());
    }

    @Test
    public void wrongPasswordOrEmptyFieldsStayOnTheScreenWithTheReason() {
        LoginActivity activity = submit("player", "bad");
        GameboxServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing() || UserManager.getInstance().isLogin());

        // An empty password is asserted on without waiting, so this check must happen on the
        // device before any request.
        submit("player", "");
        assertEquals(activity.getString(R.string.please_enter_account_and_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestToAServerThatIsDownReachesOnNg() {
        rule.server.stop();
        // A one-element array lets the anonymous callback write the result. 0 means neither
        // callback has run yet, and that is the state the wait below polls on.
        int[] code = {0};
        ApiClient.getInstance().logout(null, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                code[0] = 1;
            }

            @Override
            public void onNg(int errorCode, String msg) {
                code[0] = errorCode;
            }
        });
        GameboxServer.await(() -> code[0] != 0);
        assertEquals(ApiClient.CODE_FAILED, code[0]);
        assertTrue(rule.server != null);
    }
}
