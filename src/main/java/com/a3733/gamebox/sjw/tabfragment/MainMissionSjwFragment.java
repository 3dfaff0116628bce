/*
 * Shows the mission page in a WebView with JavaScript and DOM storage on, and exposes a JsBridge
 * to page scripts as "BOX". The first show loads the mission URL. Later shows with a logged-in
 * user call the page's own onResume() script so it can refresh. The bridge is released when the
 * fragment is destroyed.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import js.JsBridge;

import b3.UserManager;

import butterknife.BindView;

import bw.UrlConfig;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class MainMissionSjwFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public JsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mission;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        //设置是否启用本地存储
        webSettings.setDomStorageEnabled(true);
        //设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Lets a secure page load some insecure content, as the WebView's compatibility mode
        // allows.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This setter exists only from API 26, hence the version check.
            webSettings.setSafeBrowsingEnabled(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar may already be unbound when a late progress callback arrives.
                if (progressBar == null) return;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        jsBridge = new JsBridge(activity);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    public void onDestroy() {
        if (jsBridge != null) jsBridge.release();
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);
        // Only the first show loads the URL; repeated shows don't reload it.
        if (shown && justCreated) {
            String url = UrlConfig.Companion.getMissionUrl();
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
        // 切换页面隐藏显示时刷新数据
        if (shown && !justCreated && UserManager.getInstance().isLogin()) {
            // Any exception from the script call is swallowed, so a failed refresh does not
            // disturb showing the fragment.
            try {
                String resumeScript = "javascript:onResume()";
                JSHookAop.loadUrl(webView, resumeScript);
                webView.loadUrl(resumeScript);
            } catch (Exception ignored) {
            }
        }
    }
}
