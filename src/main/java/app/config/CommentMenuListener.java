/*
 * Handles a choice from the admin comment menu by opening a confirmation dialog for the matching
 * deletion. Index 0 asks to delete the comment author's avatar and index 1 asks to delete the
 * comment. The listener passes itself to the confirm listener, so that listener can reach the
 * comment, activity and callback held in its fields.
 */
package app.config;

import android.app.Activity;
import android.content.DialogInterface;

import aq.DialogUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentMenuListener implements DialogInterface.OnClickListener{

    public final BeanComment comment;
    public final Activity activity;
    public final CommentActions.ResultCallback callback;

    public CommentMenuListener(BeanComment comment, Activity activity, CommentActions.ResultCallback callback) {
        this.comment = comment;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case 0:
                // Avatar deletion needs the comment's user; without one no dialog opens, and the
                // analytics call runs before the early return so the click is still tracked
                // exactly once.
                final BeanUser user = comment.getUser();
                if (user == null) {
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                    return;
                }
                DeleteAvatarConfirmListener deleteAvatarListener = new DeleteAvatarConfirmListener(this, user);
                DialogUtil.showConfirm(activity, activity.getString(R.string.confirm_to_delete_user_avatar), deleteAvatarListener);
                break;
            case 1:
                DeleteCommentConfirmListener deleteCommentListener = new DeleteCommentConfirmListener(this);
                DialogUtil.showConfirm(activity, activity.getString(R.string.confirm_to_delete_this_comment), deleteCommentListener);
                break;
        }
        // Any other index opens nothing and is only tracked.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

}
