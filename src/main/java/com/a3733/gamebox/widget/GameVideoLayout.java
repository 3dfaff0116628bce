/*
 * Shows a game-detail block that previews up to two of a game's videos with thumbnails and titles
 * next to the total count, and hides itself when the list is empty. Each constructor inflates
 * game_video_layout into this view and binds the fields. init binds one or two tiles, then sets up
 * throttled clicks. The more area opens GameDetailVideoActivity for the game, and each tile opens
 * VideoRecommendByIdActivity at its index with an item built from the game and that video's URL.
 * If either title wraps past one line, both titles are set to 58dp wide.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.ui.game.GameDetailVideoActivity;
import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameVideoLayout extends RelativeLayout {

    @BindView(R.id.tvVideoSum)
    TextView tvVideoSum;
    @BindView(R.id.cvVideo)
    View cvVideo;
    @BindView(R.id.imgThumb)
    ImageView imgThumb;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.cvVideoTwo)
    View cvVideoTwo;
    @BindView(R.id.imgThumbTwo)
    ImageView imgThumbTwo;
    @BindView(R.id.tvVideoTitleTwo)
    TextView tvVideoTitleTwo;
    @BindView(R.id.llVideoMore)
    View llVideoMore;

    public GameVideoLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public final void bindViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.game_video_layout, this));
    }

    //adjust tvVideoTitle,tvVideoTitleTwo两个视频的宽度一致
    public final void adjustTitleWidth() {
        // Both titles get the same fixed 58dp; the null checks let the method run even if either
        // view was not bound.
        int titleWidth = ScreenUtils.dp(58);
        if (tvVideoTitle != null) {
            ScreenUtils.setWidth(tvVideoTitle, titleWidth);
        }
        if (tvVideoTitleTwo != null) {
            ScreenUtils.setWidth(tvVideoTitleTwo, titleWidth);
        }
    }

    //我们要回调这个tvVideoTitle和tvVideoTitleTwo，当一行不够两行时，就要刷新这个两个tv的width
    public final void bindVideoItem(final Activity context, final JBeanGameDetail.VideoBean.ListBean item,
                               ImageView imgThumb, final TextView title) {
        // The thumbnail loads with ratio 1 and a placeholder shape. The line-count check is
        // posted, so it runs later on the UI thread, after the setText below.
        ImageLoader.loadImageWithRatio(context, item.getSnapshot(), imgThumb, 1, R.drawable.shape_place_holder);
        title.post(new Runnable() {
            @Override
            public void run() {
                if (title.getLineCount() > 1) {
                    adjustTitleWidth();
                }
            }
        });
        title.setText(item.getTitle());
    }

    /**
     * Builds a fresh list item holding only the game and this video's URL. The constant 3 is
     * passed through unchanged, and index is 0 or 1 for the tile that was tapped.
     */
    public final void startVideoRecommend(Activity context, int index, BeanGame game,
                                     JBeanGameDetail.VideoBean.ListBean video) {
        JBeanVideoRecommendById.DataBean.ListBean item = new JBeanVideoRecommendById.DataBean.ListBean();
        item.setGameInfo(game);
        item.setUrl(video.getUrl());
        VideoRecommendByIdActivity.start(context, 3, index, item);
    }

    /**
     * data and data.getVideo() must be non-null; only the list itself is checked for null or
     * empty.
     */
    public void init(final Activity context, final JBeanGameDetail.DataBean data) {

        final List<JBeanGameDetail.VideoBean.ListBean> videoItems = data.getVideo().getList();
        if (videoItems == null || videoItems.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Shows the bean's total, which can be larger than the two tiles shown.
        tvVideoSum.setText(String.valueOf(data.getVideo().getTotal()));

        // With one video the second tile is INVISIBLE, so it keeps its space. With two or more,
        // the first two are bound and the rest count only through the total.
        if (videoItems.size() == 1) {
            bindVideoItem(context, videoItems.get(0), imgThumb, tvVideoTitle);
            cvVideoTwo.setVisibility(INVISIBLE);
        }else if (videoItems.size() >= 2) {
            bindVideoItem(context, videoItems.get(0), imgThumb, tvVideoTitle);
            bindVideoItem(context, videoItems.get(1), imgThumbTwo, tvVideoTitleTwo);
            cvVideoTwo.setVisibility(VISIBLE);
        }

        RxView.clicks(llVideoMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailVideoActivity.start(context, data.getDetail());
            }
        });
        RxView.clicks(cvVideo).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startVideoRecommend(context, 0, data.getDetail(), videoItems.get(0));
            }
        });
        RxView.clicks(cvVideoTwo).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The size check keeps index 1 from being read when the list holds a single video.
                if (videoItems.size() >= 2) {
                    startVideoRecommend(context, 1, data.getDetail(), videoItems.get(1));
                }
            }
        });
    }
}
