/*
 * Builds a horizontally scrolling strip of game tiles from item_game_subscribe inside one
 * horizontal LinearLayout child. init forces a 70dp square icon and always hides the time label
 * and the download button. initLimited keeps the inflated icon size, follows showTime and always
 * initialises the download button with the game. In both, a throttled click opens
 * GameDetailActivity with the game read from the icon's tag.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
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
import util.ScreenUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameSubscribeSjwLayout extends HorizontalScrollView {

    /**
     * Cast from the constructor's context, so an Activity context is required or construction
     * throws ClassCastException.
     */
    public Activity activity;
    /**
     * Only child of the scroll view; it wraps its content width so the row can scroll past the
     * screen.
     */
    public LinearLayout container;
    public boolean showTime = false;

    public GameSubscribeSjwLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeSjwLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void init(List<BeanGame> data) {
        // Uses four tiles per screen width.
        this.init(data, 4);
    }

    /**
     * showNum is the number of tiles per screen width; a null list returns and leaves the old
     * tiles in place.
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
            // The cast needs the icon's parent in item_game_subscribe to be a LinearLayout;
            // setLayoutParams then applies the 70dp by 70dp size.
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
            iconParams.width = ScreenUtils.dp(70);
            iconParams.height = ScreenUtils.dp(70);
            ivIcon.setLayoutParams(iconParams);
            ivIcon.setTag(game);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? VISIBLE : GONE);
            if (showTime) {
                String time;
                long startTime = game.getStartTime();
                // A start time of 0 shows the fixed placeholder text; other values are formatted
                // with DateUtils.DATE_FORMAT and followed by "首发".
                if (startTime == 0) {
                    time = "敬请期待";
                }else {
                    time = DateUtils.formatTime(startTime, DateUtils.DATE_FORMAT) + "首发";
                }
                tvTime.setText(time);
            }
            // Runs after the showTime branch, so the time label ends up GONE in init whatever
            // showTime is. The button is hidden without being initialised with the game.
            tvTime.setVisibility(View.GONE);
            btSubscribe.setVisibility(View.GONE);
            tvGameName.setText(game.getTitle());
            ImageLoader.loadImage(activity, game.getTitlepic(), ivIcon);
            RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, (BeanGame) ivIcon.getTag(), ivIcon);
                }
            });
            int itemWidth ;
            // More games than showNum gives screen/showNum, otherwise a quarter of the screen. On
            // a 720px screen, 5 games with showNum 3.5 give 205px each (205.7 truncated), and 3
            // games give 180px.
            if (data.size() > showNum) {
                itemWidth = (int) (width / showNum);
            }else {
                itemWidth = width / 4;
            }
            container.addView(view, new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Unlike init, the tile width is always screen/showNum, the download button is always
     * initialised, and the icon keeps its inflated size.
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
            btSubscribe.init(activity, game);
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
     * Read only while tiles are built, so set it before init or initLimited.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
