/*
 * A single in-memory user field backs isLogin and getUser, and ApiClient reads it for each
 * request's token. setUser posts LoginEvent on every call.
 */
package b3;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;

import event.EventBus;

/**
 * The signed-in user. A sign-in posts LoginEvent on the bus; logout signs out at the server and
 * here.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private BeanUser user;

    public static class LoginEvent {
    }

    public interface LogoutCallback {
        void onLogout();
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * True whenever a user object is set, whatever its token holds.
     */
    public boolean isLogin() {
        return user != null;
    }

    /**
     * The signed-in user, or null.
     */
    public BeanUser getUser() {
        return user;
    }

    public void setUser(BeanUser user) {
        this.user = user;
        EventBus.getDefault().post(new LoginEvent());
    }

    public void logout(LogoutCallback callback) {
        // With a null activity the reply is never dropped. The user is cleared only in the reply,
        // so the logout request still carries the token.
        ApiClient.getInstance().logout(null, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                user = null;
                callback.onLogout();
            }

            @Override
            public void onNg(int code, String msg) {
                // signed out here even when the server can't be reached
                onOk(null);
            }
        });
    }
}
