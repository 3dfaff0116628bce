/*
 * Wraps the follow and unfollow API calls with a loading indicator and a result toast, and gives
 * admins a two-item moderation menu for a comment. follow and unfollow delegate to doFollow and
 * doUnfollow. Each shows the loading view and calls the shared ApiClient. On success it reports
 * the server's code with TYPE_FOLLOW or TYPE_UNFOLLOW, so one ResultCallback can serve both
 * actions. The menu hands the chosen index to CommentMenuListener.
 */
package app.config;

import android.app.Activity;

import aq.ImageCacheUtil;
import aq.ToastUtils;
import aq.DialogUtil;

import b3.UserManager;

import bw.ApiClient;
import bw.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;

public class CommentActions {

    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_UNFOLLOW = 1;

    /**
     * Receives the server's result code and which action produced it, one of TYPE_FOLLOW or
     * TYPE_UNFOLLOW.
     */
    public interface ResultCallback {
        void onResult(int code, int type);
    }

    public static void follow(String userId, Activity activity, ResultCallback callback) {
        doFollow(userId, activity, callback);
    }

    public static void unfollow(String userId, Activity activity, ResultCallback callback) {
        doUnfollow(userId, activity, callback);
    }

    public static void doFollow(String userId, final Activity activity, final ResultCallback callback) {
        ImageCacheUtil.showLoading(activity);
        ApiClient.getInstance().follow(userId, activity, new ApiCallback<JBeanBase>() {
            // On failure only the loading indicator is dismissed; no toast is shown and the
            // callback is not invoked.
            @Override
            public void onNg(int code, String msg) {
                ImageCacheUtil.dismissLoading();
            }

            // The indicator is dismissed before the toast appears; the callback is optional and
            // skipped when null.
            @Override
            public void onOk(JBeanBase jBeanBase) {
                ImageCacheUtil.dismissLoading();
                ToastUtils.show(activity, jBeanBase.getMsg());
                if (callback != null) {
                    callback.onResult(jBeanBase.getCode(), TYPE_FOLLOW);
                }
            }

        });
    }

    public static void doUnfollow(String userId, final Activity activity, final ResultCallback callback) {
        ImageCacheUtil.showLoading(activity);
        ApiClient.getInstance().unfollow(userId, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                ImageCacheUtil.dismissLoading();
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                ImageCacheUtil.dismissLoading();
                ToastUtils.show(activity, jBeanBase.getMsg());
                if (callback != null) {
                    callback.onResult(jBeanBase.getCode(), TYPE_UNFOLLOW);
                }
            }

        });
    }

    public static void showCommentMenu(Activity activity, BeanComment comment, ResultCallback callback) {
        UserManager userManager = UserManager.getInstance();
        // Nothing is shown unless the current user is an admin and the comment is non-null. The
        // item order matters because CommentMenuListener maps index 0 to avatar deletion and index
        // 1 to comment deletion.
        if (userManager.isAdmin() && comment != null) {
            DialogUtil.showItems(activity, new String[]{activity.getString(R.string.delete_avatar),
                    activity.getString(R.string.delete_comment)}, new CommentMenuListener(comment, activity, callback));
        }
    }

}
