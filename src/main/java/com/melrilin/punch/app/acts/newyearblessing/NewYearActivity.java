/*
 * Screen for a lantern event where the player fills a score bar capped at 50 and taps to draw
 * prizes. Taps either play the lottery animation straight away or go through a rewarded video ad,
 * depending on the day's remaining tries. drawLottery asks NewYearHelper for a result, then shows
 * the dialog that matches the award type and updates the bar. The handler, drawLottery and
 * playCaishenLottery are reachable through static methods, so code outside the class can post work
 * and start both steps. Pending handler work is dropped in onDestroy, and an exit ad is shown on
 * leaving when one is available.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyFullDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.RedpacketDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodEmptyDialog;
import com.melrilin.punch.app.adapter.WinnerListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.CaishenLotteryListener;
import unnamed.DensityUtils;
import unnamed.ExitAdListener;
import unnamed.RewardVideoHelper;
import unnamed.RewardVideoListener;
import unnamed.SpUtil;
import unnamed.TaskItem;
import unnamed.ToastUtil;
import unnamed.ApiClient;
import unnamed.WinnerListLayoutListener;

public class NewYearActivity extends _BaseActivity
{
    /**
     * Shared with code outside the class through getHandler. Everything posted to it is removed in
     * onDestroy.
     */
    public final Handler            handler = new Handler();
    public       LinearLayout       winnerListRootView;
    public       ImageView          progressIv;
    public       TextView           luckCountTv;
    public       ImageView          backIv;
    public       View               maskView;
    public       LottieAnimationView caishenLottery;
    public       RecyclerView       winnerListRecycleView;
    public       ImageView          welcomeIv;
    public       TextView           withDrawTv;
    public       View               progressBgView;

    // 供外部监听类调用
    public static Handler getHandler(NewYearActivity activity)
    {
        return activity.handler;
    }

    public static void startDrawLottery(NewYearActivity activity)
    {
        activity.drawLottery();
    }

    public static void startCaishenLottery(NewYearActivity activity)
    {
        activity.playCaishenLottery();
    }

    public static void start(Context context, String from)
    {
        //埋点
        HashMap<String, String> map = new HashMap<>();
        // Records which entry point opened the screen before it is launched.
        map.put("from", from);
        AnalyticsManager.getInstance().trackEvent("lantern_activity_click", map);
        Intent intent = new Intent(context, NewYearActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_year_layout);
        // Must follow setContentView so the layout's views exist before they are bound.
        // updateProgress on the next lines depends on those bound views.
        ButterKnife.bind(this);
        initView();
        updateProgress(NewYearHelper.getInstance().getLuckyNumber());
        loadAds();
        setupWinnerList();
        startScaleAnimation(welcomeIv);
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress(final float progress)
    {
        // Clamps to 50 so the bar never grows past its full length. For example, progress 20 gives
        // a width of 20 / 50 × 220dp, which is 264px at density 3. The label then reads "20/50",
        // and 12.7 would show as 12.
        float rp      = progress > 50 ? 50 : progress;
        int   maxLen  = DensityUtils.dpToPx(this, 220);
        int   rLen    = (int) (rp / 50 * maxLen);
        progressIv.setBackground(getDrawable(R.drawable.wealth_progress_iv));
        ViewGroup.LayoutParams lp = progressIv.getLayoutParams();
        lp.height = DensityUtils.dpToPx(this, 10);
        lp.width = rLen;
        // Zero hides the bar entirely, instead of leaving a zero-width view visible.
        if (progress == 0)
        {
            progressIv.setVisibility(View.INVISIBLE);
        }
        else
        {
            progressIv.setVisibility(View.VISIBLE);
        }
        progressIv.setLayoutParams(lp);
        luckCountTv.setText("喜乐值:" + (int) rp + "/50");
    }

    public final void initView()
    {
    }

    public final void setupWinnerList()
    {
        // Status 0 is the running state, judging by viewClick, where -1 and 1 show "not started"
        // and "ended" messages. The list appears only while the event runs.
        int activityStatus = NewYearHelper.getInstance().getActivityStatus();
        if (activityStatus != 0)
        {
            // hide winner list
            winnerListRootView.setVisibility(View.GONE);
            return;
        }
        winnerListRootView.setVisibility(View.VISIBLE);
        final WinnerListAdapter adapter = new WinnerListAdapter(Color.parseColor("#813700"));
        winnerListRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        winnerListRecycleView.setAdapter(adapter);
        // Tapping the list calls start with the source "winner_list", which launches a new
        // instance of this activity.
        winnerListRootView.setOnClickListener(view -> start(this, "winner_list"));
        winnerListRootView.getViewTreeObserver().addOnGlobalLayoutListener(new WinnerListLayoutListener(this));
    }

    public final void onRedpacketClick()
    {
        // Three outcomes follow. No tries left with the bar under 50 ends at a toast. Exactly 10
        // tries left plays the lottery without an ad. Any other count, including 0 with a full
        // bar, goes through the rewarded video.
        int times = NewYearHelper.getInstance().getTodayRestTimes();
        if ((times == 0) && NewYearHelper.getInstance().getLuckyNumber() < 50)
        {
            ToastUtil.show("今日闹元宵机会已用完,明日再来吧...");
            return;
        }
        if (times == 10)
        {
            playCaishenLottery();
            return;
        }
        showVideoAd();
    }

    public final void drawLottery()
    {
        // Runs after the lottery animation or video. The callback first hides the animation and
        // mask, then picks the dialog to show.
        NewYearHelper.getInstance().requestLottery(new NewYearHelper.ResultListener()
        {
            @Override
            public void onResult(String prizeName, int prizeNumber, int typeCode, NewYearHelper.Awards awards, int wealthCount, float wealthRatio)
            {
                caishenLottery.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                // A non-empty prizeName is only shown as a toast, and handling stops there, so the
                // bar and dialogs stay unchanged.
                if (!TextUtils.isEmpty(prizeName))
                {
                    ToastUtil.show(prizeName);
                    return;
                }
                updateProgress(prizeNumber);
                if (awards == NewYearHelper.Awards.LUCK_VALUE)
                {
                    AnalyticsManager.getInstance().trackEventName("lantern_dialog_score_pop");
                    AwardLuckyDialog dialog = new AwardLuckyDialog(NewYearActivity.this, 0);
                    dialog.setWealthCount(wealthCount);
                    dialog.show();
                }
                else if (awards == NewYearHelper.Awards.RMB)
                {
                    AwardLuckyDialog dialog = new AwardLuckyDialog(NewYearActivity.this, 1);
                    dialog.show();
                    Map<String, String> map = new HashMap<>();
                    // userId is added only when present, so the event map never carries an empty
                    // value.
                    if (!TextUtils.isEmpty(ApiClient.getInstance().userId))
                    {
                        map.put("userId", ApiClient.getInstance().userId);
                    }

                    map.put("times", String.valueOf(NewYearHelper.getInstance().getTodayRestTimes()));
                    map.put("channel", "award");
                    AnalyticsManager.getInstance().trackEvent("lantern_dialog_cash_pop", map);
                }
                else if (awards == NewYearHelper.Awards.RMB_FULL)
                {
                    // Same event as the RMB case, told apart by channel "score_filled".
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(ApiClient.getInstance().userId))
                    {
                        map.put("userId", ApiClient.getInstance().userId);
                    }

                    map.put("times", String.valueOf(NewYearHelper.getInstance().getTodayRestTimes()));
                    map.put("channel", "score_filled");
                    AnalyticsManager.getInstance().trackEvent("lantern_dialog_cash_pop", map);
                    AwardLuckyFullDialog dialog = new AwardLuckyFullDialog(NewYearActivity.this);
                    dialog.show();
                }
                else
                {
                    AwardLuckyDialog dialog = new AwardLuckyDialog(NewYearActivity.this, 0);
                    dialog.setWealthCount(1);
                    // Any other award chains two dialogs: closing the score dialog opens a
                    // RedpacketDialog, and that dialog's callback refreshes the bar from
                    // NewYearHelper.
                    dialog.setOnDismissListener(dialog1 -> {
                        // Showing a dialog on a finishing activity can fail with a bad window
                        // token, so each later step checks the state again.
                        if (!isFinishing())
                        {
                            AnalyticsManager.getInstance().trackEventName("lantern_dialog_six_redpack_pop");
                            RedpacketDialog redpacketDialog = new RedpacketDialog(NewYearActivity.this);
                            redpacketDialog.setListener(() -> {
                                if (!isFinishing())
                                {
                                    float luckyNumber = NewYearHelper.getInstance().getLuckyNumber();
                                    updateProgress(luckyNumber);
                                }
                            });
                            redpacketDialog.show();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public final void tryExit()
    {
        // showExitAd returns false when no ad could be shown. Only then does this method close the
        // screen itself.
        boolean hasShown = AdManager.getInstance().showExitAd(this, AdUnits.source.getExitId(), new ExitAdListener(this));
        if (!hasShown)
        {
            finish();
        }

    }

    @Override
    public void onBackPressed()
    {
        tryExit();
    }

    public final void playCaishenLottery()
    {
        maskView.setVisibility(View.VISIBLE);
        caishenLottery.setVisibility(View.VISIBLE);
        caishenLottery.playAnimation();
        // Clearing first means each play has exactly one CaishenLotteryListener. Without it,
        // listeners from earlier plays would also fire when this animation ends.
        caishenLottery.removeAllAnimatorListeners();
        caishenLottery.addAnimatorListener(new CaishenLotteryListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passing null removes every pending callback and message, so nothing posted through
        // getHandler runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public final void loadAds()
    {

        // The exit ad is loaded every time. The reward video is preloaded only while the event
        // runs, since only then can a tap reach showVideoAd.
        AdManager.getInstance().loadAd(this, AdUnits.source.getExitId(), null);

        if (NewYearHelper.getInstance().getActivityStatus() == 0)
        {
            RewardVideoHelper.preload(AdUnits.source.getRewardId(), this);
        }
    }

    public final void showVideoAd()
    {
        // end is called only when an ad was actually shown, so a failed attempt leaves the label
        // opened by begin without an end call.
        RewardVideoHelper.begin("迎财神-看视频");
        final RewardVideoListener listener = new RewardVideoListener(this);
        boolean hasAd = RewardVideoHelper.show(AdUnits.source.getRewardId(), this, listener);
        if (hasAd)
        {
            RewardVideoHelper.end("迎财神-看视频");
        }
        else
        {
            ToastUtil.show("正在加载视频, 请稍后再试");
        }
        // Preloads again in every case, so a later tap has a video ready whether or not this one
        // played.
        RewardVideoHelper.preload(AdUnits.source.getRewardId(), this);
    }

    public void viewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_iv:
                tryExit();
                break;
            case R.id.prize_record_iv:
            case R.id.withdraw_tv:
                // The withdraw button and the record icon share this branch. With no tasks,
                // withdraw shows a toast and the record icon shows the empty dialog. With tasks,
                // both open WithdrawGodDialog.
                List<TaskItem> tasks = NewYearHelper.getInstance().getNewYearTasks();
                if (tasks == null || tasks.size() == 0)
                {
                    if (view.getId() == R.id.withdraw_tv)
                    {
                        ToastUtil.show("没有金额可以提现，继续闹元宵吧");
                    }
                    else
                    {
                        WithdrawGodEmptyDialog dialog = new WithdrawGodEmptyDialog(this);
                        dialog.show();
                    }
                }
                else
                {
                    if (view.getId() == R.id.withdraw_tv)
                    {
                        AnalyticsManager.getInstance().trackEventName("lantern_with_draw_btn_click");
                    }
                    WithdrawGodDialog dialog = new WithdrawGodDialog(this);
                    dialog.show();
                }
                // Logged for both buttons and on every path through this case.
                AnalyticsManager.getInstance().trackEventName("lantern_award_record_click");
                break;
            case R.id.redpacket_iv:
                // Checked before onRedpacketClick, so from this button the "no tries left" toast
                // there never fires.
                if (NewYearHelper.getInstance().getLuckyNumber() < 50)
                {
                    ToastUtil.show("喜乐值未满,还不能领取哦~");
                    return;
                }
                onRedpacketClick();
                break;
            case R.id.welcome_iv:
                int status = NewYearHelper.getInstance().getActivityStatus();
                if (status == -1)
                {
                    ToastUtil.show("闹元宵活动还未开始...");
                }
                else if (status == 1)
                {
                    ToastUtil.show("闹元宵活动已结束...");
                }
                else
                {
                    onRedpacketClick();
                }
                AnalyticsManager.getInstance().trackEventName("lantern_welcome_click");
                // Storing true stops startScaleAnimation from running on later launches, and
                // cancelAnimation stops the current pulse.
                SpUtil.putBoolean("sp_first_caisheng_scale", true);
                cancelAnimation(welcomeIv);
                break;
        }
    }

    public final void cancelAnimation(View targetView)
    {
        // getAnimation returns null when nothing was started, for example when the flag was
        // already set at launch.
        Animation anim = targetView.getAnimation();
        if (anim != null)
        {
            anim.cancel();
        }
    }

    public final void startScaleAnimation(View targetView)
    {
        // Defaults to false, so the pulse runs on every launch until the welcome image is first
        // tapped.
        boolean first = SpUtil.getBoolean("sp_first_caisheng_scale", false);
        if (first)
            return;
        // Scales from 0.9 to 1.05 horizontally and 0.93 to 1.10 vertically around the view's
        // centre. Each 600ms pass reverses and repeats until it is cancelled.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.93f, 1.10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);

        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(600);
        targetView.startAnimation(scaleAnimation);
    }
}
