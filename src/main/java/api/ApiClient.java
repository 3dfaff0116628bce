/*
 * Every endpoint method funnels into post, which builds the form, enqueues it on the shared OkHttp
 * client and returns at once. OkHttp answers on its own thread. onResponse parses the body with
 * Gson into the requested bean type, and deliver moves the reply to the main looper and checks the
 * screen before any callback runs. The singleton holds one client, one Gson and one main-thread
 * Handler for all calls. getZhuanyouBalance wraps its callback so that ImageCacheUtil's loading
 * dialog closes on either reply.
 */
package api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import aq.ActivityUtils;
import aq.ImageCacheUtil;

import b3.UserManager;

import bw.UrlConfig;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanConfig;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanVersion;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.bean.JBeanZhuanyouGame;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server: each request POSTs form fields, with the signed-in user's token, to the
 * server's API (bw.UrlConfig) and hands the JSON reply to its callback on the main thread, onOk
 * for CODE_OK and onNg(code, msg) for another code or a failed request. Replies for a screen that
 * has gone are dropped.
 */
public class ApiClient {
    /**
     * CODE_OK is the server's success value in a reply's code field. CODE_FAILED is what onNg gets
     * when no parsable reply arrived at all, with the HTTP status or the network message.
     */
    public static final int CODE_OK = 1;
    public static final int CODE_FAILED = -1;
    private static final ApiClient INSTANCE = new ApiClient();
    /**
     * One client serves every call, so all requests share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * fields are name, value pairs.
     */
    public <T extends JBeanBase> void post(Activity activity, String path, Class<T> type, ApiCallback<T> callback, Object... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // The user is read when the request is built, so UserManager.logout's own request still
        // carries the token it is ending; signed-out requests go without one.
        BeanUser user = UserManager.getInstance().getUser();
        if (user != null) {
            form.add("token", user.getToken());
        }
        // Fields are read two at a time and an odd last item is skipped. String.valueOf turns
        // numbers into text, so "page", 2 sends page=2.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(String.valueOf(fields[i]), String.valueOf(fields[i + 1]));
        }
        // The path is appended to UrlConfig's api/ root, so "user/login" goes to the base plus
        // api/user/login.
        Request request = new Request.Builder().url(UrlConfig.Companion.getApiUrl() + path).post(form.build()).build();
        // enqueue returns at once; the two callbacks below run on an OkHttp worker thread, never
        // on the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // No connection, a timeout or a cancelled call all end here with CODE_FAILED and a
                // fixed network-failure message.
                deliver(activity, () -> callback.onNg(CODE_FAILED, "网络连接失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                T bean = null;
                try {
                    // A non-2xx status leaves bean null and is reported below together with that
                    // status.
                    if (response.isSuccessful()) {
                        // body().string() reads the whole reply. Gson gives null for an empty
                        // body, which also ends up as a server error.
                        bean = gson.fromJson(response.body().string(), type);
                    }
                } catch (IOException | RuntimeException ignored) {
                    // an unreadable reply counts as a failed request
                } finally {
                    // Closing in finally frees the connection whatever the parse did;
                    // response.code() is still read after this, for the error message.
                    response.close();
                }
                // A final copy is needed, because the lambdas below can only capture effectively
                // final locals.
                T result = bean;
                if (result == null) {
                    deliver(activity, () -> callback.onNg(CODE_FAILED, "服务器错误(" + response.code() + ")"));
                } else if (result.getCode() == CODE_OK) {
                    deliver(activity, () -> callback.onOk(result));
                } else {
                    deliver(activity, () -> callback.onNg(result.getCode(), result.getMsg()));
                }
            }
        });
    }

    /**
     * The destroyed check runs when the posted task runs, not when the reply arrived, so a screen
     * closed in between is still caught. A null activity ties no screen to the request, and then
     * the reply always runs.
     */
    private void deliver(Activity activity, Runnable reply) {
        mainHandler.post(() -> {
            if (activity == null || !ActivityUtils.isDestroyed(activity)) {
                reply.run();
            }
        });
    }

    public void login(Activity activity, String account, String password, ApiCallback<JBeanUser> callback) {
        post(activity, "user/login", JBeanUser.class, callback, "account", account, "password", password);
    }

    public void logout(Activity activity, ApiCallback<JBeanBase> callback) {
        post(activity, "user/logout", JBeanBase.class, callback);
    }

    public void getConfig(Activity activity, ApiCallback<JBeanConfig> callback) {
        post(activity, "config", JBeanConfig.class, callback);
    }

    /**
     * All the welfare sections, with the signed-in user's gold.
     */
    public void getWelfare(Activity activity, ApiCallback<JBeanWelfare> callback) {
        post(activity, "welfare/list", JBeanWelfare.class, callback);
    }

    /**
     * Claims a welfare task's gold for the signed-in user.
     */
    public void strategyAddGold(Activity activity, String taskId, ApiCallback<JBeanStrategyAddGold> callback) {
        post(activity, "welfare/addGold", JBeanStrategyAddGold.class, callback, "id", taskId);
    }

    public void getLatestVersion(Activity activity, ApiCallback<JBeanVersion> callback) {
        post(activity, "version/latest", JBeanVersion.class, callback);
    }

    public void getZhuanyouGames(Activity activity, int page, ApiCallback<JBeanZhuanyouGame> callback) {
        post(activity, "zhuanyou/games", JBeanZhuanyouGame.class, callback, "page", page);
    }

    public void getZhuanyouRule(Activity activity, String gameId, ApiCallback<JBeanZhuanyouRule> callback) {
        post(activity, "zhuanyou/rule", JBeanZhuanyouRule.class, callback, "gameId", gameId);
    }

    /**
     * showLoading: the loading dialog shows until the reply.
     */
    public void getZhuanyouBalance(Activity activity, boolean showLoading, ApiCallback<JBeanZhuanyouMyBalance> callback) {
        // The dialog opens on the caller's thread before the request. Each wrapped reply below
        // closes it before the caller's own callback runs.
        if (showLoading) {
            ImageCacheUtil.show(activity);
        }
        post(activity, "zhuanyou/balance", JBeanZhuanyouMyBalance.class, new ApiCallback<JBeanZhuanyouMyBalance>() {
            @Override
            public void onOk(JBeanZhuanyouMyBalance result) {
                ImageCacheUtil.dismiss();
                callback.onOk(result);
            }

            @Override
            public void onNg(int code, String msg) {
                ImageCacheUtil.dismiss();
                callback.onNg(code, msg);
            }
        });
    }

    public void submitZhuanyou(Activity activity, String gameId, int ruleId, String gameArea, String gameRoleName,
                               String gameRoleId, String contact, ApiCallback<JBeanBase> callback) {
        // ruleId is an int and is sent as its decimal text, like the page fields.
        post(activity, "zhuanyou/submit", JBeanBase.class, callback, "gameId", gameId, "ruleId", ruleId, "gameArea", gameArea,
                "gameRoleName", gameRoleName, "gameRoleId", gameRoleId, "contact", contact);
    }

    public void getZhuanyouRecords(Activity activity, int page, ApiCallback<JBeanZhuanyouRecord> callback) {
        post(activity, "zhuanyou/records", JBeanZhuanyouRecord.class, callback, "page", page);
    }

    public void getZhuanyouRecordSum(Activity activity, String id, ApiCallback<JBeanZhuanyouRecordSum> callback) {
        post(activity, "zhuanyou/record_sum", JBeanZhuanyouRecordSum.class, callback, "id", id);
    }

    public void requestGoldDial(Activity activity, ApiCallback<JBeanGoldDial> callback) {
        post(activity, "gold/dial", JBeanGoldDial.class, callback);
    }

    public void requestGoldWon(Activity activity, ApiCallback<JBeanGoldWon> callback) {
        post(activity, "gold/won", JBeanGoldWon.class, callback);
    }

    /**
     * type: 1 a single draw, 2 ten draws, 3 a free draw, 4 claim the bless box.
     */
    public void requestGoldRaffle(Activity activity, int type, ApiCallback<JBeanGoldRaffle> callback) {
        post(activity, "gold/raffle", JBeanGoldRaffle.class, callback, "type", type);
    }
}
