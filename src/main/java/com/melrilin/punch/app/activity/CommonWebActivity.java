package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.Timer;

import unnamed.CommonWebChromeClient;
import unnamed.ChannelConfig;
import unnamed.DouyinRingConfig;
import unnamed.JsonUtil;
import unnamed.AwardTask;
import unnamed.SpUtil;
import unnamed.CommonWebViewClient;

/**
 * WebView screen for the agreement pages and a reward page, chosen by the static pageType that
 * start sets before launching. onCreate reads the title and url, configures the WebView, and loads
 * either a bundled asset or the url. For page type 3 it also schedules an AwardTask after 15 s,
 * unless the reward flag is already stored. calculateReward maps a score to coins through
 * cloud-configured thresholds, with a fixed table as fallback. Back navigation walks the WebView
 * history before closing.
 */
public class CommonWebActivity extends _BaseActivity {


  public static void start(Context context, String title, String url, int pageType) {
    // pageType is a static field, not an intent extra, so all instances share it and it keeps the
    // last value passed to start.
    CommonWebActivity.pageType = pageType;
    Intent intent = new Intent(context, CommonWebActivity.class);
    intent.putExtra("param_title", title);
    intent.putExtra("param_url", url);
    context.startActivity(intent);
  }

  public TextView commonWebNavTitleText;
  public WebView webView;
  public ImageView back;

  // 1: 用户协议, 2: 隐私协议, 3: 抖音铃声奖励页面
  public static int pageType = -1;

  public String title;
  public String url;
  public WebSettings webSettings;
  public Timer awardTimer;

  public static Timer getAwardTimer(CommonWebActivity activity) {
    return activity.awardTimer;
  }

  public static int getPageType() {
    return pageType;
  }

  public static int calculateReward(CommonWebActivity activity, int score) {
    return activity.calculateReward(score);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_common_web_layout);
    ButterKnife.bind(this);
    loadPageFromIntent();
    scheduleAwardTimer();
  }

  public final void scheduleAwardTimer() {
    if (pageType == 3 && !SpUtil.getBoolean(
        "DOUYING_RING_HAS_AWARD", false)) {
      // An existing timer is reused; a single task is scheduled 15,000 ms from now.
      if (awardTimer == null) {
        awardTimer = new Timer();
      }
      awardTimer.schedule(new AwardTask(this), 15 * 1000);
    }
  }

  /**
   * The first threshold that is greater than or equal to the score picks the reward at the same
   * index. With thresholds [100, 500] and rewards [50, 10], a score of 300 gives 10, and 600
   * passes every threshold and gives 1.
   */
  public final int calculateReward(int score) {
    DouyinRingConfig config =
        JsonUtil.fromJson(CloudMatch.get().getCloudConfig("douyin_ring_cloud_key", ""),
            DouyinRingConfig.class);
    // The cloud config is used only when both lists exist, are non-empty and have the same size;
    // otherwise the fixed table below applies.
    if (config != null && config.rewards != null && config.thresholds != null &&
          !config.rewards.isEmpty() && !config.thresholds.isEmpty() &&
          config.rewards.size() == config.thresholds.size()) {
      for (int i = 0; i < config.thresholds.size(); i++) {
        if (score <= config.thresholds.get(i)) {
          return config.rewards.get(i);
        }
      }
      return 1;
    }
    // Fixed table, checked from the lowest bound up: a score of 350,000 gives 500, and anything
    // above 800,000 gives 1.
    if (score <= 300000) {
      return 1000;
    }
    if (score <= 400000) {
      return 500;
    }
    if (score <= 600000) {
      return 200;
    }
    if (score <= 700000) {
      return 100;
    }
    if (score <= 800000) {
      return 10;
    }
    return 1;
  }


  public final void loadPageFromIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      title = intent.getStringExtra("param_title");
      url = intent.getStringExtra("param_url");
    }
    // Configuration precedes loading so that the client and settings apply to the first load.
    configureWebView();
    commonWebNavTitleText.setText(title);

    // Without a title, the title text is hidden and the back icon is replaced.
    if (TextUtils.isEmpty(title)) {
      commonWebNavTitleText.setVisibility(View.GONE);
      back.setImageDrawable(getResources().getDrawable(R.drawable.back_ic));
    }
    // Types 1 and 2 load bundled asset pages only on channels that enable local privacy; every
    // other case loads the intent's url.
    if (ChannelConfig.getCurrentChannel().enableLocalPrivacy) {
      if (pageType == 2) {
        webView.loadUrl("file:///android_asset/user_privacy.html");
      } else if (pageType == 1) {
        webView.loadUrl("file:///android_asset/user_service.html");
      } else {
        webView.loadUrl(url);
      }
    } else {
      webView.loadUrl(url);
    }
  }

  public final void configureWebView() {
    webView.setWebViewClient(new CommonWebViewClient(this));
    //获取WebSettings
    webSettings = webView.getSettings();
    webSettings.setDomStorageEnabled(true);//任意歌域名请求时WebView会为其创建DOM Storage
    webSettings.setJavaScriptEnabled(true);//开启javaScript
    //设置js代码可执行
    webSettings.setUseWideViewPort(true);//将图片调整当屏幕的大小
    webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    webSettings.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
    webSettings.setBuiltInZoomControls(false);//设置内置的缩放空间。默认false
    webSettings.setDisplayZoomControls(true);//显示原生的缩放控件
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    // The agreement pages switch to LOAD_NO_CACHE here; the later setCacheMode call sets
    // LOAD_NO_CACHE for every page type.
    if (pageType == 2 || pageType == 1) {
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
    }
    webSettings.setAllowFileAccess(true);//是否允许访问本地文件
    //设置js可否打开window
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);//图片资源的加载
    webSettings.setDefaultTextEncodingName("utf-8");//设置编码
    //不使用缓存
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      //设置WebView的webSettings的setMixedContentMode的属性
      /***
       *该属性为Android 5.0以上新增属性
       *含义为使用WebView加载网页时, 如果网页是Https协议
       * 其内部加载的资源是Http协议的
       * 通常我们使用Https是为了保证我们网页的安全
       * 但是有些资源是不在Https协议上的
       * 这个时候我们就需要使用该属性
       * SDK >= 21(5.0)
       * 默认值为MIXED_CONTENT_NEVER_ALLOW
       * 意为Webview加载的网页不允许来自Http协议上的资源
       * MIXED_CONTENT_ALWAYS_ALLOW 意为允许来自Http协议上的资源
       */
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    webView.setWebChromeClient(new CommonWebChromeClient(this));
    // Downloads started in the page are passed to ApkDownloadListener.
    webView.setDownloadListener(new ApkDownloadListener(this));
  }

  public void onViewClicked() {
    //如果有上一个页面 则回退到上一页 否则退出界面
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    //如果有上一个页面 则回退到上一页 否则退出界面
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // Cancelling the timer stops a pending AwardTask from running after the activity is destroyed.
    if (awardTimer != null) {
      awardTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Hands a download URL ending in ".apk" to whatever app handles ACTION_VIEW for that URI; other
   * downloads get no handling.
   */
  static class ApkDownloadListener implements DownloadListener {
    public final Context context;
    public ApkDownloadListener(Context context) {
      this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
      // 处理下载链接
      if (url.endsWith(".apk")) {
        // 如果是APK文件的下载链接，打开一个意图
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
      }
    }
  }
}
