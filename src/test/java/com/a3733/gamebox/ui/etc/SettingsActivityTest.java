/*
 * Checks the settings screen against the test server: which rows show under different config
 * values, cache and download sizes read from real files, and the confirm dialogs before clearing.
 * It also covers the version check, where each row navigates, and logout. Config changes go
 * through the server state and rule.loadConfig() and affect only activities opened afterwards, so
 * tests reopen the screen after each change.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;


import b3.UserManager;

import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.gson.JsonObject;

import event.EventBus;

import io.reactivex.disposables.Disposable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Idles a second before the click so taps are spaced out. It drains the looper afterwards so
     * the dialog or started activity the click causes is in place before the next step.
     */
    private void tap(SettingsActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next recorded start. Each call consumes one, so every tap's intent is read exactly
     * once, in order.
     */
    private Intent next(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The latest dialog must be an androidx AlertDialog. Idling after the click runs whatever the
     * button posts, such as deleting files or refreshing sizes.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes all five values into the server's config and reloads it through the rule. Screens
     * already open keep their old rows.
     */
    private void setConfig(boolean lightTheme, int channelMode, int versionState, boolean legal, boolean auditing) {
        JsonObject config = rule.server.data.getAsJsonObject("config");
        config.addProperty("lightTheme", lightTheme);
        config.addProperty("channelMode", channelMode);
        config.addProperty("versionState", versionState);
        config.addProperty("showLegalItems", legal);
        config.addProperty("auditing", auditing);
        rule.loadConfig();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowsFollowConfig() {
        SettingsActivity a = open();
        assertTrue(shown(a.itemAppManager) && shown(a.itemClearDownloadDir) && shown(a.itemLicense));
        assertTrue(shown(a.itemDisclaimer) && shown(a.itemCustody) && shown(a.itemPrivacy));

        setConfig(true, 2, 0, false, false);
        a = open();
        assertFalse(shown(a.itemAppManager) || shown(a.itemClearDownloadDir));
        assertFalse(shown(a.itemDisclaimer) || shown(a.itemLicense) || shown(a.itemCustody));
        assertEquals(Color.WHITE, ((ColorDrawable) a.rootLayout.getBackground()).getColor());

        setConfig(false, 1, 1, true, true);
        a = open();
        assertFalse(shown(a.itemAppManager) || shown(a.itemClearDownloadDir) || shown(a.itemLicense));
        assertFalse(shown(a.itemUserAgreement) || shown(a.itemPrivacy));
        assertTrue(shown(a.itemThirdPartSdkList) && shown(a.itemAboutUs));
    }

    /**
     * Creates missing parent folders and writes that many zero bytes, so the shown size equals the
     * byte count exactly.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizesVersionAndSignedOutRows() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The cached file sits in a subfolder, so the cache size shown must count nested files
        // too.
        write(new File(app.getCacheDir(), "img/a.tmp"), 3000);
        write(new File(DownloadManager.getDownloadDir(app), "game.apk"), 5000);
        SettingsActivity a = open();
        // The expected text goes through the same Formatter, so the check does not depend on
        // locale or rounding.
        assertEquals(Formatter.formatFileSize(a, 3000), a.itemClearCache.getTvRight().getText().toString());
        assertEquals(Formatter.formatFileSize(a, 5000), a.itemClearDownloadDir.getTvRight().getText().toString());
        assertEquals("当前版本 1.0.0", a.itemCheckUpdate.getTvRight().getText().toString());
        assertFalse(shown(a.btnLogout));

        // While signed out, the account and profile rows both lead to login instead of their own
        // pages.
        tap(a, R.id.itemAccountSafe);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        tap(a, R.id.itemPersonalData);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void clearingActsOnlyAfterOk() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "a.tmp");
        File download = new File(DownloadManager.getDownloadDir(app), "game.apk");
        write(cached, 3000);
        write(download, 5000);
        SettingsActivity a = open();
        tap(a, R.id.itemClearCache);
        // Cancelling either dialog must leave both files in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        tap(a, R.id.itemClearDownloadDir);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists() && download.exists());

        tap(a, R.id.itemClearCache);
        // Clearing the cache must not touch the download folder.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertTrue(download.exists());
        // Glide may still be clearing its own folder there, so only the old size is checked gone
        assertNotEquals(Formatter.formatFileSize(a, 3000), a.itemClearCache.getTvRight().getText().toString());
        tap(a, R.id.itemClearDownloadDir);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(download.exists());
        // Once the folder is emptied, its size shows as the formatted form of 0.
        assertEquals(Formatter.formatFileSize(a, 0), a.itemClearDownloadDir.getTvRight().getText().toString());
    }

    @Test
    public void checkUpdateTellsNewerOrLatest() {
        SettingsActivity a = open();
        tap(a, R.id.itemCheckUpdate);
        // The server's version record is newer than the installed 1.0.0, so the toast names it.
        GameboxServer.await(() -> "发现新版本 1.1.0".equals(ShadowToast.getTextOfLatestToast()));

        // With the server's versionName equal to the installed one, the same tap reports that the
        // app is up to date.
        rule.server.data.getAsJsonObject("version").addProperty("versionName", "1.0.0");
        tap(a, R.id.itemCheckUpdate);
        GameboxServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowsOpenTheirPages() {
        rule.signIn();
        SettingsActivity a = open();
        // Each row maps either to the activity it should open or to the URL handed to
        // WebViewActivity in EXTRA_URL. signIn runs first so the account rows don't divert to
        // login.
        Object[][] rows = {
                {R.id.itemAccountSafe, AccountSafeActivity.class}, {R.id.itemPersonalData, MyProfileActivity.class},
                {R.id.itemAppSetting, AppSettingsActivity.class}, {R.id.itemAppManager, AppManagerActivity.class},
                {R.id.itemAboutUs, AboutUsActivity.class},
                {R.id.itemUserAgreement, UrlConfig.Companion.getUserAgreementUrl()},
                {R.id.itemThirdPartSdkList, UrlConfig.Companion.getThirdPartSdkUrl()},
                {R.id.itemUserInfoHarvestList, UrlConfig.Companion.getUserInfoHarvestUrl()},
                {R.id.itemPrivacy, UrlConfig.Companion.getPrivacyUrl()},
                {R.id.itemDisclaimer, UrlConfig.Companion.getDisclaimerUrl()},
                {R.id.itemLicense, UrlConfig.Companion.getLicenseUrl()},
                {R.id.itemCustody, UrlConfig.Companion.getCustodyUrl()}};
        for (Object[] row : rows) {
            tap(a, (Integer) row[0]);
            Intent intent = next(a);
            if (row[1] instanceof Class) {
                assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            } else {
                assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(row[1], intent.getStringExtra(WebViewActivity.EXTRA_URL));
            }
        }
        // App permissions leaves the app for the system's app-details screen, addressed by a
        // package URI.
        tap(a, R.id.itemAppPermission);
        Intent intent = next(a);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.a3733.gamebox", intent.getDataString());
    }

    @Test
    public void logoutSignsOutPostsAndCloses() {
        rule.signIn();
        SettingsActivity a = open();
        assertTrue(shown(a.btnLogout));
        List<Object> events = new ArrayList<>();
        // Subscribing to Object catches every bus event in order, so the test can check that the
        // three float-image strings come before the LogoutEvent.
        Disposable d = EventBus.getDefault().toObservable(Object.class).subscribe(events::add);
        tap(a, R.id.btnLogout);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The screen finishes only after the confirmed logout has run. Disposing here keeps events
        // from later tests out of the list.
        GameboxServer.await(a::isFinishing);
        EventBus.dispose(d);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(Arrays.asList("float_image_certification_hide", "float_image_first_coupon_show",
                "float_image_user_regression_hide"), events.subList(0, 3));
        assertTrue(events.get(3) instanceof LogoutEvent);
    }
}
