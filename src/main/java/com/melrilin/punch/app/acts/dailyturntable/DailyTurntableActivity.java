/*
 * Runs the daily turntable page: a tap on the go button checks the day's spin allowance, may show
 * a rewarded video every four or five spins, then picks a reward type and turns the wheel, and
 * dispatchReward later hands out coins, a full-screen ad dialog or a box dialog. The daily
 * counters live in SpUtil preferences and are reset by refreshDailyState when
 * CoinConfig.shouldReset reports that the stored day has passed. isSpinning blocks new spins while
 * one is running, and rewardType carries the choice made in startSpin over to dispatchReward.
 * Leaving goes through finish and exitPage, and the SHOW_AD event that exitPage posts is the
 * counterpart of the LOAD_AD event posted by launch.
 */
package com.melrilin.punch.app.acts.dailyturntable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.view.dialog.FullFLAdDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.RewardVideoAdUnit;
import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.BoxCoinListener;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DebugLog;
import org.greenrobot.eventbus.EventBus;
import unnamed.NetworkClock;
import unnamed.RandomUtil;
import unnamed.RewardVideoHelper;
import unnamed.ShowRvCallback;
import unnamed.SpUtil;
import unnamed.TaskCoinCallback;
import unnamed.TaskRewardCallback;
import unnamed.ToastUtil;
import unnamed.WheelRotateListener;

public class DailyTurntableActivity extends _BaseActivity {
    /**
     * Set from hasUsedAllTimes on create and set to true whenever a reward is dispatched; being
     * static, it outlives this activity instance.
     */
    public static boolean sSpinFlag = false;
    /**
     * Chosen at random once per process and flipped after each box reward, so consecutive box
     * dialogs alternate between the coin layout and the red-packet layout.
     */
    public static boolean sBoxRandomFlag = new Random().nextInt(2) == 0;

    public DailyTurntableWheelSurfView dailyTurntableWheelSurfView;
    public ImageView goIv;
    public TextView leftTimesTv;
    public TextView tvRefreshTime;
    /**
     * Day label and time of the next refresh, built by updateRefreshText and quoted in the toast
     * shown when no spins are left.
     */
    public String nextTimeHint;
    /**
     * Coin amount picked by decideRewardType on the coin path and read later by requestTaskReward.
     */
    public int taskCoinCount = 0;
    /**
     * Set when the wheel starts turning, and onSpinClicked ignores taps while it is true; in this
     * class it is cleared only on the full-screen ad path, on load failure or when the ad dialog
     * is dismissed.
     */
    public boolean isSpinning = false;
    /**
     * 0 is coins, 1 is a full-screen ad and 2 is a box; startSpin sets it and dispatchReward reads
     * it.
     */
    public int rewardType = 1;
    /**
     * Lets the second call to finish, made from exitPage, reach super.finish instead of starting
     * the exit flow again.
     */
    public boolean finishing = false;
    public CardView adBannerCard;

    /**
     * Kept after a successful load so that dispatchReward can pass the same loader to
     * FullFLAdDialog.
     */
    public AdManager.AdLoader rewardAdLoader;

    /**
     * Compares today's stored allowance, which defaults to the configured count, with the used
     * count; for example, 10 allowed and 10 used gives true.
     */
    public static boolean hasUsedAllTimes() {
        return SpUtil.getInt("sp_lottery_turntable_all_times", CoinConfig.getTurntableTimes()) <= SpUtil.getInt("sp_lottery_turntable_used_times", 0);
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.go_iv:
                Map<String, String> params = new HashMap<>();
                params.put("from", "下按钮");
                AnalyticsManager.getInstance().trackEvent("turntable_task_click_run", params);
                onSpinClicked();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_turntable_act_layout);
        // Binding has to come first, because initView writes to leftTimesTv and bindRotateListener
        // uses the wheel view, and ButterKnife fills both.
        ButterKnife.bind(this);
        // initData runs refreshDailyState before initView, so the counts shown are already reset
        // when a new day has begun.
        initData();
        initView();
        bindRotateListener();
        sSpinFlag = hasUsedAllTimes();
    }

    @Override
    public void finish() {
        if (!finishing) {
            // If the guide dialog shows, confirming it exits toward the main screen. If showIfNeeded
            // returns false, no dialog appears and the page exits the normal way.
            if (!ActExitGuideDialog.showIfNeeded(this, 2, dialog -> {
                        dialog.dismiss();
                        exitPage(true);
                    })) {
                exitPage(false);
            }
        } else {
            // Reached once exitPage has set finishing and calls finish again.
            super.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void exitPage(boolean isExit) {
        // launchFrom is null when launch was given an empty payFrom; then neither name matches,
        // and isExit alone decides where the page goes.
        final String launchFrom = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        // Posted on every exit, carrying the source name that launch stored in the intent.
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, launchFrom));
        final boolean isFromExitGuide = TextUtils.equals(launchFrom, ActExitGuideDialog.class.getCanonicalName());
        // Set before either finish call, so that finish goes straight to super.finish.
        finishing = true;
        // A launch from TigerTaskListDialog always returns with a plain finish, even when the exit
        // guide was confirmed.
        if (TextUtils.equals(launchFrom, TigerTaskListDialog.class.getCanonicalName())) {
            finish();
        } else if (isExit || isFromExitGuide) {
            // This branch does not call finish; with FLAG_ACTIVITY_CLEAR_TOP, a MainActivity
            // already in the task is brought forward and the activities above it, this one
            // included, are closed.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * The LOAD_AD event posted here is the counterpart of the SHOW_AD event that exitPage posts;
     * payFrom is stored in the intent only when it is non-empty.
     */
    public static void launch(Context context, String from, String payFrom) {
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, payFrom));

        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        AnalyticsManager.getInstance().trackEvent("turntable_task_click_enter", params);

        Intent intent = new Intent(context, DailyTurntableActivity.class);
        if (!TextUtils.isEmpty(payFrom)) {
            intent.putExtra("LAUNCH_FROM_NAME", payFrom);
        }
        context.startActivity(intent);
    }

    /**
     * In this class it is reached only through runPreloadAds.
     */
    public final void preloadAds() {
        AdManager.getInstance().preloadAd(this, AdUnits.source.getId(), null);
        AdManager.getInstance().cacheAd(this, AdUnits.source.getId(), null);
    }

    public final void initData() {
        refreshDailyState();
        // The rewarded video loaded here is the one that tryShowRewardVideo later tries to show.
        RewardVideoHelper.load(RewardVideoAdUnit.getRewardVideoId(), this);
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // The stored allowance is used here, while onSpinClicked compares against the live
        // CoinConfig count.
        int allTimes = SpUtil.getInt("sp_lottery_turntable_all_times", CoinConfig.getTurntableTimes());
        int usedTimes = SpUtil.getInt("sp_lottery_turntable_used_times", 0);
        // Example: 10 allowed and 3 used shows 7; recordUsedTimes calls back into this method
        // after each spin it counts.
        int leftTimes = allTimes - usedTimes;
        leftTimesTv.setText("剩余次数:" + leftTimes);
        updateRefreshText();
    }

    public final void startSpin() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.lottery_scale_anim);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        goIv.startAnimation(anim);

        rewardType = decideRewardType();
        // In no-ad mode the full-screen ad choice becomes a box, so no ad is loaded.
        if (rewardType == 1) {
            if (App.isNoAdMode()) {
                rewardType = 2;
            }
        }

        // Coin and box spins start at once, while the ad spin waits for the ad to load; the ad and
        // box paths both use rotation 2, so they differ only in dispatchReward.
        if (rewardType == 0) { // 金币
            dailyTurntableWheelSurfView.startRotate(1);
            isSpinning = true;
        } else if (rewardType == 1) { // 全屏
            loadRewardAd();
        } else { // 宝箱
            dailyTurntableWheelSurfView.startRotate(2);
            isSpinning = true;
        }
    }

    /**
     * Decides in this order: a forced box on the tenth spin of the day (used count 9) if no box
     * dialog has appeared today; then coins whenever the configured coin amount is non-zero;
     * otherwise a box or a full-screen ad, chosen by RandomUtil.chance(10).
     */
    public final int decideRewardType() {
        int usedTimes = SpUtil.getInt("sp_lottery_turntable_used_times", 0);
        boolean showBoxDialog = SpUtil.getBoolean("sp_show_box_dialog", false);
        if (!showBoxDialog && usedTimes == 9) {
            return 2;
        }
        int coinCount = CoinConfig.getTurntableCoins();
        if (coinCount == 0) { // 无金币
            if (RandomUtil.chance(10)) {
                return 2;
            } else {
                return 1;
            }
        } else { // 金币
            taskCoinCount = coinCount;
            return 0;
        }
    }

    /**
     * Within dispatchReward, only the full-screen ad and box branches call this; it is also
     * exposed as runRecordUsed.
     */
    public final void recordUsedTimes() {
        int usedTimes = SpUtil.getInt("sp_lottery_turntable_used_times", 0);
        usedTimes++;
        SpUtil.putInt("sp_lottery_turntable_used_times", usedTimes);
        initView();
    }

    public final void bindRotateListener() {
        dailyTurntableWheelSurfView.setDailyTurntableRotateListener(new WheelRotateListener(this));
    }

    /**
     * The loading dialog stays up until the load callback returns, and the wheel turns only once
     * the ad has loaded; a failed load shows a toast and counts no spin.
     */
    public final void loadRewardAd() {
        showLoading("");
        final String adId = RewardVideoAdUnit.getRewardAdId();
        rewardAdLoader = AdManager.getInstance().createAdLoader(this, adId, AdLayoutFactory.createFullAd(this, adId));
        rewardAdLoader.load(success -> {
            if (success) {
                dismissLoading();
                isSpinning = true;
                dailyTurntableWheelSurfView.startRotate(2);
            } else {
                dismissLoading();
                ToastUtil.show("网络异常，请稍后再试...");
                isSpinning = false;
            }
        });
    }

    public final void dispatchReward() {
        sSpinFlag = true;
        // A first spin makes the new-user wheel task claimable on the task tab.
        if (SpUtil.getInt("sp_task_user_turn_table", 0) == 0) {
            SpUtil.putInt("sp_task_user_turn_table", 1);
        }
        if (rewardType == 0) { // 金币
            requestTaskReward();
        } else if (rewardType == 1) { // 全屏
            recordUsedTimes();
            FullFLAdDialog dialog = new FullFLAdDialog(this);
            // The dialog receives the loader that loadRewardAd filled.
            if (rewardAdLoader != null) {
                dialog.setAdLoader(rewardAdLoader);
            }
            // Clearing isSpinning on dismiss is what lets the go button work again on this path.
            dialog.setOnDismissListener(dialogInterface -> isSpinning = false);
            dialog.show();
        } else { // 宝箱
            recordUsedTimes();
            // sBoxRandomFlag picks the layout here and is flipped afterwards for the next box.
            DailyTurntableBoxCoinDialog boxDialog = new DailyTurntableBoxCoinDialog(this, sBoxRandomFlag);
            boxDialog.show();
            boxDialog.setCoinListener(new BoxCoinListener(this));
            sBoxRandomFlag = !sBoxRandomFlag;
            // Marks today's box as shown, so decideRewardType no longer forces one on the tenth
            // spin.
            SpUtil.putBoolean("sp_show_box_dialog", true);
        }
    }

    public final void requestTaskReward() {
        CoinDoubleDialog.show(this, "lottery_turntable_task", taskCoinCount, 0, "天天转金币", new TaskRewardCallback(this));
    }

    public final void requestTaskCoinFrom(String taskCoinCount, int doubleMultiple) {
        CoinDoubleDialog.showCoinText(this, "lottery_turntable_task", taskCoinCount, 2, "天天转金币", new TaskCoinCallback(this, doubleMultiple));
    }

    /**
     * A missing or non-numeric stored date becomes 0 and is passed to CoinConfig.shouldReset as 0.
     * On a reset, every daily counter starts over: the used count goes to 0, the allowance comes
     * from CoinConfig, a new video interval of 4 or 5 is drawn and the box flag is cleared.
     */
    public final void refreshDailyState() {
        long todayTime = 0;
        String todayDate = SpUtil.getString("sp_lottery_turntable_date", "0");
        try {
            todayTime = Long.parseLong(todayDate);
        } catch (NumberFormatException ignored) {
        }
        boolean isUpdate = CoinConfig.shouldReset(todayTime);
        if (isUpdate) {
            SpUtil.putString("sp_lottery_turntable_date", "" + NetworkClock.now().getTime()); // 刷新时间
            SpUtil.putInt("sp_lottery_turntable_used_times", 0); // 刷新使用次数
            SpUtil.putInt("sp_lottery_turntable_all_times", CoinConfig.getTurntableTimes());
            SpUtil.putInt("sp_lottery_turntable_preshowrv_times", 0);
            SpUtil.putInt("sp_lottery_turntable_needshowrv_times", RandomUtil.pick(new Integer[]{4, 5}));
            SpUtil.putBoolean("sp_show_box_dialog", false);
        }
    }

    /**
     * Runs refreshDailyState again first, so a day change while the page is open resets the
     * counters before they are read.
     */
    public final void tryShowRewardVideo() {
        refreshDailyState();
        int curTimes = SpUtil.getInt("sp_lottery_turntable_used_times", 0);
        int preShowRvTimes = SpUtil.getInt("sp_lottery_turntable_preshowrv_times", 0);
        int showRvTimes = SpUtil.getInt("sp_lottery_turntable_needshowrv_times", 5);
        DebugLog.log("curTimes=" + curTimes + " preShowRvTimes=" + preShowRvTimes + " showRvTimes=" + showRvTimes);
        // The video is due once the spins since the last video reach the interval; for example,
        // last shown at 4 with interval 5 and 9 used gives 5 <= 5. RewardVideoHelper.show is
        // called only when the earlier checks pass, and its result also counts.
        boolean showVideo = showRvTimes <= curTimes - preShowRvTimes
                && !App.isNoAdMode() && !App.isNoVideoMode()
                && RewardVideoHelper.show(RewardVideoAdUnit.getRewardVideoId(), this, new ShowRvCallback(this));
        // When a video is shown, no spin starts here; otherwise the spin starts at once.
        if (showVideo) {
            SpUtil.putInt("sp_lottery_turntable_preshowrv_times", curTimes); // 更新已展示时刻
            // 更新展示需要次数
            SpUtil.putInt("sp_lottery_turntable_needshowrv_times", RandomUtil.pick(new Integer[]{4, 5}));
        } else {
            startSpin();
        }
    }

    /**
     * Labels the next refresh as today or tomorrow, by whether it falls on the same day as
     * NetworkClock.now, and follows the label with HH:mm; the visible text then adds the bonus
     * count.
     */
    public final void updateRefreshText() {
        long todayTime = Long.parseLong(SpUtil.getString("sp_lottery_turntable_date", "0"));
        Date nowDate = NetworkClock.now();
        Date nextDate = CoinConfig.getNextRefreshDate(todayTime);
        StringBuilder sb = new StringBuilder();
        StringBuilder nextTimeSb = new StringBuilder();
        if (!NetworkClock.isSameDay(nowDate, nextDate)) {
            sb.append("明日 ");
            nextTimeSb.append("明日 ");
        } else {
            sb.append("今日 ");
            nextTimeSb.append("今日 ");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String timeStr = sdf.format(nextDate);
        sb.append(timeStr);
        nextTimeSb.append(timeStr);
        sb.append(" 另赠").append("" + CoinConfig.getBonusTimes()).append(" 次");
        // nextTimeHint keeps only the day label and time, without the bonus text, for the toast
        // shown when no spins are left.
        nextTimeHint = nextTimeSb.toString();
        tvRefreshTime.setText(sb.toString());
    }

    public final void onSpinClicked() {
        // Taps during a spin are dropped without any feedback.
        if (!isSpinning) {
            int usedTimes = SpUtil.getInt("sp_lottery_turntable_used_times", 0);
            if (usedTimes >= CoinConfig.getTurntableTimes()) {
                ToastUtil.show("次数已用完，请" + nextTimeHint + "再来吧");
            } else {
                tryShowRewardVideo();
            }
        }
    }

    // Static entry points used by the callback classes.
    public static void runStartSpin(DailyTurntableActivity activity) {
        activity.startSpin();
    }

    public static void runDispatchReward(DailyTurntableActivity activity) {
        activity.dispatchReward();
    }

    public static void runRecordUsed(DailyTurntableActivity activity) {
        activity.recordUsedTimes();
    }

    public static void runSpinClick(DailyTurntableActivity activity) {
        activity.onSpinClicked();
    }

    public static void runPreloadAds(DailyTurntableActivity activity) {
        activity.preloadAds();
    }

    public static void runRequestTaskCoin(DailyTurntableActivity activity, String coinText, int doubleMultiple) {
        activity.requestTaskCoinFrom(coinText, doubleMultiple);
    }
}
