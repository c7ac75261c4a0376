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
        webView = new WebView(App.getInstance());
        webView.getSettings();
        WebSettings localSettings = webView.getSettings();
        localSettings.setDomStorageEnabled(true);
        localSettings.setJavaScriptEnabled(true);
        localSettings.setUseWideViewPort(true);
        localSettings.setLoadWithOverviewMode(true);
        localSettings.setSupportZoom(false);
        localSettings.setBuiltInZoomControls(false);
        localSettings.setDisplayZoomControls(true);
        localSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        localSettings.setAllowFileAccess(true);
        localSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localSettings.setLoadsImagesAutomatically(true);
        localSettings.setDefaultTextEncodingName("utf-8");
        localSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        container.addView(webView);
        String URL = "http://www.qa-pages.example/remoteconf/qa/CommonQA.html";
        webView.loadUrl(URL);
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public void viewClick(View view) {
        finish();
    }
}
