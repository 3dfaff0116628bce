/*
 * Manages QQ and WeChat sign-in through a lazily created singleton. Each outcome is posted as a
 * QQMiniGameLoginResultEvent on the default EventBus: 1 for success, 2 for failure, 3 for cancel
 * and 5 when the client app is missing. init must run first: it creates the Tencent instance with
 * its listener and registers the WeChat API, and later calls report 2 when these are absent. A
 * successful QQ login also forwards the raw response to QQMiniGameManager with the activity saved
 * at login time.
 */
package app.config;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import aq.ToastUtils;

import event.EventBus;

import com.a3733.gamebox.R;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqminisdk.event.QQMiniGameLoginResultEvent;
import com.tencent.qqminisdk.manager.QQMiniGameManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class LoginManager {

    public final String tag = LoginManager.class.getSimpleName();

    public boolean initialized = false;

    public String qqAppId;

    public Tencent tencent;
    public String qqScope;

    public IUiListener qqListener;
    /**
     * The activity that started the current QQ login; weak, so a finished one is not kept.
     */
    public WeakReference<Activity> loginActivity;
    public IUiListener qqListenerGetter;
    public String wxAppId;
    public IWXAPI wxApi;

    /**
     * wxApi must already exist from initWx. When the client is installed but reports an API level
     * below the threshold, nothing happens.
     */
    public void openCustomerService(Activity activity) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(activity, activity.getString(R.string.wechat_client_is_not_installed));
        } else if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";    // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";    // 客服URL
            wxApi.sendReq(req);
        }
    }

    public String wxAppSecret;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile LoginManager instance;

    public IUiListener getQqListener() {
        return qqListener;
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Exceptions here are only logged and may leave tencent unset, in which case loginQq reports
     * 2.
     */
    public final void initQq(Activity activity) {
        try {
            tencent = Tencent.createInstance(AppConfig.getInstance().getQqAppId(), activity.getApplicationContext());
            Tencent.setIsPermissionGranted(true);
            qqScope = "all";

            qqListener = new IUiListener() {
                @Override
                public void onCancel() {
                    Log.e(tag, "onCancel");
                    postResult(3);
                }

                @Override
                public void onComplete(Object o) {
                    Log.e(tag, "onComplete");
                    try {
                        // Only a ret of 0 counts as success; a JSON error is logged and posts no
                        // result at all.
                        if (((JSONObject) o).getInt("ret") == 0) {
                            QQMiniGameManager.get().upQQMiniGameOpenLoginInfo(loginActivity.get(),o.toString(),"");
                            postResult(1);
                        } else {
                            postResult(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e(tag, "onError=" + uiError.toString());
                    postResult(2);
                }

                // Warnings are only logged and post no result.
                @Override
                public void onWarning(int i) {
                    Log.e(tag, "onWarning=" + i);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because initialized is checked here, calling this before init has set the flag posts 2
     * instead of registering.
     */
    public final void initWx(Activity activity) {
        if (initialized) {
            String wxAppId = AppConfig.getInstance().getWxAppId();
            wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
            wxApi.registerApp(wxAppId);
        } else {
            postResult(2);
        }
    }

    /**
     * The flag is set before the two setup steps, which initWx depends on. Repeated calls do
     * nothing, and the flag stays set even if QQ setup throws, so setup is not retried.
     */
    public void init(Activity activity) {
        if (!initialized) {
            initialized = true;
            initQq(activity);
            initWx(activity);
        }

    }

    public void loginQq(Activity activity) {
        if (tencent == null) {
            postResult(2);
            return;
        }
        if (!tencent.isQQInstalled(activity)) {
            postResult(5);
            ToastUtils.show(activity, activity.getString(R.string.qq_client_is_not_installed));
            return;
        }
        // A login starts only when there is no valid session; with a valid session the call
        // reports 2 instead. The weak activity reference is saved before login so the completion
        // listener can reach it.
        if (!tencent.isSessionValid() && initialized) {
            loginActivity = new WeakReference<>(activity);
            tencent.login(activity, qqScope, qqListener);
        } else {
            postResult(2);
        }
    }

    public void loginWechat(Activity activity) {
        sendWechatAuth(activity, 0);
    }

    public void sendWechatAuth(final Activity activity, int accreditType) {
        if (wxApi == null) {
            postResult(2);
        } else if (!wxApi.isWXAppInstalled()) {
            postResult(5);
            ToastUtils.show(activity, activity.getString(R.string.wechat_client_is_not_installed));
        } else {
            // The authorization type is stored in a static field of WXEntryActivity before the
            // request is sent; loginWechat passes 0.
            WXEntryActivity.accreditType = accreditType;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            wxApi.sendReq(req);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; posting delivers the event after the current call returns.
     */
    public void postResult(int result) {
        new Handler().post(() -> postLoginResult(result));
    }

    public static void postLoginResult(int result) {
        EventBus.getDefault().post(new QQMiniGameLoginResultEvent(result));
    }

}
