/*
 * Shows a help page in a WebView that it creates in code and adds to the layout's container before
 * loading a remote page. The back button and closePage both finish the activity, and onDestroy
 * tears the WebView down.
 */
package com.melrilin.punch.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;

public class QaActivity extends _BaseActivity {
    public RelativeLayout container;

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_layout);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        // The WebView is built from the application instance rather than the activity, and it is
        // attached only after the settings below are applied.
        webView = new WebView(App.getInstance());
        webView.getSettings();
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        // The later setCacheMode call replaces this one, so pages load with LOAD_NO_CACHE.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        container.addView(webView);
        webView.loadUrl("http://www.qa-pages.example/remoteconf/qa/CommonQA.html");
    }

    /**
     * Annotated so page script can call it through a JavaScript interface; it finishes the
     * activity.
     */
    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null only if initView never ran; child views are removed before destroy
        // releases the WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Any view passed in closes the page; the binding wires it to the back button.
     */
    public void viewClick(View view) {
        finish();
    }
}
