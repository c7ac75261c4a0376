/*
 * Hosts the egg-breaking game in a WebView whose page talks to native code through the "EggActObj"
 * bridge. The page reports a card tap or the end of a break through sendToNative, and the activity
 * answers by calling window functions on the page. Egg state lives in preferences: a JSON list of
 * eggs with a scratch flag, plus the day's date, a break counter, a first-break hour and an
 * evening refresh flag. Each finished break raises the counter, reports stats, then draws a reward
 * of coins, a six-egg dialog or an interstitial ad. Closing goes through finish, which may first
 * show an exit guide dialog and then routes through exitToMain.
 */
package com.melrilin.punch.app.acts.breakegg.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggSixDialog;
import com.melrilin.punch.app.model.config.EggInfoPolicy;
import com.melrilin.punch.app.view.HorizontalProgressView;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdIdHolder;
import unnamed.AdManager;
import unnamed.AdRewardCallback;
import unnamed.AnalyticsManager;
import unnamed.BreakEggAwardListener;
import unnamed.BreakEggRequestCallback;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DoubleAwardTaskCallback;
import unnamed.EggWebChromeClient;
import unnamed.EggWebViewClient;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsonUtil;
import unnamed.DateUtil;
import unnamed.PrefsUtil;
import unnamed.RewardVideoHelper;
import unnamed.TigerManager;
import unnamed.ToastUtil;
import unnamed.EggVideoAdCallback;

public class BreakEggActivity extends _BaseActivity {
    /**
     * Holds listState or actionState; onEggCardClick switches to actionState and goBackToEggList
     * back to listState, and onBackPressed branches on it.
     */
    public int pageState = 0;
    public final int listState = 0;
    public final int actionState = 1;
    /**
     * True from onEggBroken until goBackToEggList; while on the action page and still false, back
     * only shows a toast, so the user cannot leave before the break's result.
     */
    public boolean pageLoaded = false;

    public WebView webView;
    /**
     * 1-based position in the stored egg list, taken from the page's "imageIndex" (default 1);
     * markEggScratched subtracts 1, so 3 marks the third stored egg.
     */
    public int selectedImageIndex;
    /**
     * Static flag set in onCreate to whether no stored egg is left unscratched, and also set true
     * on the first "actionEnd" while the task preference is still 0.
     */
    public static boolean allEggsScratched;

    public RelativeLayout container;

    public HorizontalProgressView progressView;
    /**
     * Once true, finish() goes straight to the platform finish; exitToMain sets it before calling
     * finish again, so the second call does not re-enter the exit guide path.
     */
    public boolean finishing = false;

    // Entry points used by the web view clients and the ad / award callbacks.
    public static void resetDailyEggInfoFor(BreakEggActivity activity) {
        activity.resetDailyEggInfo();
    }

    public static void showEggAdFor(BreakEggActivity activity) {
        activity.showEggAd();
    }

    public static void goBackToEggListFor(BreakEggActivity activity) {
        activity.goBackToEggList();
    }

    public static void showAwardDialogFor(BreakEggActivity activity, int coins, String requestId) {
        activity.showAwardDialog(coins, requestId);
    }

    public static void awardDoubleCoinsFor(BreakEggActivity activity, String requestId) {
        activity.awardDoubleCoins(requestId);
    }

    @Override
    public void finish() {
        // First call: ActExitGuideDialog decides whether to show; if shown, its button dismisses
        // it and exits with dialogShown true; if not shown, exitToMain(false) sets finishing and
        // calls finish, which now reaches super.finish().
        if (finishing) {
            super.finish();
        } else {
            if (!ActExitGuideDialog.showIfNeeded(
                    this,
                    1,
                    dialog -> {
                        dialog.dismiss();
                        exitToMain(true);
                    }
            )) {
                exitToMain(false);
            }
        }
    }

    public final void exitToMain(boolean dialogShown) {
        // The launch source extra is both carried by the exit ad event and compared with the guide
        // dialog's class name to learn whether that dialog opened this screen.
        String fromWhere = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, fromWhere));
        boolean launchByActExitGuideDialog = TextUtils.equals(fromWhere, ActExitGuideDialog.class.getCanonicalName());
        finishing = true;

        // Either case returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of finishing
        // directly, which clears activities stacked above an existing MainActivity in the task.
        if (dialogShown || launchByActExitGuideDialog) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_break_egg_layout);
        ButterKnife.bind(this);
        initView();
        // Runs after initView but reads only preferences, so it does not wait for the page to
        // load.
        allEggsScratched = !hasUnscratchedEggs();
    }

    public final boolean hasUnscratchedEggs() {
        // The string resource R.string.eggInfo is the default list when nothing is stored. The
        // loop keeps scanning after a match; the result is true if any egg has isScratch false,
        // and false for an empty list.
        String json = PrefsUtil.getString("sp_break_egg_info", getString(R.string.eggInfo));
        EggInfoPolicy policy = JsonUtil.fromJson(json, EggInfoPolicy.class);
        List<EggInfoPolicy.EggInfoBean> eggInfos = policy.eggInfo;
        boolean hasUnscratchedEggs = false;
        for (int i = 0; i < eggInfos.size(); i++) {
            if (!eggInfos.get(i).isScratch) {
                hasUnscratchedEggs = true;
            }
        }
        return hasUnscratchedEggs;
    }

    public final void goBackToEggList() {
        pageState = listState;
        // Order matters: the page switches view first, then receives the refreshed list, then
        // pageLoaded is cleared so back is blocked again on the next action page until a new break
        // ends.
        webView.evaluateJavascript("window.gotoEggList()", null);
        updateEggList();
        pageLoaded = false;
    }

    public final void initView() {
        // Built with the application context and added to container at -1 by -1 (MATCH_PARENT both
        // ways); container comes from ButterKnife.bind, so this must run after the bind in
        // onCreate.
        webView = new WebView(App.getInstance());
        container.addView(webView, -1, -1);
        setupWebSettings();
        // The bridge object is registered before loadUrl, so the page can reach EggActObj and its
        // sendToNative method from its first script.
        webView.addJavascriptInterface(this, "EggActObj");
        webView.loadUrl("https://www.remote-config.example/remoteconf_files/egg/index.html");
        webView.setWebViewClient(new EggWebViewClient(this));
        webView.setWebChromeClient(new EggWebChromeClient(this));
    }

    // The egg list is refilled on each new day and once after 18:00. The day's reset comes first, so
    // that a new day first opened after 18:00 still resets the day's count.
    public final void resetDailyEggInfo() {
        // When the stored date differs from today, the default list returns, today's date is
        // stored, the evening flag is cleared and the break counter and first-break hour are
        // reset. Example: last opened yesterday, opened today at 19: this block resets everything,
        // then the next block sees hour 19 >= 18 with the flag false and refills once more,
        // setting the flag.
        if (!PrefsUtil.getString("sp_break_egg_date", "").equals(DateUtil.formatNow(DateUtil.FORMAT_DATE))) {
            PrefsUtil.putString("sp_break_egg_info", getString(R.string.eggInfo));
            PrefsUtil.putString("sp_break_egg_date", DateUtil.formatNow(DateUtil.FORMAT_DATE));
            PrefsUtil.putBoolean("sp_break_egg_is_refresh", false);
            PrefsUtil.putInt("sp_break_egg_times", 0);
            PrefsUtil.putString("sp_first_break_egg_time", "");
        }
        // The hour string is parsed as a float; the refresh flag limits the evening refill to once
        // per day, and the counter and first-break hour are left alone, so afternoon breaks still
        // count in the evening.
        if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) >= 18 && !PrefsUtil.getBoolean("sp_break_egg_is_refresh", false)) {
            PrefsUtil.putString("sp_break_egg_info", getString(R.string.eggInfo));
            PrefsUtil.putBoolean("sp_break_egg_is_refresh", true);
            PrefsUtil.putString("sp_break_egg_date", DateUtil.formatNow(DateUtil.FORMAT_DATE));
        }
    }


    public final void setupWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are needed by the page; mixed content mode is set only on API
        // 21 and up, where that setting exists.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public final void showEggAd() {
        // Starts loading a reward video and an interstitial ahead of the requests made in
        // showVideoAd and drawEggReward.
        RewardVideoHelper.preloadVideo(AdIdHolder.adSource.getRewardVideoId(), this);
        AdManager.getInstance().loadAd((Activity) this, AdIdHolder.adSource.getInterstitialId(), (AdManager.LoadListener) null);
    }

    /**
     * Called from sendToNative on the WebView's bridge thread, so parsing happens there; on bad
     * JSON selectedImageIndex keeps its previous value. WebView calls and pageState change run on
     * the UI thread.
     */
    public final void onEggCardClick(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            selectedImageIndex = jsonObject.optInt("imageIndex", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> {
            webView.evaluateJavascript("window.gotoEggAction()", null);
            // The stored counter plus one, not saved here (onEggBroken saves it). Example: stored
            // 3 gives 4, so 4 % 4 == 0 and the video is offered; stored 4 gives 5 and no video.
            int eggTimes = PrefsUtil.getInt("sp_break_egg_times", 0) + 1;
            // Every fourth egg offers a reward video first.
            if (eggTimes % 4 == 0) {
                showVideoAd();
            }

            pageState = actionState;
        });
    }

    public final void markEggScratched() {
        String json = PrefsUtil.getString("sp_break_egg_info", getString(R.string.eggInfo));
        EggInfoPolicy policy = JsonUtil.fromJson(json, EggInfoPolicy.class);
        List<EggInfoPolicy.EggInfoBean> eggInfos = policy.eggInfo;
        // The list is reread from preferences each time and written back wrapped in an "eggInfo"
        // object, the same shape fromJson parses in the other readers.
        eggInfos.get(selectedImageIndex - 1).isScratch = true;
        PrefsUtil.putString("sp_break_egg_info", "{\"eggInfo\":" + JsonUtil.toJson(eggInfos) + "}");
    }

    @Override
    public void onBackPressed() {
        // List page: finish with exit guide. Action page after a break: back to the list. Action
        // page before the break result: toast only.
        if (pageState == listState) {
            finish();
        } else if (pageLoaded) {
            goBackToEggList();
        } else {
            ToastUtil.show("真的不砸我吗？百分百中奖哦～");
        }
    }

    public final void showVideoAd() {
        ToastUtil.show("看完视频，奖励会翻倍哦");
        RewardVideoHelper.trackRequest("砸金蛋活动-看视频");
        EggVideoAdCallback resultListener = new EggVideoAdCallback(this);
        // The shown event is tracked only when requestVideo returns true; the preload afterward
        // runs either way so the next request has a video loading.
        if (RewardVideoHelper.requestVideo(AdIdHolder.adSource.getRewardVideoId(), this, resultListener)) {
            RewardVideoHelper.trackShown("砸金蛋活动-看视频");
        } else {
            ToastUtil.show("正在加载视频, 请稍后再试");
        }
        RewardVideoHelper.preloadVideo(AdIdHolder.adSource.getRewardVideoId(), (Activity) this);
    }

    public void updateEggList() {
        String json = PrefsUtil.getString("sp_break_egg_info", getString(R.string.eggInfo));
        EggInfoPolicy policy = JsonUtil.fromJson(json, EggInfoPolicy.class);
        List<EggInfoPolicy.EggInfoBean> eggInfos = policy.eggInfo;
        // Only unscratched eggs go to the page, and the counter is their number. Example: five
        // stored eggs with two scratched send a list of three and setCounter(3).
        List<EggInfoPolicy.EggInfoBean> notScratchEggs = new ArrayList<>();
        for (int i = 0; i < eggInfos.size(); i++) {
            if (!eggInfos.get(i).isScratch) {
                notScratchEggs.add(eggInfos.get(i));
            }
        }
        String newEggInfoJson = JsonUtil.toJson(notScratchEggs);

        webView.evaluateJavascript("window.setEggList(" + newEggInfoJson + ")", null);
        webView.evaluateJavascript("window.setCounter(" + notScratchEggs.size() + ")", null);

        // The timer names the next refill: before 18:00 it shows 18:00, from hour 18 onward 24:00,
        // when the date change resets the list.
        if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) >= 18F) {
            webView.evaluateJavascript("window.setTimmer('24:00')", null);
        } else {
            webView.evaluateJavascript("window.setTimmer('18:00')", null);
        }

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is blanked and its history cleared, then detached from container before
            // destroy, and the field is dropped before the base class teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (container != null) {
                container.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    @JavascriptInterface
    public void sendToNative(final String params, String data) {
        if (TextUtils.equals(params, "eggCardClick")) {
            onEggCardClick(data);
        } else if (TextUtils.equals(params, "actionEnd")) {
            // The task preference goes from 0 to 1 on the first finished break and sets
            // allEggsScratched true at that moment; later breaks leave both as they are.
            if (PrefsUtil.getInt("sp_task_user_bread_eggs", 0) == 0) {
                allEggsScratched = true;
                PrefsUtil.putInt("sp_task_user_bread_eggs", 1);
            }
            onEggBroken();
        }
    }


    public final void onEggBroken() {
        // The counter is saved before reportEggStats, which reads it; the first-break hour is
        // stored only while empty, and resetDailyEggInfo empties it on a new day. Reward and
        // marking run on the UI thread because drawEggReward shows dialogs.
        int times = PrefsUtil.getInt("sp_break_egg_times", 0);
        int eggTimes = times + 1;
        PrefsUtil.putInt("sp_break_egg_times", eggTimes);
        String time = PrefsUtil.getString("sp_first_break_egg_time", "");
        if (TextUtils.isEmpty(time)) {
            PrefsUtil.putString("sp_first_break_egg_time", DateUtil.formatNow(DateUtil.FORMAT_HOUR));
        }
        reportEggStats();
        pageLoaded = true;
        runOnUiThread(() -> {
            drawEggReward();
            markEggScratched();
        });
    }

    public final void reportEggStats() {
        try {
            String firstTime = PrefsUtil.getString("sp_first_break_egg_time", "");
            // Fires when the day's first break was before 18 and the current hour is past 18.
            // Example: first "10", now "19" fires both this and the next event; at hour 18 itself
            // the strict > 18 fires neither.
            if (!TextUtils.isEmpty(firstTime) && Float.parseFloat(firstTime) < 18F && Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) > 18F) {

                AnalyticsManager.getInstance().trackEventName("golden_egg_user_again");
            }

            if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) > 18F) {
                AnalyticsManager.getInstance().trackEventName("golden_egg_act_second");
            }


            // Example: counter 20 before 18:00 fires first_20, and since 20 % 5 == 0 also
            // golden_egg_act_number and golden_egg_times_first with time "20". Any exception, such
            // as an unparsable hour, is caught so stats never stop the break flow.
            int times = PrefsUtil.getInt("sp_break_egg_times", 0);
            if (times == 20 && Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) < 18F) {
                AnalyticsManager.getInstance().trackEventName("golden_egg_times_first_20");
            }

            if (times % 5 == 0) {
                Map<String, String> param = new HashMap<>();
                param.put("time", String.valueOf(times));
                AnalyticsManager.getInstance().trackEvent("golden_egg_act_number", param);
                if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR)) < 18F) {
                    param = new HashMap<>();
                    param.put("time", String.valueOf(times));
                    AnalyticsManager.getInstance().trackEvent("golden_egg_times_first", param);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void drawEggReward() {
        // Reset on every draw, so the award dialog's dismiss returns to the list unless
        // awardClaimed is set true before it closes.
        awardClaimed = false;
        Random random = new Random();
        // n is 0 to 99. With a counter of 6 or more, 80 to 89 shows the six-egg dialog and 90 to
        // 99 requests an interstitial; every other case awards coins. Example: n 85 at counter 7
        // gives the dialog, n 85 at counter 3 gives coins.
        int n = random.nextInt(100);
        // After six eggs, 10% get the six-egg dialog and 10% an ad instead of coins.
        if (n >= 80 && PrefsUtil.getInt("sp_break_egg_times", 0) >= 6) {
            if (n < 90) {
                Dialog dialog = new BreakEggSixDialog(this);
                dialog.show();
                dialog.setOnDismissListener(dialogInterface -> goBackToEggList());
                TigerManager.getInstance().onGameAward(9);
            } else {
                if (!AdManager.getInstance().requestAd(this, AdIdHolder.adSource.getInterstitialId(), new AdRewardCallback(this))) {
                    ToastUtil.show("很遗憾，本次没有中奖~");
                }
                // The interstitial is loaded again after each request, shown or not, for the next
                // draw.
                AdManager.getInstance().loadAd((Activity) this, AdIdHolder.adSource.getInterstitialId(), (AdManager.LoadListener) null);
                TigerManager.getInstance().onGameAward(6);
            }
        } else {
            awardCoins();
        }
    }


    /**
     * The requestId passed in goes to BreakEggAwardListener for the double button, and the dismiss
     * listener returns to the list only while awardClaimed is false.
     */
    public final void showAwardDialog(int coins, String requestId) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.setCoinText("恭喜获得 %d 金币", coins);
        dialog.setAdId(AdIdHolder.adSource.getDialogAdId());
        dialog.setDoubleButton(AdIdHolder.adSource.getRewardVideoId(), "金币翻倍");
        dialog.setButtonBadge("x2", true);
        dialog.setOnDoubleClickListener(new BreakEggAwardListener(this, requestId));
        dialog.setOnDismissListener(dialog1 -> {
            if (!awardClaimed) {
                Log.d("zh", "back");
                BreakEggActivity.this.goBackToEggList();
            }
        });
        dialog.show(this);
    }

    /**
     * Reset in drawEggReward and read by the award dialog's dismiss listener in showAwardDialog.
     */
    public boolean awardClaimed = false;

    public final void awardCoins() {
        // The amount comes from CoinConfig and goes both to the request and to
        // BreakEggRequestCallback; awardDoubleCoins uses the same task key with the earlier
        // requestId and 2 alongside the double label.
        int awardAmount = CoinConfig.getEggAwardCoins();
        CoinDoubleDialog.requestAward(this, "break_egg_award_task", awardAmount, 0, "砸金蛋金币", new BreakEggRequestCallback(this, awardAmount));
    }

    public final void awardDoubleCoins(String requestId) {
        CoinDoubleDialog.requestDoubleAward(this, "break_egg_award_task", requestId, 2, "砸金蛋金币翻倍", new DoubleAwardTaskCallback(this));
    }

}
