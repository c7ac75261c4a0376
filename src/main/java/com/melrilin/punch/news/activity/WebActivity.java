/*
 * Opens a URL in a WebView built in code and, for news pages, reports reading time and scroll
 * depth when the page closes. The static launchers pass the URL in the intent and keep the page
 * type and news id and URL in static fields that finish reads later. onCreate builds the WebView,
 * loads the URL and records the start time, while a touch listener tracks the deepest scroll
 * percentage and updates the shared reader's progress. On each resume the coin dialog shows if the
 * red-packet flag is set.
 */
package com.melrilin.punch.news.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.melrilin.punch.news.fragment.NewsFragment;
import com.melrilin.punch.news.view.NewsCoinDialog;

import unnamed.AdUnits;
import unnamed.AdViewHolder;
import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.NewsReporter;
import unnamed.NewsWebViewClient;
import unnamed.ReaderManager;
import unnamed.SpUtil;
import unnamed.StringUtils;

/**
 * 单独的webActivity
 */
public class WebActivity extends _BaseActivity {

    private WebView webView;

    private RelativeLayout container;

    protected long pageStartTime = 0;
    /**
     * Static, so a later launch overwrites these values for any instance still open.
     */
    private static String pageType = "unknown_type";
    private static String newsId;
    private static String newsUrl;
    private int maxScrollProgress = 0;
    private boolean reported = false;

    public static void startNewsPage(Context context, String url, String type, _BaseFragment fragment, int requestCode) {
        // Passes no news id or URL, so finish skips both reports for pages opened this way.
        startWebPage(context, url, type, fragment, null, null, requestCode);
    }

    public static void startWebPage(Context context, String url, String type, _BaseFragment fragment, String newsId, String newsUrl, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("web_url", url);
        intent.setClass(context, WebActivity.class);
        fragment.startActivityForResult(intent, requestCode);

        // Set after startActivityForResult; only finish reads these fields.
        pageType = type;
        WebActivity.newsId = newsId;
        WebActivity.newsUrl = newsUrl;
    }

    private void initData() {
        String url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initView() {
        container = findViewById(R.id.container);

        //创建WebView
        webView = new WebView(this);
        webView.getSettings();
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setAllowFileAccess(true);  //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);     //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");   //设置编码格式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client is given this activity, so it can call back into it.
        webView.setWebViewClient(new NewsWebViewClient(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        container.addView(webView);
        setupTouchListener();
    }

    @Override
    public void finish() {
        setResult(1013);
        super.finish();
        if (pageType.equals("news_type")){
            AnalyticsManager.getInstance().trackEventName("news_detail_close");
            // Both reports need a non-empty id and URL, and the reported flag makes them happen at
            // most once even if finish runs again.
            if (!reported && !StringUtils.isEmpty(newsId) && !StringUtils.isEmpty(newsUrl)) {
                long duration = System.currentTimeMillis() - pageStartTime;
                NewsReporter.reportReadDuration(this, newsId, newsUrl, duration, null);
            }

            //上报页面滚动深度
            if (!reported && !StringUtils.isEmpty(newsId) && !StringUtils.isEmpty(newsUrl)) {
                // Takes one last reading so scrolling since the last touch event still counts.
                maxScrollProgress = Math.max(maxScrollProgress, getScrollProgress());
                NewsReporter.reportScrollProgress(this, newsId, newsUrl, maxScrollProgress);
            }
            reported = true;

        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and only leaves the activity when there is
        // none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        webView.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    NewsFragment.lastTouchTime = System.currentTimeMillis();
                    // While the shared reader isn't completed, each release sets its progress to
                    // 100, less AdViewHolder.scrollOffset when that is nonzero.
                    if (!ReaderManager.getInstance().getReader().completed) {
                        if (AdViewHolder.scrollOffset != 0) {
                            ReaderManager.getInstance().getReader().setScrollProgress(100 - AdViewHolder.scrollOffset);
                        } else {
                            ReaderManager.getInstance().getReader().setScrollProgress(100);
                        }
                    }
                    break;
            }
            // Runs on every touch event, not only on release; returning false lets the WebView
            // still scroll and handle taps.
            maxScrollProgress = Math.max(maxScrollProgress,getScrollProgress());
            DebugLog.log("图文滚动进度"+maxScrollProgress+"%");
            return false;
        });

    }
    //计算滚动百分比
    private int getScrollProgress(){
      // A zero content height means nothing has been laid out yet, and returning 0 avoids dividing
      // by zero.
      if (webView.getContentHeight() == 0) {
          return 0;
      }
      // The bottom of the visible area divided by the scaled content height: view height 800,
      // scrollY 1200, content height 1000 and scale 2.0 give 2000/2000, so 100. The result can go
      // past 100 if the view is taller than the content.
      return (int) (((webView.getHeight() + webView.getScrollY())/(webView.getContentHeight() * webView.getScale()) )*100);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_layout);
        initView();
        initData();
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        setResult(1013);
        super.onDestroy();
        if (null != webView) {
            // Child views are removed before destroy, and the null check covers a WebView that was
            // never created.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, but the flag is cleared after showing, so the dialog appears
        // once per time the flag is set.
        showRedPacketDialog();

    }
    private void showRedPacketDialog() {
        if (SpUtil.getBoolean("news_extra_redpacket", false)) {
            NewsCoinDialog coinDialog = new NewsCoinDialog(this);
            coinDialog.setActivity(this);
            coinDialog.setCoinRule(AppConfig.getCoinRule());
            coinDialog.setAdEnabled(AdUnits.adSource.isEnabled());
            coinDialog.show();
            SpUtil.putBoolean("news_extra_redpacket", false);
        }
    }

}
