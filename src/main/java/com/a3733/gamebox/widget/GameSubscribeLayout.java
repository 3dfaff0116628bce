/*
 * Builds a horizontally scrolling strip of game tiles; each tile has an icon, a title, an optional
 * discount badge, an optional start-time label and an optional download button. The constructor
 * adds one horizontal LinearLayout as the scroll view's only child. init and initLimited each
 * clear it and add one item_game_subscribe tile per game, sized as a share of the screen width.
 * setShowTime and showDownLoadButton only set flags that are read while tiles are built, so they
 * must be called before init or initLimited. Each tile opens GameDetailActivity on a throttled
 * click and passes its icon view.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.DateUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSubscribeLayout extends HorizontalScrollView {

    /**
     * Cast from the constructor's context, so this view must be created with an Activity context
     * or construction throws ClassCastException.
     */
    public Activity activity;
    /**
     * Only child of the scroll view; its width wraps its content so the row can grow past the
     * screen and scroll.
     */
    public LinearLayout container;
    public boolean showTime = false;
    public boolean showDownloadButton = true;

    public GameSubscribeLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Uses four tiles per screen width.
     */
    public void init(List<BeanGame> data) {
        this.init(data, 4);
    }

    /**
     * showNum is the number of tiles per screen width and is a float, so a value such as 4.5 shows
     * four and a half tiles. A null list returns without clearing, so the old tiles stay; an empty
     * list clears them.
     */
    public void init(List<BeanGame> data, float showNum) {
        if (data == null) {
            return;
        }
        container.removeAllViews();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        for (final BeanGame game : data) {
            View view = View.inflate(getContext(), R.layout.item_game_subscribe, null);
            final ImageView ivIcon = view.findViewById(R.id.ivIcon);
            final TextView tvDiscount = view.findViewById(R.id.tvDiscount);

            String discount = game.getDiscount();
            // A missing discount makes the badge INVISIBLE rather than GONE, so it still takes up
            // its space in the tile.
            if (TextUtils.isEmpty(discount)) {
                tvDiscount.setVisibility(INVISIBLE);
            }else {
                tvDiscount.setVisibility(VISIBLE);
                tvDiscount.setText(discount);
            }

            // Stores the game on the icon as its tag.
            ivIcon.setTag(game);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? VISIBLE : GONE);
            if (showTime) {
                String time;
                long startTime = game.getStartTime();
                // A start time of 0 shows the fixed placeholder text; any other value is formatted
                // with DateUtils.DATE_FORMAT and followed by "首发".
                if (startTime == 0) {
                    time = "敬请期待";
                }else {
                    time = DateUtils.formatTime(startTime, DateUtils.DATE_FORMAT) + "首发";
                }
                tvTime.setText(time);
            }
            // When the flag is off, the button is hidden and never initialised with the game.
            if (showDownloadButton) {
                btSubscribe.init(activity, game);
            }else {
                btSubscribe.setVisibility(View.GONE);
            }
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The discount view is passed only while it is shown; an INVISIBLE badge is
                    // not shown, so null goes in its place.
                    GameDetailActivity.start(activity, game, ivIcon, null,
                            tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });
            int itemWidth ;
            // The width is screen/showNum only when there are more games than showNum; otherwise
            // each tile is a quarter of the screen. On a 1080px screen, 6 games with showNum 4.5
            // give 240px each, and 3 games give 270px whatever showNum is.
            if (data.size() > showNum) {
                itemWidth = (int) (width / showNum);
            }else {
                itemWidth = width / 4;
            }
            container.addView(view, new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Like init, except that the tile width is always screen/showNum whatever the list size, the
     * discount badge is left as inflated, and the click reads the game back from the icon tag. On
     * a 1080px screen, 2 games with showNum 2.5 give 432px each.
     */
    public void initLimited(List<BeanGame> data, float showNum) {
        if (data == null) {
            return;
        }
        container.removeAllViews();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        for (final BeanGame game : data) {
            View view = View.inflate(getContext(), R.layout.item_game_subscribe, null);
            final ImageView ivIcon = view.findViewById(R.id.ivIcon);
            ivIcon.setTag(game);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? VISIBLE : GONE);
            if (showTime) {
                String time;
                long startTime = game.getStartTime();
                if (startTime == 0) {
                    time = "敬请期待";
                }else {
                    time = DateUtils.formatTime(startTime, DateUtils.DATE_FORMAT) + "首发";
                }
                tvTime.setText(time);
            }
            if (showDownloadButton) {
                btSubscribe.init(activity, game);
            }else {
                btSubscribe.setVisibility(View.GONE);
            }
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, (BeanGame) ivIcon.getTag(), ivIcon);
                }
            });
            int itemWidth = (int) (width / showNum);
            container.addView(view, new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Read only while tiles are built, so call it before init or initLimited.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Read only while tiles are built, so call it before init or initLimited.
     */
    public void showDownLoadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
    }
}
