/*
 * Tests the mission tab fragment, hosted in a bare activity. It loads the mission URL into its
 * WebView once and registers a JsBridge under the name BOX. On later shows it runs the page's
 * onResume() only when signed in. ServerRule provides the sign-in state, and reshow() hides then
 * shows the fragment in two synchronous commits.
 */
package com.a3733.gamebox.sjw.tabfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import bw.UrlConfig;

import js.JsBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainMissionSjwFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void loadsTheMissionPageOnceExposesBoxAndResumesItOnLaterShowsWhenSignedIn() {
        MainMissionSjwFragment fragment = new MainMissionSjwFragment();
        AppCompatActivity activity = MainXiaoHaoSjwFragmentTest.host(fragment);
        ShadowWebView web = shadowOf(fragment.webView);
        assertEquals(UrlConfig.Companion.getMissionUrl(), web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("BOX") instanceof JsBridge);

        fragment.webView.loadUrl("about:blank"); // the page went on; a later show must not reload it
        reshow(activity, fragment); // signed out: nothing is run either
        assertEquals("about:blank", web.getLastLoadedUrl());
        rule.signIn();
        reshow(activity, fragment);
        // A signed-in show runs javascript:onResume() in whatever page is loaded rather than
        // reloading the mission URL.
        assertEquals("javascript:onResume()", web.getLastLoadedUrl());
    }

    /**
     * Each commitNow applies at once, so the fragment's hidden-state change has been handled
     * before the caller's assertion.
     */
    private void reshow(AppCompatActivity activity, MainMissionSjwFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }
}
