/*
 * Opens a URL inside the app: start() puts the URL in the intent, and initData() reads it back and
 * loads it with JavaScript on. A chrome client copies each page title into the toolbar. That
 * toolbar is the one initToolbar() stored.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import aq.ActivityUtils;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * Shows the web page of a URL; the page's title becomes the screen's.
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Held only so the chrome client can retitle the screen each time a page reports its title.
     */
    public Toolbar toolbar;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        ActivityUtils.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        super.initToolbar(toolbar);
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // passing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
