/*
 * Runs a game's download button through permission checks and optional ads before the real
 * download starts. bind stores the activity and button in the shared singleton and installs a
 * click listener. When the download address contains ".zip", that listener first requests storage
 * permission, then checkInstallPermission either sends the user to the unknown-sources setting or
 * continues to downloadOrWatchAd. downloadOrWatchAd may show an interstitial or reward video ad
 * whose finish calls clickDownloadButton. Because one instance is shared, each bind replaces the
 * activity and button that later callbacks act on.
 */
package app.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import aq.ActivityUtils;
import aq.AppUtil;
import aq.DialogUtil;
import aq.PermissionCallback;
import aq.PermissionUtil;

import b3.SettingManager;

import bu.InterstitialAdManager;
import bv.RewardVideoAdManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Random;

public class DownloadController {

    /**
     * Set by bind and read by every later step, so they always refer to the most recently bound
     * screen.
     */
    public Activity activity;
    public DownloadButton downloadButton;
    public CommonDialog dialog;

    /**
     * Hands the click to the button's own onClick method; this is the end point of every ad path
     * and of the no-ad path.
     */
    public final void clickDownloadButton() {
        if (downloadButton != null && downloadButton instanceof View.OnClickListener) {
            downloadButton.onClick(downloadButton);
        }
    }

    /**
     * Alternation counter used by showAd when both ad types are available; it persists across
     * clicks because the controller is shared.
     */
    public int adClickCount;
    public RewardVideoAD rewardVideoAd;

    /**
     * An ad is considered only while the button is in its download state and AdHelper allows one;
     * otherwise the download proceeds at once.
     */
    public final void downloadOrWatchAd() {
        if (downloadButton.isDownloadState() && AdHelper.shouldShowDownloadAd(activity)) {
            showAd(); // 弹广告  下载
        } else {
            clickDownloadButton();
        }
    }

    /**
     * When install permission is missing on Android 8.0 or later, the setting is recorded as false
     * and the download does not continue here. tipDialog then decides whether an explanation
     * dialog comes first or the settings page opens directly. Only an older platform or an
     * existing permission moves on to the ad or download.
     */
    public final void checkInstallPermission(boolean tipDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            SettingManager.getInstance().setCanInstallUnknownApps(false);
            if (tipDialog) {
                DialogUtil.showConfirm(activity, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        openInstallPermissionSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
            } else {
                openInstallPermissionSettings();
            }
        } else {
            // 开始下载前弹出下载广告
            downloadOrWatchAd();
        }
    }


    /**
     * type selects an automatic action one second after binding: "2" clicks the button, "1" asks
     * for confirmation before clicking, and an empty or other value does nothing.
     */
    public void bind(final Activity activity, BeanGame gameInfoBean, DownloadButton downloadButton, String type) {
        this.activity = activity;
        this.downloadButton = downloadButton;
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // 检测zip字段
                if (gameInfoBean.getDownA().contains(".zip")) {
                    // 检查安装未知应用权限
                    boolean canInstallUnknownApps = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
                    // 当前是否已有读存储权限
                    boolean storageGranted = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

                    // storageGranted was captured before this request. If storage was already
                    // allowed, checkInstallPermission shows the tip dialog first. After a fresh
                    // grant it goes straight to the setting whenever install permission is
                    // missing.
                    PermissionUtil.request(activity,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                            "该游戏含有数据包，需要申请存储权限" + (canInstallUnknownApps ? "" : "并且打开“允许安装未知应用”后") + "才能进行下载安装",
                            new PermissionCallback() {
                                @Override
                                public void onGranted(boolean isAlwaysDenied) {
                                    checkInstallPermission(storageGranted);
                                }

                                // A denial only shows an explanation dialog and leaves the
                                // download unstarted.
                                @Override
                                public void onDenied() {
                                    PermissionUtil.showDeniedDialog(activity,
                                            activity.getString(R.string.authorization_denied1), "没有权限无法进行下载安装");
                                }
                            });
                } else {
                    // 开始下载前弹出下载广告
                    downloadOrWatchAd();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }


        });

        downloadButton.setOnClickDownloadListener(new DownloadButton.OnClickDownloadListener() {
            @Override
            public void onClickDownload() {
                AppManagerActivity.start(activity, 2, false, true);
            }
        });

        // The finished-activity check keeps the delayed task from clicking or showing a dialog for
        // a screen that closed during the 1000 ms wait.
        downloadButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟1秒，根据 type 自动点击下载按钮或弹出下载确认框
                if (!TextUtils.isEmpty(type) && !ActivityUtils.isFinished(activity)) {
                    switch (type) {
                        case "2":
                            // performClick goes through the listener installed above, so the zip,
                            // permission and ad checks still apply.
                            downloadButton.performClick();
                            break;
                        case "1":
                            // The dialog appears only when there is a download address and the
                            // game's package is not installed yet; it is kept in the dialog field
                            // so dismissDialog can close it.
                            if (gameInfoBean != null && !TextUtils.isEmpty(gameInfoBean.getDownA())) {
                                if (!AppUtil.isInstalled(activity, gameInfoBean.getPackageName())) {
                                    dialog = new CommonDialog(activity, true);
                                    dialog.setMsg("是否开始下载该游戏？");
                                    dialog.setPositiveBtn(activity.getString(R.string.sure), view -> {
                                        downloadButton.performClick();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    });
                                    dialog.show();
                                }
                            }
                            break;
                    }
                }
            }
        }, 1000);
    }



    /**
     * onFinish ignores whether the ad was shown and always continues to the download.
     */
    public final void showInterstitialAd(boolean preloadRewardVideo) {
        InterstitialAdManager.show(activity, InterstitialAdManager.posId,
                new InterstitialAdManager.Callback() {
                    @Override
                    public void onFinish(boolean show) {
                        clickDownloadButton();
                    }

                    @Override
                    public void onLoaded() {

                    }
                });
    }

    /**
     * onLoaded shows the ad only if it exists, has not been shown and is still valid; otherwise it
     * calls onFinish(false) itself, so either way the download is triggered.
     */
    public final void showRewardVideoAd(boolean preloadInterstitial) {
        rewardVideoAd = RewardVideoAdManager.load(activity, RewardVideoAdManager.posId, new RewardVideoAdManager.Callback() {
            @Override
            public void onLoaded() {
                if (rewardVideoAd == null
                        || rewardVideoAd.hasShown()
                        || !rewardVideoAd.isValid()) {
                    onFinish(false);
                    return;
                }
                rewardVideoAd.showAD();
            }

            @Override
            public void onFinish(boolean show) {
                clickDownloadButton();
            }


        });
    }

    /**
     * An ad type counts as available when its manager is enabled and has a non-empty position id.
     * With both available, the first click sets adClickCount to a random 0 or 1 and later clicks
     * add one; even picks the reward video, odd the interstitial. A start of 1 gives interstitial,
     * then 2 reward, then 3 interstitial. A start of 0 leaves the counter at 0, so the next click
     * draws again. With one type available it is used each time; with none the download starts
     * directly.
     */
    public void showAd() {
        boolean interstitialAdIsValid = InterstitialAdManager.enabled &&
                !TextUtils.isEmpty(InterstitialAdManager.posId);
        boolean rewardVideoAdIsValid = RewardVideoAdManager.enabled &&
                !TextUtils.isEmpty(RewardVideoAdManager.posId);
        if (interstitialAdIsValid && rewardVideoAdIsValid) {
            if (adClickCount == 0) {
                adClickCount = new Random().nextInt(2);
            } else {
                adClickCount += 1;
            }
            if (adClickCount % 2 == 0) {
                showRewardVideoAd(true);
            } else {
                showInterstitialAd(true);
            }
        } else {
            if (interstitialAdIsValid) {
                showInterstitialAd(false);
            } else if (rewardVideoAdIsValid) {
                showRewardVideoAd(false);
            } else {
                clickDownloadButton();
            }
        }
    }

    /**
     * Closes only the confirmation dialog created by the type "1" path, and only while it is
     * showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the unknown-sources settings page for this app through a package URI; that settings
     * action exists only from API 26, which the annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void openInstallPermissionSettings() {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivity(intent);
    }


    public DownloadController() {

    }

    /**
     * Holds the single shared controller, created when this holder class is first loaded through
     * getInstance.
     */
    public static final class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final DownloadController instance = new DownloadController();

        public static DownloadController get() {
            return DownloadController.Holder.instance;
        }
    }

    public static DownloadController getInstance() {
        return Holder.get();
    }
}
