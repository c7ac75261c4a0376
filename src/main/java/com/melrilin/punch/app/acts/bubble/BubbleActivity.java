/*
 * Activity hosting a web game in a WebView, with this object exposed to page script so the page
 * can report a passed level. Each report updates the stored total and daily counts. On even totals
 * within the daily cap, it shows a red-packet dialog on the UI thread. Other methods show reward
 * videos and coin dialogs and are reached through the static access methods. finish is intercepted
 * to offer an exit guide dialog and post an exit-ad event, and the exiting flag lets the second
 * pass actually close the activity.
 */
package com.melrilin.punch.app.acts.bubble;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.view.RotateLoading;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import unnamed.AdUnits;
import unnamed.AnalyticsManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.AwardCoinListener;
import unnamed.BubbleChromeClient;
import unnamed.BubbleWebViewClient;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DateUtil;
import unnamed.PassRedPackListener;
import unnamed.PrefsUtil;
import unnamed.RedPacketDialog;
import unnamed.RewardVideoHelper;
import unnamed.BubblePageClient;

public class BubbleActivity extends _BaseActivity {

    public WebView webView;
    public RotateLoading loadingView;
    public WebSettings webSettings;
    public boolean exiting = false;

    /**
     * Static forwarders to the instance methods, taking the activity as an explicit argument.
     */
    public static void accessShareGame(BubbleActivity activity) {
        activity.shareGame();
    }

    public static void accessAwardPassCoins(BubbleActivity activity) {
        activity.awardPassCoins();
    }

    public static void accessShowAwardCoinDialog(BubbleActivity activity, int coinCount) {
        activity.showAwardCoinDialog(coinCount);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.putExtra("web_url", "https://games.example/game/bubble/index.html");
        intent.setClass(context, BubbleActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bubble_layout);
        webView = findViewById(R.id.webview);
        loadingView = findViewById(R.id.rotateloading);
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity only leaves once the WebView has
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Example: on the first call exiting is false. If showIfNeeded shows nothing and returns
        // false, returnToMain(false) sets exiting and calls finish again, which now reaches
        // super.finish. Without the flag, that second call would re-enter the dialog check.
        if (exiting) {
            super.finish();
        } else {
            if (!ActExitGuideDialog.showIfNeeded(this, 7, dialog -> {
                dialog.dismiss();
                returnToMain(true);
            })) {
                returnToMain(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public final void initView() {
        webView.setWebViewClient(new BubblePageClient(this));
        // Remote debugging of page content is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // This later call overrides the LOAD_CACHE_ELSE_NETWORK set above, so pages load without
        // the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Replaces the BubblePageClient set at the start of this method, so BubbleWebViewClient is
        // the client that receives page callbacks.
        webView.setWebViewClient(new BubbleWebViewClient(this));
        webView.setWebChromeClient(new BubbleChromeClient(this));
        // Exposes passGame to page script under the name bubbleObj; only methods marked
        // @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(this, "bubbleObj");
        loadingView.stop();
    }

    /**
     * Keeps the daily count tied to the stored date: when today's formatted date differs from the
     * saved one, the new date is saved and the daily count restarts at 0. The URL is loaded only
     * if the extra is present and non-empty.
     */
    public final void initData() {
        // reset today's play count when the date changes
        if (!PrefsUtil.getString("sp_bubble_play_date", "").equals(DateUtil.format(DateUtil.DATE_PATTERN))) {
            PrefsUtil.putString("sp_bubble_play_date", DateUtil.format(DateUtil.DATE_PATTERN));
            PrefsUtil.putInt("sp_bubble_play_today_times", 0);
        }
        String webUrl = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    /**
     * Called from page script on a WebView thread, not the UI thread, which is why the dialog is
     * posted with runOnUiThread.
     */
    @JavascriptInterface
    public void passGame(String gameName, String status) {
        AnalyticsManager.getInstance().trackEventName("bubble_pass_report");
        // The lifetime total is raised on every call, before the daily cap is checked.
        int times = PrefsUtil.getInt("sp_bubble_play_times", 0) + 1;
        PrefsUtil.putInt("sp_bubble_play_times", times);


        int todayTimes = PrefsUtil.getInt("sp_bubble_play_today_times", 0);
        // Daily cap: once 48 passes are counted today, the call returns without counting or
        // rewarding.
        if (todayTimes >= 48) {
            return;
        }
        todayTimes++;
        PrefsUtil.putInt("sp_bubble_play_today_times", todayTimes);
        // Example: lifetime totals of 3 and 4 give no dialog and a dialog respectively, provided
        // today's count was below 48.
        if (times % 2 == 0) {
            runOnUiThread(() -> {
                AnalyticsManager.getInstance().trackEventName("bubble_pass_redpack_show");
                RedPacketDialog redPacketDialog = new RedPacketDialog(this);
                redPacketDialog.setAdId(AdUnits.source.getRedPackAdId());
                redPacketDialog.setRewardAdId(AdUnits.source.getRewardAdId());
                redPacketDialog.setActivity(this);
                redPacketDialog.setListener(new PassRedPackListener(this));
                redPacketDialog.show();
            });
        }
    }


    public final void shareGame() {
        RewardVideoHelper.showRewardVideo(AdUnits.source.getRewardAdId(), this);
    }

    public final void awardPassCoins() {
        // The amount comes from today's pass count and is passed both to the dialog and to its
        // listener.
        int todayPlayAwardTimes = CoinConfig.getAwardTimes(PrefsUtil.getInt("sp_bubble_play_today_times", 0));
        CoinDoubleDialog.show(this, "bubble_pass_award", todayPlayAwardTimes, 0,
                "泡泡龙过关金币", new AwardCoinListener(this, todayPlayAwardTimes));
    }

    public final void showAwardCoinDialog(int coinCount) {
        AwardCoinDarkDialog coinAwardDialog = new AwardCoinDarkDialog(this);
        coinAwardDialog.showMessage("恭喜获得 %d 金币", coinCount);
        coinAwardDialog.setAdId(AdUnits.source.getCoinAdId());
        coinAwardDialog.show(this);
    }


    //返回主界面
    public final void returnToMain(boolean finish) {
        String mainActName = MainActivity.class.getCanonicalName();
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, mainActName));

        boolean inForeground = TextUtils.equals(mainActName, ActExitGuideDialog.class.getCanonicalName());
        // Set before this.finish() below, so that call goes straight to super.finish.
        exiting = true;

        // With finish true, the activity leaves through an intent to MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP. That flag closes the activities above an existing MainActivity
        // in the task, this one included.
        if (finish || inForeground) {
            final Intent itent = new Intent(this, MainActivity.class);
            itent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(itent);
        } else {
            this.finish();
        }
    }
}
