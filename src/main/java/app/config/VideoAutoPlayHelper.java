/*
 * Starts auto-play for the video item a vertical list has settled on by finding the last
 * completely visible item and playing its JCVideoPlayerInner when the network allows.
 * attachScrollListener runs this search each time scrolling stops. It keeps the returned position
 * so the same item is not restarted. playVisibleVideo forces one play attempt for the current
 * view.
 */
package app.config;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aq.NetworkUtil;

import b3.SettingManager;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class VideoAutoPlayHelper {

    public static int autoPlayVideo(Context context, LinearLayoutManager layoutManager, int lastPlayingPosition, boolean forcePlay) {
        return findVideoToPlay(context, layoutManager, lastPlayingPosition, forcePlay);
    }

    public static void attachScrollListener(Context context, HMRecyclerView hmRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) hmRecyclerView.getLayoutManager();
        hmRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener memory of the last chosen position; it starts at -1, before any item
            // has been chosen.
            public int lastPlayingPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastPlayingPosition = autoPlayVideo(context, layoutManager, lastPlayingPosition, false);
                }
            }

        });
    }

    public static void playVisibleVideo(Context context, HMRecyclerView hmRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) hmRecyclerView.getLayoutManager();
        int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // forcePlay is true, so the passed position does not affect the decision, and the returned
        // position is not kept.
        findVideoToPlay(context, layoutManager, lastCompletelyVisiblePosition, true);
    }

    /**
     * Returns the chosen position even when nothing starts, or -1 without a layout manager. Play
     * is attempted when forcePlay is set or the position changed, the item has a visible player,
     * and the device is on Wi-Fi or on mobile data with auto-play enabled in settings.
     */
    public static int findVideoToPlay(Context context, LinearLayoutManager layoutManager,
                                       int lastPlayingPosition, boolean forcePlay) {
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // At the top of the list, a first item that has a player and sits at y 0 wins over the
            // last completely visible one; with items 0 to 2 fully shown, the target becomes 0
            // instead of 2.
            if (firstVisiblePosition == 0) {
                View firstView = layoutManager.getChildAt(0);
                View firstVideoPlayer = firstView.findViewById(R.id.videoPlayer);
                if (firstVideoPlayer != null && firstView.getY() == 0) {
                    lastCompletelyVisiblePosition = 0;
                }
            }

            View completelyVisibleView = layoutManager.findViewByPosition(lastCompletelyVisiblePosition);
            if (completelyVisibleView != null) {
                // If the chosen item has no player, the item above it is used instead, once; for
                // example 5 becomes 4, while position 0 stays 0.
                if (completelyVisibleView.findViewById(R.id.videoPlayer) == null) {
                    if (lastCompletelyVisiblePosition - 1 >= 0) {
                        lastCompletelyVisiblePosition--;
                    }
                }
                if (forcePlay || lastPlayingPosition != lastCompletelyVisiblePosition) { // 请求播放视频
                    View itemView = layoutManager.findViewByPosition(lastCompletelyVisiblePosition);
                    // The instanceof check also rules out a missing player view, since null is
                    // never an instance.
                    if (itemView != null && itemView.findViewById(R.id.videoPlayer) instanceof JCVideoPlayerInner) {
                        JCVideoPlayerInner jcVideoPlayer = itemView.findViewById(R.id.videoPlayer);
                        if (jcVideoPlayer != null && jcVideoPlayer.getVisibility() == View.VISIBLE) {
                            boolean isNetWifi = NetworkUtil.isWifi(context);
                            boolean isNetMobile = NetworkUtil.isMobile(context);
                            boolean is4GPlay = SettingManager.getInstance().isMobileNetAutoPlay();
                            if ((isNetMobile && is4GPlay) || isNetWifi) {
                                jcVideoPlayer.startVideo();
                            }
                        }
                    }
                }
            }
            return lastCompletelyVisiblePosition;
        }
        return -1;
    }

}
