/*
 * Builds the settings screen: it sets each row's visibility and right-hand text from
 * configuration, login state and cache sizes, and turns a click on a row into navigation, a
 * confirmed cleanup, an update check or a logout. onCreate runs the base setup and then initView,
 * which styles the toolbar that initToolbar stored, so that toolbar must be handed in first. Every
 * click passes through onClick, which drops fast repeats and sends rows that need an account
 * through checkLoggedIn before opening them.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import aq.ActivityUtils;
import aq.AppUtil;
import aq.CacheUtil;
import aq.ClickUtils;
import aq.DialogUtil;
import aq.ImageCacheUtil;

import b3.AppConfig;
import b3.ConfigManager;
import manager.StatisticsManager;
import b3.UpdateChecker;
import b3.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.LocalDataCleaner;
import app.config.ServiceUtils;

import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.SettingItem;

import event.EventBus;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Root container, repainted white together with the toolbar when the light theme is on.
     */
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.itemAccountSafe)
    SettingItem itemAccountSafe;
    @BindView(R.id.itemAppSetting)
    SettingItem itemAppSetting;
    @BindView(R.id.itemAppPermission)
    SettingItem itemAppPermission;
    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemClearDownloadDir)
    SettingItem itemClearDownloadDir;
    @BindView(R.id.itemUserAgreement)
    SettingItem itemUserAgreement;
    @BindView(R.id.itemThirdPartSdkList)
    SettingItem itemThirdPartSdkList;
    @BindView(R.id.itemUserInfoHarvestList)
    SettingItem itemUserInfoHarvestList;
    @BindView(R.id.itemPrivacy)
    SettingItem itemPrivacy;
    @BindView(R.id.itemAboutUs)
    SettingItem itemAboutUs;

    @BindView(R.id.itemDisclaimer)
    SettingItem itemDisclaimer;

    @BindView(R.id.itemLicense)
    SettingItem itemLicense;

    @BindView(R.id.itemCustody)
    SettingItem itemCustody;

    /**
     * Kept as a plain View rather than a SettingItem; shown only while a user is logged in.
     */
    @BindView(R.id.btnLogout)
    View btnLogout;

    /**
     * Set in initToolbar and read by initView to apply the light theme; it is null until
     * initToolbar has run.
     */
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData() {
    }

    /**
     * Not an override; onCreate calls it after super.onCreate so the bound fields and the toolbar
     * are in place. The values shown are read once, so sizes change only when a cleanup callback
     * rewrites them or the screen is built again.
     */
    public final void initView() {
        if (ConfigManager.getInstance().isLightTheme()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityUtils.setStatusBarDark(mActivity, true);
        }

        // The app manager and the download-directory rows share this rule: they appear only when
        // the channel mode is not 2 and the version state is 0. For example, mode 1 with state 0
        // shows both, and mode 2 hides both whatever the state.
        boolean showAppManager = AppConfig.getInstance().getChannelMode() != 2
                && ConfigManager.getInstance().getVersionState() == 0;
        itemAppManager.setVisibility(showAppManager ? View.VISIBLE : View.GONE);
        // The disclaimer, license and custody rows follow this one config flag together.
        boolean isShow = ConfigManager.getInstance().isShowLegalItems();
        itemDisclaimer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        itemLicense.setVisibility(isShow ? View.VISIBLE : View.GONE);
        itemCustody.setVisibility(isShow ? View.VISIBLE : View.GONE);
        itemClearDownloadDir.setVisibility(showAppManager ? View.VISIBLE : View.GONE);
        itemClearDownloadDir.getTvRight().setText(CacheUtil.getDownloadDirSize(mActivity));
        itemClearCache.getTvRight().setText(CacheUtil.getCacheSize(mActivity));
        itemCheckUpdate.getTvRight().setText(String.format(getString(R.string.current_version1), AppUtil.getVersionName(mActivity)));
        itemClearCache.setRightText(CacheUtil.getCacheSize(mActivity));
        boolean isLogin = UserManager.getInstance().isLogin();
        btnLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // Runs last, after the config-driven visibility above, so whatever it changes for these
        // rows is not overwritten here.
        ServiceUtils.hideUnsupportedItems(mActivity, itemDisclaimer, itemLicense, itemCustody, itemUserAgreement, itemPrivacy);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        // The title is set and the toolbar kept before super.initToolbar, so initView can style it
        // later.
        toolbar.setTitle(R.string.setting);
        this.toolbar = toolbar;
        super.initToolbar(toolbar);
    }

    /**
     * Returns the current login state. When the user is logged out and jump is true, it also opens
     * the login screen for a result, and the caller still gets false, so it stops before opening
     * the protected page.
     */
    public final boolean checkLoggedIn(boolean jump) {
        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin && jump) {
            LoginActivity.startForResult(mActivity);
        }
        return isLogin;
    }

    @OnClick({R.id.itemAccountSafe, R.id.itemPersonalData, R.id.itemAppSetting,
            R.id.itemAppPermission, R.id.itemAppManager, R.id.itemClearCache, R.id.itemCheckUpdate,
            R.id.itemUserAgreement, R.id.itemThirdPartSdkList, R.id.itemUserInfoHarvestList,
            R.id.itemPrivacy, R.id.itemClearDownloadDir, R.id.itemAboutUs, R.id.itemCustody,
            R.id.itemDisclaimer, R.id.itemLicense, R.id.btnLogout})
    public void onClick(View view) {
        // Drops a click judged too quick after the previous one, before any branch runs.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.itemAccountSafe: {
                // Account safety and personal data need an account; a logged-out user is sent to
                // login and the target page is not opened.
                if (!checkLoggedIn(true)) return;
                ActivityUtils.startActivity(mActivity, AccountSafeActivity.class);

                break;
            }
            case R.id.itemPersonalData: {
                if (!checkLoggedIn(true)) return;
                ActivityUtils.startActivity(mActivity, MyProfileActivity.class);

                break;
            }
            case R.id.itemAppSetting:
                ActivityUtils.startActivity(mActivity, AppSettingsActivity.class);
                break;
            case R.id.itemAppPermission:
                // Opens the system details page for this app, addressed by a package URI built
                // from the package name, where the user can manage its permissions.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.itemAppManager:
                AppManagerActivity.start(mActivity, 0);
                break;
            case R.id.itemClearCache:
                // Cleanup happens only in the dialog's confirm callback. After the image cache,
                // the general cache and the local data are cleared, the size is read again so the
                // row shows the new value.
                DialogUtil.showDialog(mActivity, getString(R.string.ok_to_clear_the_cache), (dialog, which) -> {
                    ImageCacheUtil.clearCache(mActivity);
                    CacheUtil.clearCache(mActivity);
                    LocalDataCleaner.clear();
                    itemClearCache.getTvRight().setText(CacheUtil.getCacheSize(mActivity));
                    ImageCacheUtil.finishClear();

                });
                break;
            case R.id.itemClearDownloadDir:
                DialogUtil.showDialog(mActivity, getString(R.string.are_you_sure_to_clear_the_download_directory), (dialog, which) -> {
                    ImageCacheUtil.clearCache(mActivity);
                    // Every download is paused before its directory is removed.
                    DownloadManager.getInstance().setAllPaused(true);
                    CacheUtil.clearDownloadDir(mActivity);
                    // Read again after the clear so the label shows what is left on disk.
                    itemClearDownloadDir.getTvRight().setText(CacheUtil.getDownloadDirSize(mActivity));
                    ImageCacheUtil.finishClear();

                });
                break;
            case R.id.itemCheckUpdate:
                new UpdateChecker(mActivity)
                        .check();
                break;
            case R.id.itemUserAgreement:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getUserAgreementUrl());
                break;
            case R.id.itemThirdPartSdkList:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getThirdPartSdkUrl());
                break;
            case R.id.itemUserInfoHarvestList:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getUserInfoHarvestUrl());
                break;
            case R.id.itemPrivacy:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getPrivacyUrl());
                break;
            case R.id.itemAboutUs:

                ActivityUtils.startActivity(mActivity, AboutUsActivity.class);
                break;
            case R.id.itemDisclaimer:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getDisclaimerUrl());
                break;
            case R.id.itemLicense:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getLicenseUrl());
                break;
            case R.id.itemCustody:
                WebViewActivity.start(mActivity, UrlConfig.Companion.getCustodyUrl());
                break;
            case R.id.btnLogout:
                // Logout is confirmed first. The statistic is recorded before the request, and the
                // screen stays open until UserManager calls back.
                DialogUtil.showDialog(mActivity, getString(R.string.logout), (dialog, which) -> {
                    StatisticsManager.getInstance().onEvent(mActivity, "logout");
                    UserManager.getInstance().logout(new UserManager.LogoutCallback() {
                        @Override
                        public void onLogout() {
                            // On logout, three string events go out first, then a LogoutEvent for
                            // other listeners, and only after those posts does the screen close.
                            EventBus.getDefault().post("float_image_certification_hide");

                            EventBus.getDefault().post("float_image_first_coupon_show");

                            EventBus.getDefault().post("float_image_user_regression_hide");

                            EventBus.getDefault().post(new LogoutEvent());
                            finish();
                        }
                    });

                });
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

}
