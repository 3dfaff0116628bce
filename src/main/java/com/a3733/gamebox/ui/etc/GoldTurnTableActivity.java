/*
 * Runs the gold-coin lucky-wheel page. On every resume it loads the wheel setup and, for a
 * logged-in user, the free-draw count, then fills the prize panel, the cost labels and the
 * blessing-box progress. A draw click checks login and sends the draw type to the server. On
 * success the panel starts spinning, and a RaffleResultTask is posted on the shared handler so the
 * panel stops on the won prize no sooner than five seconds after it started. The fields dial,
 * dialList and freeNum are written by the network callbacks and read by the click handler, the
 * draw chooser and the index lookup. Claiming the blessing box uses the same draw request with its
 * own type and updates the box only locally.
 */
package com.a3733.gamebox.ui.etc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import aq.ActivityUtils;
import aq.ClickUtils;
import aq.ImageCacheUtil;
import util.ScreenUtils;
import aq.ToastUtils;

import b3.AppConfig;
import b3.UserManager;

import bm.Analytics;

import butterknife.BindView;

import api.ApiCallback;
import api.ApiClient;

import app.config.CollectionUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.util.jk.MyAnimatorListener;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnBlessDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTipDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.turntable.view.LuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.List;

import ka.PrizeItem;

import org.json.JSONObject;

/**
 * 金币大转盘
 */
public class GoldTurnTableActivity extends BaseActivity implements View.OnClickListener {

    // 祝福盒式状态：尚未达成
    public static final int TYPE_BLESS_NOT_REACHED = 0;
    // 祝福盒式状态：未领取
    public static final int TYPE_BLESS_NOT_CLAIMED = 1;
    // 祝福盒式状态：已领取
    public static final int TYPE_BLESS_RECEIVED = 2;

    // 抽奖类型：1普通抽奖一次
    public static final int TYPE_DRAW_ONE = 1;
    // 抽奖类型：2普通抽奖10次
    public static final int TYPE_DRAW_TEN = 2;
    // 抽奖类型：3免费抽奖一次
    public static final int TYPE_DRAW_VIDEO = 3;
    // 抽奖类型：4领取祝福
    public static final int TYPE_DRAW_BLESS = 4;

    /**
     * The views below are injected from R.layout.activity_gold_turn_table. Binding must be done
     * before initView runs in onCreate, because initView dereferences ivBack, cl and rlBless
     * directly.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRule)
    View ivRule;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvMyPrize)
    TextView tvMyPrize;
    @BindView(R.id.rlTurnTop)
    View rlTurnTop;
    @BindView(R.id.goldSwitcher)
    GoldRewardSwitcher goldSwitcher;
    @BindView(R.id.ivKnow)
    View ivKnow;
    @BindView(R.id.rlBless)
    View rlBless;
    @BindView(R.id.tvBless)
    TextView tvBless;

    @BindView(R.id.tvBlessTip)
    TextView tvBlessTip;

    @BindView(R.id.ivLuckyDraw)
    ImageView ivLuckyDraw;
    /**
     * The spinning prize panel. isGameRunning blocks a new draw, and startGame and tryToStop mark
     * the start and end of each spin.
     */
    @BindView(R.id.luckyPanelView)
    LuckyMonkeyPanelView luckyPanelView;
    @BindView(R.id.clGoodLuckDraw)
    View clGoodLuckDraw;
    @BindView(R.id.tvGoldRaffleTips)
    TextView tvGoldRaffleTips;
    @BindView(R.id.tvGoldRaffleTenTips)
    TextView tvGoldRaffleTenTips;
    @BindView(R.id.tvOpenBox)
    TextView tvOpenBox;
    /**
     * Its max is set to the dial's blessNum in bindDialInfo, and its progress is set to allNum in
     * updateBlessBox.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.cl)
    View cl;

    /**
     * Written by fetchMyPrizes and by every draw response. While it is non-zero, a single draw is
     * sent as TYPE_DRAW_VIDEO instead of TYPE_DRAW_ONE. It stays 0 until a logged-in fetch
     * returns.
     */
    public int freeNum;  // 免费次数
    public int gold;
    /**
     * findDialIndex returns positions in this list. The list is replaced on each successful
     * fetchDial.
     */
    public List<BeanGoldDial.DialListBean> dialList = new ArrayList<>();
    /**
     * Null until the first successful fetchDial. While it is null, the rule and box-tip clicks do
     * nothing, and updateRaffleTips shows the default cost.
     */
    public BeanGoldDial dial;  // 大转盘信息

    /**
     * Created on first use and reused for every later opening.
     */
    public GoldTrunMyPrizeDialog myPrizeDialog;
    /**
     * Set only when a draw response starts the panel. postRaffleResult measures the elapsed spin
     * time from this value.
     */
    public long startTime;  // 开始时间
    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, which is the
     * main thread. Posted result tasks therefore run on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_turn_table;
    }

    @Override
    public String getActName() {
        return "金币大转盘";
    }

    @Override
    public void onPrepare() {

    }

    /**
     * Runs once from onCreate. When isTrans is set, the status-bar height is added to the top
     * margins of the back button and of cl so they sit below the status bar. The casts require
     * ivBack's parent to be a ConstraintLayout and cl's parent a LinearLayout; otherwise they
     * throw ClassCastException.
     */
    public final void initView() {
        // Shows the cached user's balance at once, before any request returns.
        refreshGoldInfo();

        if (isTrans) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
            params.topMargin += ScreenUtils.getStatusBarHeight(getResources());
            ivBack.requestLayout();

            LinearLayout.LayoutParams clParams = (LinearLayout.LayoutParams) cl.getLayoutParams();
            clParams.topMargin += ScreenUtils.getStatusBarHeight(getResources());
            cl.requestLayout();
        }


        if (ivLuckyDraw != null) {
            ivLuckyDraw.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

    /**
     * Runs on every onResume, so coming back from LoginActivity reloads the wheel and the free
     * count. With false, fetchMyPrizes only refreshes freeNum and never opens the prize dialog.
     */
    public final void initData() {
        fetchDial();

        fetchMyPrizes(false);
    }


    /**
     * Every click goes through the onClick switch by view id, so a view added here needs a
     * matching case there.
     */
    public final void initListener() {
        ivBack.setOnClickListener(this);
        ivRule.setOnClickListener(this);
        ivKnow.setOnClickListener(this);
        tvMyPrize.setOnClickListener(this);
        clGoodLuckDraw.setOnClickListener(this);
        tvGoldRaffleTenTips.setOnClickListener(this);
        tvOpenBox.setOnClickListener(this);
    }


    // 获取大转盘信息
    public final void fetchDial() {
        // A successful response replaces dial and dialList, rebuilds the panel and rebinds the
        // labels. A failed request changes nothing, so on the first load dial stays null.
        ApiClient.getInstance().requestGoldDial(mActivity, new ApiCallback<JBeanGoldDial>() {
            @Override
            public void onOk(JBeanGoldDial jBeanGold) {
                dial = jBeanGold.getData();

                dialList = dial.getDialList();

                List<BeanGoldDial.MaxRewardBean> maxReward = dial.getMaxReward();

                initPanelItems(dialList);

                // The switcher is set up only when at least one top reward is sent. Otherwise it
                // keeps what it showed before.
                if (maxReward != null && !maxReward.isEmpty()) {
                    goldSwitcher.init(mActivity, maxReward);
                }

                bindDialInfo(dial);
                // The single-draw cost shows now, whichever request returned first.
                updateRaffleTips(freeNum);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Does nothing when the user is logged out. With isOpen true (the My Prize tap), a loading
     * indicator covers the request and the prize dialog opens on success. With false (the refresh
     * from onResume), only freeNum and the tip change. When the response has no data, freeNum
     * keeps its previous value.
     */
    public final void fetchMyPrizes(boolean isOpen) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        if (isOpen) {
            ImageCacheUtil.show(mActivity); // 显示加载动画
        }

        ApiClient.getInstance().requestGoldWon(mActivity, new ApiCallback<JBeanGoldWon>() {
            @Override
            public void onOk(JBeanGoldWon jBeanGoldWon) {
                if (isOpen) {
                    ImageCacheUtil.dismiss(); // 关闭加载动画
                }


                BeanGoldWon data = jBeanGoldWon.getData();
                if (data == null) {
                    return;
                }
                List<BeanGoldWon.ListBean> beanListGoldPrize = data.getList();
                freeNum = data.getFreeNum();

                // 显示免费次数tips
                updateRaffleTips(freeNum);

                if (isOpen) {
                    showMyPrize(beanListGoldPrize);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ImageCacheUtil.dismiss(); // 关闭加载动画
            }
        });
    }

    /**
     * The balance comes from the locally cached user, not the server. After a draw,
     * RaffleResultTask writes the returned gold into that user before calling this. INVISIBLE,
     * unlike GONE, keeps the blessing row's space in the layout while the user is logged out.
     */
    @SuppressLint("DefaultLocale")
    public final void refreshGoldInfo() {
        if (UserManager.getInstance().isLogin()) {
            rlBless.setVisibility(View.VISIBLE);
        } else {
            rlBless.setVisibility(View.INVISIBLE);
        }

        BeanUser user = UserManager.getInstance().getUser();
        if (user != null) {
            tvGoldNum.setText(String.format("我的金币：%d%s", user.getGold(), getString(R.string.individual)));
        } else {
            tvGoldNum.setText("我的金币：" + getString(R.string.please_log_in_and_check));
        }
    }

    /**
     * Joins the goods names of all prizes with commas; for example, prizes named a and b give
     * "a,b". The names are sent as reward only when isSuccess is true and at least one prize was
     * listed; otherwise reward is null. A null or empty award leaves the builder null.
     */
    public final void trackLotteryResult(List<BeanGoldRaffle.ListBean> award, boolean isSuccess, String failReason) {
        StringBuilder stringBuilder = null;
        if (!CollectionUtils.isEmpty(award)) {
            for (BeanGoldRaffle.ListBean item : award) {
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder(item.getGoodsName());
                } else {
                    stringBuilder.append(",").append(item.getGoodsName());
                }
            }
        }
        Analytics.INSTANCE.trackEventWithProperties("lottery_result", new Analytics.ParamsBuilder()
                .put("reward", isSuccess && stringBuilder != null ? stringBuilder.toString() : null)
                .putBoolean("is_success", isSuccess)
                .put("fail_reason", failReason));
    }

    public final void showTipsDialog() {
        if (!AppConfig.getInstance().isShowGoldTurnTableTips()) {
            return;
        }

        GoldTurnTableTipsDialog tipsDialog = new GoldTurnTableTipsDialog(mActivity);
        tipsDialog.show();
    }

    /**
     * Returns the login state. When the user is logged out and isNeedInterrupt is true, it also
     * opens LoginActivity for a result. Callers stop on false, and onResume picks up the new state
     * when the user returns.
     */
    public final boolean ensureLogin(boolean isNeedInterrupt) {
        boolean isLoged = UserManager.getInstance().isLogin();
        // 点击后没有登录的直接跳转登录界面
        if (!isLoged && isNeedInterrupt) {
            // 跳转登录
            LoginActivity.startForResult(mActivity);
        }
        return isLoged;
    }

    /**
     * Any status other than 1 or 2 falls to the default branch, so an unknown value shows the
     * not-reached style. ProgressBar clamps a progress above its max, so an allNum larger than
     * blessNum shows as full.
     */
    public final void updateBlessBox(BeanGoldDial beanGoldDial) {
        tvBless.setText(String.format(getString(R.string.current_blessing_value), beanGoldDial.getAllNum()));
        progressBar.setProgress(beanGoldDial.getAllNum());

        int boxStatus = beanGoldDial.getBoxStatus();
        switch (boxStatus) {
            default: // TYPE_BLESS_NOT_REACHED 及其他状态
                tvOpenBox.setText(R.string.not_reached);
                tvOpenBox.setTextColor(Color.BLACK);
                tvOpenBox.setBackgroundResource(R.drawable.shape_94abfd_co30);
                break;
            case GoldTurnTableActivity.TYPE_BLESS_NOT_CLAIMED:
                tvOpenBox.setText(R.string.receive);
                tvOpenBox.setTextColor(Color.BLACK);
                tvOpenBox.setBackgroundResource(R.drawable.shape_ffd438_co30);
                break;
            case GoldTurnTableActivity.TYPE_BLESS_RECEIVED:
                tvOpenBox.setText(R.string.received);
                tvOpenBox.setTextColor(Color.WHITE);
                tvOpenBox.setBackgroundResource(R.drawable.shape_94adfd_co30);
                break;
        }
    }

    /**
     * Once dial is loaded, the box is marked received locally without refetching the dial info.
     */
    public final void showBlessDialog(String content, String img) {
        GoldTurnBlessDialog dialog = new GoldTurnBlessDialog(mActivity);
        dialog.setContent(content);
        dialog.setIcon(img);
        dialog.show();

        if (dial != null) {
            dial.setBoxStatus(TYPE_BLESS_RECEIVED);
            updateBlessBox(dial);
        }
    }


    // 抽奖方式选择窗口
    public final void showRaffleChooser(List<BeanGoldRaffle.ListBean> beanGoldRaffles) {
        // Opens after each draw result with the won prizes and the current dial. Way 1 repeats a
        // single draw with the same free-or-paid choice as the single-draw button, and way 2 runs
        // a ten-draw.
        GoldRaffleDialog raffleDialog = new GoldRaffleDialog(mActivity, dial, beanGoldRaffles);
        raffleDialog.setOnGoldRaffleChooseWayListener(new GoldRaffleDialog.OnGoldRaffleChooseWayListener() {

            @Override
            public void onChooseWay(int way) {
                int type = 0;
                switch (way) {
                    case 1:
                        if (freeNum != 0) {
                            type = TYPE_DRAW_VIDEO;
                        } else {
                            type = TYPE_DRAW_ONE;
                        }
                        break;
                    case 2:
                        type = TYPE_DRAW_TEN;
                        break;
                    // Any other way returns without sending a request.
                    default:
                        return;
                }
                startRaffle(type);
            }
        });
        raffleDialog.show();
    }

    /**
     * A free count takes priority over the price. For example, freeNum 3 shows the free-turn text
     * with 3, and only at 0 is the single-draw cost shown. The cost falls back to 10 while dial is
     * not loaded or has an empty oneGold.
     */
    public final void updateRaffleTips(int freeNum) {
        if (freeNum == 0) {
            if (tvGoldRaffleTips != null) {
                if (dial == null || isEmpty(dial.getOneGold())) {
                    tvGoldRaffleTips.setText(String.format("%s金币", "10"));
                } else {
                    tvGoldRaffleTips.setText(String.format("%s金币", dial.getOneGold()));
                }
            }
        } else {
            if (tvGoldRaffleTips != null) {
                tvGoldRaffleTips.setText(String.format("可免费转%d次", freeNum));
            }
        }
    }

    /**
     * One dialog is reused. Each call replaces its list, and show is skipped when the dialog is
     * already visible, so a repeat call only refreshes its contents.
     */
    public final void showMyPrize(List<BeanGoldWon.ListBean> beanListGoldPrize) {
        if (myPrizeDialog == null) {
            myPrizeDialog = new GoldTrunMyPrizeDialog(mActivity);
        }
        myPrizeDialog.initData(beanListGoldPrize);
        if (!myPrizeDialog.isShowing()) {
            myPrizeDialog.show();
        }
    }

    // 寻找索引
    public final int findDialIndex(List<BeanGoldRaffle.ListBean> list) {
        int index = 0;
        if (list == null || list.isEmpty()) {
            return index;
        }
        switch (list.size()) {
            case 1:
                BeanGoldRaffle.ListBean listBean = list.get(0);
                if (listBean == null) {
                    break;
                }
                int id = listBean.getId();
                for (int j = 0; j < dialList.size(); j++) {
                    BeanGoldDial.DialListBean dialListBean = dialList.get(j);
                    if (dialListBean == null) {
                        continue;
                    }
                    if (id == dialListBean.getId()) {
                        index = j;
                        break;
                    }
                }
                break;
            case 10:
                // maxGold starts at 0, so if no prize carries gold, the search looks for the first
                // entry with 0 gold. Example: prize golds 5, 20 and 0 give 20, and dial golds [0,
                // 20, 50] then give index 1.
                int maxGold = 0;
                for (int i = 0; i < list.size(); i++) {
                    BeanGoldRaffle.ListBean item = list.get(i);
                    if (item == null) {
                        continue;
                    }
                    int gold = item.getAwardGoldNum();
                    if (gold > maxGold) {
                        maxGold = gold;
                    }
                }

                for (int j = 0; j < dialList.size(); j++) {
                    BeanGoldDial.DialListBean dialListBean = dialList.get(j);
                    if (dialListBean == null) {
                        continue;
                    }
                    if (maxGold == dialListBean.getAwardGoldNum()) {
                        index = j;
                        break;
                    }
                }
                break;
        }

        return index;
    }

    /**
     * Entries that are null or lack a name or an icon URL are skipped, so the panel can hold fewer
     * items than dialList. A null or empty list still calls init, with an empty list.
     */
    public final void initPanelItems(List<BeanGoldDial.DialListBean> items) {
        List<PrizeItem> prizeItems = new ArrayList<>();

        if (items != null && !items.isEmpty()) {
            for (BeanGoldDial.DialListBean dialListBean : items) {
                if (dialListBean == null) {
                    continue;
                }
                String text = dialListBean.getGoodsName();
                String picUrl = dialListBean.getGoodsIconUrl();
                if (isEmpty(text) || isEmpty(picUrl)) {
                    continue;
                }
                PrizeItem item = new PrizeItem(text, picUrl);
                prizeItems.add(item);
            }
        }

        luckyPanelView.init(prizeItems);
    }


    /**
     * Refuses to start while the panel is still spinning, so two draws never overlap on the panel.
     * The loading indicator stays until the server answers. The button-click event is recorded as
     * soon as the request is sent, before any answer arrives.
     */
    public final void startRaffle(int type) {
        if (luckyPanelView.isGameRunning()) {
            ToastUtils.show(mActivity, getString(R.string.hold_on));
            return;
        }

        ImageCacheUtil.show(mActivity);
        ApiClient.getInstance().requestGoldRaffle(mActivity, type, new ApiCallback<JBeanGoldRaffle>() {
            @Override
            public void onOk(JBeanGoldRaffle jBeanGoldRaffle) {
                ImageCacheUtil.dismiss();
                if (type == TYPE_DRAW_ONE || type == TYPE_DRAW_TEN || type == TYPE_DRAW_VIDEO) {
                    // startTime is reset only when this response is the one that starts the panel.
                    if (!luckyPanelView.isGameRunning()) {
                        startTime = System.currentTimeMillis();  // 记录开始时间
                        luckyPanelView.startGame();   // 开始转动
                    }

                    BeanGoldRaffle item = jBeanGoldRaffle.getData();
                    if (item != null) {
                        freeNum = item.getFreeNum();
                        updateRaffleTips(freeNum); // 显示免费次数
                        gold = item.getGold();
                        // 数据列表
                        List<BeanGoldRaffle.ListBean> list = item.getList();
                        // The delayed result task is posted only when the server returned at least
                        // one prize.
                        if (list != null && !list.isEmpty()) {
                            postRaffleResult(item, list);
                        }
                    }

                    // Success means a non-null result with at least one prize. On failure, the
                    // fixed reason text is sent instead of prize names.
                    boolean isSuccess = item != null && !CollectionUtils.isEmpty(item.getList());
                    trackLotteryResult(isSuccess ? item.getList() : null, isSuccess, isSuccess ? "" : "未获取到结果");

                } else if (type == TYPE_DRAW_BLESS) {
                    BeanGoldRaffle item = jBeanGoldRaffle.getData();
                    if (item != null && !isEmpty(item.getMessage())) {
                        showBlessDialog(item.getMessage(), item.getGoodsIconUrl());
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ImageCacheUtil.dismiss();
                // Failed blessing claims are not reported as lottery results. Only the three draw
                // types are.
                if (type != TYPE_DRAW_BLESS) {
                    trackLotteryResult(null, false, msg);
                }
            }
        });

        if (type != TYPE_DRAW_BLESS) {
            Analytics.INSTANCE.trackEvent("lottery_button_click");
        }
    }

    /**
     * The ten-draw price falls back to 100 when tenGold is empty. setMax runs before
     * updateBlessBox sets the progress, so the progress is measured against the new blessNum.
     */
    public final void bindDialInfo(BeanGoldDial beanGoldDial) {
        tvBlessTip.setText(beanGoldDial.getBoxContent());

        if (isEmpty(beanGoldDial.getTenGold())) {
            tvGoldRaffleTenTips.setText(String.format("%s金币 10连抽", "100"));
        } else {
            tvGoldRaffleTenTips.setText(String.format("%s金币 10连抽", beanGoldDial.getTenGold()));
        }

        progressBar.setMax(beanGoldDial.getBlessNum());

        updateBlessBox(beanGoldDial);
    }

    /**
     * Used for both the rules text and the blessing-box explanation, each with its own header
     * image.
     */
    public final void showTipDialog(int iconId, String text) {
        GoldTurnTipDialog tipDialog = new GoldTurnTipDialog(mActivity);
        tipDialog.setContent(iconId, text);
        tipDialog.show();
    }

    /**
     * Replaced on each call to rotateWheel with stop false. The end listener restarts this same
     * instance.
     */
    public ValueAnimator mValueAnimator; // 转盘动画
    public int repeatCount = -1; // 动画已重复的次数，-1 表示已停止

    // 转动轮盘
    public final void rotateWheel(int index, boolean stop) {
        if (stop) {
            switch (index) {
                case 0:
                    index = -45;
                    break;
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 45;
                    break;
                case 3:
                    index = 90;
                    break;
                case 4:
                    index = 135;
                    break;
                case 5:
                    index = 180;
                    break;
                case 6:
                    index = -135;
                    break;
                case 7:
                    index = -90;
                    break;
            }
        }

        // repeatCount must be written before cancel() below. cancel() also fires onAnimationEnd,
        // and the end listener only stays stopped when it reads -1.
        repeatCount = stop ? -1 : 0;

        if (stop) {
            if (mValueAnimator != null)
                mValueAnimator.cancel();

            return;
        }

        // With stop false the raw index is used as the end value. The animation then loops
        // forever: the first two restarts accelerate and every later one decelerates, until
        // repeatCount is set to -1.
        mValueAnimator = ValueAnimator.ofInt(0, index);
        // Looping is done by restarting from the end listener instead of setRepeatCount, which
        // lets the interpolator change between rounds.
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int degree = (int) animation.getAnimatedValue();
                GoldTurnTableActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });

        // 动画执行结束后重新启动
        mValueAnimator.addListener(new MyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 主动回收，不再继续播放
                if (repeatCount == -1)
                    return;

                // repeatCount goes 1, 2 (accelerate), then 3 and up (decelerate). The duration
                // stays at 1000 ms in both cases.
                repeatCount++;
                // 前几次加速，之后减速
                if (repeatCount < 3) {
                    mValueAnimator.setDuration(1000);
                    mValueAnimator.setInterpolator(new AccelerateInterpolator());
                } else {
                    mValueAnimator.setDuration(1000);
                    mValueAnimator.setInterpolator(new DecelerateInterpolator());
                }

                mValueAnimator.start();
            }
        });
        mValueAnimator.start();
    }


    // 转动箭头
    public final void setArrowRotation(int index) {
        switch (index) {
            case 0:
                index = -90;
                break;
            case 1:
                index = -45;
                break;
            case 2:
                index = 0;
                break;
            case 3:
                index = 45;
                break;
            case 4:
                index = 90;
                break;
            case 5:
                index = 135;
                break;
            case 6:
                index = 180;
                break;
            case 7:
                index = -135;
                break;
        }

        if (ivLuckyDraw != null) {
            ivLuckyDraw.setRotation(index);
        }
    }

    /**
     * Only views and listeners are set up here. Data loading is left to onResume, which the
     * lifecycle runs right after the first create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        // Setting repeatCount to -1 first stops the end listener, which cancel() triggers, from
        // restarting the animator. A result task still pending on the handler checks for a
        // destroyed activity itself and then does nothing.
        super.onDestroy();
        repeatCount = -1;
        if (mValueAnimator != null)
            mValueAnimator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

        refreshGoldInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Fast repeat clicks are dropped. Every exit path, including each early return, calls
        // trackViewOnClick exactly once, so each click is reported once.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRule:
                // The rules dialog needs a loaded dial with non-empty text. Until then the tap is
                // only tracked.
                if (dial == null || isEmpty(dial.getText())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                showTipDialog(R.mipmap.ic_turn_table_rule_top, dial.getText());
                break;
            case R.id.ivKnow:
                if (dial == null || isEmpty(dial.getBoxText())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showTipDialog(R.mipmap.ic_turn_table_tips_top_bg, dial.getBoxText());
                break;
            case R.id.tvMyPrize:
                if (!ensureLogin(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                fetchMyPrizes(true);
                break;
            case R.id.clGoodLuckDraw:
                // 免费抽奖需要判断是否登陆
                if (!ensureLogin(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A free draw is sent while freeNum is non-zero; otherwise a paid single draw is
                // sent.
                startRaffle(freeNum != 0 ? TYPE_DRAW_VIDEO : TYPE_DRAW_ONE);
                break;
            case R.id.tvGoldRaffleTenTips:
                if (!ensureLogin(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                startRaffle(TYPE_DRAW_TEN);
                break;
            case R.id.tvOpenBox:
                // 祝福只能在登录下领取
                if (!ensureLogin(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                startRaffle(TYPE_DRAW_BLESS);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public String getPageEventName() {
        return "lottery_page_view";
    }

    @Override
    public JSONObject getPageProperties() {
        // Reports the page title from getActName and the referrer held by the base activity.
        return new Analytics.ParamsBuilder()
                .put("$title", getActName())
                .put("$url", "原生页")
                .put("$referrer", referrer);
    }

    /**
     * 启动延迟显示结果
     */
    public final void postRaffleResult(BeanGoldRaffle item, List<BeanGoldRaffle.ListBean> list) {
        // Keeps the spin on screen for at least 5000 ms from startTime. Example: a startTime set
        // just now gives a runTime near 0 and a delay near 5000. A runTime of 6200 gives a delay
        // of 0, so the result shows at once.
        long runTime = System.currentTimeMillis() - startTime;
        long delayedTime = runTime < 5000 ? (5000 - runTime) : 0;

        // The task holds the activity until it runs, for up to five seconds.
        handler.postDelayed(new RaffleResultTask(this, list, item), delayedTime);
    }

    /**
     * A draw's result, posted by postRaffleResult once the panel has spun long enough: stops the
     * panel on the prize, shows the prizes with the draw-again choices, and shows the user's gold
     * as the server gave it after the draw.
     */
    static class RaffleResultTask implements Runnable {
        private final GoldTurnTableActivity activity;
        private final List<BeanGoldRaffle.ListBean> list;
        private final BeanGoldRaffle item;

        RaffleResultTask(GoldTurnTableActivity activity, List<BeanGoldRaffle.ListBean> list, BeanGoldRaffle item) {
            this.activity = activity;
            this.list = list;
            this.item = item;
        }

        @Override
        public void run() {
            // Checked because the task can fire up to five seconds later, after the page has been
            // closed.
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }
            // The index is a position in dialList, found from the prizes just won.
            activity.luckyPanelView.tryToStop(activity.findDialIndex(list));
            activity.showRaffleChooser(list);
            BeanUser user = UserManager.getInstance().getUser();
            if (user != null) {
                // The server's post-draw gold overwrites the cached balance, so the refresh below
                // shows it without another request.
                user.setGold(item.getGold());
            }
            activity.refreshGoldInfo();
        }
    }
}
