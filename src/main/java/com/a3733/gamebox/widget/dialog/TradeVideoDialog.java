/*
 * Shows a paged list of videos for the given trade type and hands the chosen video back to the
 * caller. The constructor inflates and binds the layout, then initViews starts the first request
 * and wires the tip link and the adapter. onRefresh and onLoadMore both go through loadVideoList,
 * which shares the page counter and the game field with the rest of the dialog. checkItem records
 * the current pick in selectedVideo, and the confirm button passes it to the listener set with
 * setOnTradeVideoListener before dismissing.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtil;
import util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiCallback;
import api.ApiClient;

import app.config.AppLauncher;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoVideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TradeVideoDialog extends Dialog implements HMRecyclerView.OnLoadingListener {
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvUserVideo)
    RadiusTextView tvUserVideo;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnScrollToTop)
    ImageView btnScrollToTop;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    private Activity activity;
    private BuyXiaoHaoVideoAdapter adapter;

    private String tradeType;
    /**
     * Next page to request: set back to 1 by onRefresh and raised by one after each response that
     * carries data.
     */
    private int page = 1;
    /**
     * May stay null, in which case the confirm button only dismisses the dialog.
     */
    private OnVideoSelectedListener listener;
    /**
     * Overwritten by every response with data and null until the first one arrives, so a tip-link
     * click before then does nothing.
     */
    private BeanGame game;
    private BeanXiaoHaoVideo selectedVideo;
    /**
     * Applied to the adapter again after every page, so items loaded later also show the preset
     * choice.
     */
    private String checkedVideoId;

    public TradeVideoDialog(@NonNull Activity activity, String tradeType, String checkedVideoId) {
        super(activity);
        this.activity = activity;
        this.tradeType = tradeType;
        this.checkedVideoId = checkedVideoId;
        // Window setup happens before setContentView, because Android throws if a window feature
        // is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the close icon, the confirm button or the back key can close the dialog; taps
        // outside are ignored.
        setCanceledOnTouchOutside(false);
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.trade_dialog_video, null);
        setContentView(view);
        // Binding must follow setContentView and precede initViews, since initViews uses the bound
        // fields.
        ButterKnife.bind(this, view);
        initViews();
        initClickListeners();
    }
    private void initViews() {
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        recyclerView.setOnLoadingListener(this);
        recyclerView.attach(swipeRefreshLayout, emptyLayout, btnScrollToTop);

        // Starts the request for page 1 as soon as the views exist.
        onRefresh();

        tvTips.setText(Html.fromHtml("小号出售仅可上传1个当前游戏视频，请选择当前小号视频。<a href=%s>前往游戏录制视频>></a>"));
        URLSpanUtil.process(tvTips, 0xFFFFA200, false, new URLSpanUtil.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                tvTips.getPaint().clearShadowLayer();
                // Opens the installed game by its package name, otherwise falls back to the game's
                // detail screen.
                if (game != null) {
                    if (AppUtil.isInstalled(activity, game.getPackageName())) {
                        AppLauncher.launch(activity, game.getPackageName());
                    } else {
                        GameDetailActivity.start(activity, game);
                    }
                }
            }
        });

        adapter = new BuyXiaoHaoVideoAdapter(activity, this);
        recyclerView.setAdapter(adapter);
    }

    private void initClickListeners() {
        // throttleFirst passes only the first click in each 1000 ms window, so a double tap
        // dismisses once.
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(tvUserVideo).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no listener or no pick, the click still closes the dialog without a
                        // callback.
                        if (listener != null && selectedVideo != null) {
                            listener.onVideoSelected(selectedVideo);
                        }
                        dismiss();
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideoList();
    }

    private void loadVideoList() {
        ApiClient.getInstance().getXiaoHaoVideo(activity, page, tradeType, new ApiCallback<JBeanXiaoHaoVideo>() {
            @Override
            public void onOk(JBeanXiaoHaoVideo bean) {
                JBeanXiaoHaoVideo.DataBean data = bean.getData();
                // A response without data leaves page and the items unchanged, and ends loading.
                if (data != null ) {
                    game = data.getGame();
                } else {
                    recyclerView.onOk(false, "暂无小号视频");
                    return;
                }

                List<BeanXiaoHaoVideo> videoList = data.getList();
                // page == 1 marks this as the first page of a fresh load.
                adapter.addItems(videoList, page == 1);
                adapter.setCheckVideo(checkedVideoId);
                // Reports whether this page returned any item; a null or empty list reports false
                // along with the empty-list text.
                recyclerView.onOk(videoList != null && videoList.size() > 0, "暂无小号视频");

                // The counter advances only on success, so after onNg the next load asks for the
                // same page again.
                page++;

                // Sized from the whole accumulated list, not only the page just loaded.
                adjustRecyclerHeight(recyclerView, adapter.mItems);
            }

            @Override
            public void onNg(int code, String msg) {
                // Failure is handed to the list widget and page is left unchanged.
                recyclerView.onNg(code, msg);
            }
        });
    }

    private void adjustRecyclerHeight(RecyclerView recyclerView, List<BeanXiaoHaoVideo> videoList) {
        // 获取 RecyclerView 的布局参数
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Each item is taken as 85 dp tall.
        int itemHeight = ScreenUtils.dp2px(85.0F);
        // With more than two items the list is capped at two rows, e.g. 3 items give 2 × 85 dp =
        // 170 dp and the rest scrolls; with two or fewer, or a null list, it wraps its content.
        if (videoList != null && videoList.size() > 2) {
            // 如果列表数量大于 2，则 RecyclerView 的高度设为 item 高度的 2 倍
            layoutParams.height = itemHeight * 2;
        } else {
            // 如果列表数量小于或等于 2，则 RecyclerView 的高度设为 WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 重新设置 RecyclerView 的布局参数
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadMore() {
        // Uses the page already advanced by the last successful response.
        loadVideoList();
    }

    public interface OnVideoSelectedListener {
        void onVideoSelected(BeanXiaoHaoVideo xiaoHaoVideo);
    }

    /**
     * Returns this dialog so the call can be chained after the constructor.
     */
    public TradeVideoDialog setOnTradeVideoListener(OnVideoSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces any earlier pick; passing null makes confirm dismiss without a callback.
     */
    public void checkItem(BeanXiaoHaoVideo item) {
        this.selectedVideo = item;

    }
}
