/*
 * Offers ways to gain extra lottery draws, either by watching a rewarded video or by spending 500
 * coins, plus a bottom ad once the dialog opens. The constructor inflates and binds the layout.
 * showDialog must then supply the host activity, which video playback and the loading overlay
 * need, and can switch to a video-only button group. Clicks route to requestAwardVideo or
 * addLotteryCoins. The coin path sets coinRequesting and hands this dialog and the cost to a
 * callback object.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.AwardVideoCallback;
import unnamed.LotteryCountCallback;
import unnamed.RewardVideoHelper;
import unnamed.ToastUtil;
import unnamed.TurntableEventNames;
import unnamed.UserManager;

public class TurntableGetLotteryCountDialog extends Dialog {

    public AdManager.AdLoader adHandle;

    public Group videoAndCoinGroup;

    public Group onlyAwardVideoGroup;

    public RelativeLayout getLotteryAdContainer;

    //Activity配置
    public final TurntableActEntity entity;

    //上下文对象
    public final Context context;

    //通用的Activity对象
    public Activity activity;

    /**
     * Guards against duplicate coin requests: it is set true when a request starts, and viewClick
     * starts no new request while it is true.
     */
    public boolean coinRequesting = false;

    //抽奖的后台回调
    public LotteryCallback listener;

    public TurntableGetLotteryCountDialog(Context context, TurntableActEntity entity) {
        this(context, 0, entity);
    }

    public TurntableGetLotteryCountDialog(Context context, int themeResId, TurntableActEntity entity) {
        super(context, themeResId);
        this.context = context;
        this.entity = entity;
        initView(context);
    }

    /**
     * 设置View
     */
    public final void initView(Context context) {
        View rootView = View.inflate(context, R.layout.turntable_get_lottery_count_layout, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog(boolean onlyAwardVideo, Activity activity) {
        super.show();
        // Stored only after show, so requestAwardVideo does nothing until showDialog has run.
        this.activity = activity;
        //视频广告，只显示广告按钮
        if (onlyAwardVideo) {
            // INVISIBLE keeps the hidden group's space in the layout, so the dialog size does not
            // change.
            videoAndCoinGroup.setVisibility(View.INVISIBLE);
            onlyAwardVideoGroup.setVisibility(View.VISIBLE);
            onlyAwardVideoGroup.setClickable(true);
        }
        loadAd();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View v) {
        switch (v.getId()) {
            // Both video buttons share one action.
            case R.id.video_get_iv:
            case R.id.award_video_get_lottery_iv:
                requestAwardVideo();
                break;
            case R.id.coin_get_iv:
                // For example, with 499 coins the toast appears; with 500 or more a request starts
                // unless one is already running.
                if (UserManager.getCoins() >= 500) {
                    if (!coinRequesting) {
                        addLotteryCoins();
                    }
                } else {
                    ToastUtil.show("金币不足，先去赚金币吧~");
                }
                break;
            case R.id.get_lottery_cancel_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    public final void sendLotteryRequest() {
        // Uses the same task event as addLotteryCoins but with zero cost and no callback, so its
        // result is not observed here.
        ApiClient.getInstance().completeTask(getContext(),
                TurntableEventNames.increaseSchoolLotteryEvent(entity.id),
                0,
                0,
                null);
    }

    /**
     * Tracks the video case by event name alone and records coin success or failure under the
     * costCoin key. Any exception is caught, so reporting never interrupts the caller.
     */
    public final void reportLotteryEvent(boolean award, boolean coinResult) {
        try {

            if (award) {
                AnalyticsManager.getInstance().trackEventName("acts_turntable_award_video");
            } else {
                Map<String, String> map = new HashMap<>();
                if (coinResult) {
                    map.put("costCoin", "消耗金币成功");
                } else {
                    map.put("costCoin", "消耗金币失败");
                }
                AnalyticsManager.getInstance().trackEvent("acts_turntable_cost_coin", map);
            }
        } catch (Exception ignored) {
        }
    }

    public final void addLotteryCoins() {
        coinRequesting = true;
        // The overlay appears only when the host is the turntable screen; other hosts get no
        // loading indicator.
        if (activity instanceof TurntableActivity) {
            ((TurntableActivity) activity).showLoading("正在增加抽奖机会...");
        }
        // 500 is both the task value and the amount given to the callback, matching the coin
        // threshold in viewClick.
        ApiClient.getInstance().completeTask(getContext(),
                TurntableEventNames.increaseSchoolLotteryEvent(entity.id),
                0,
                500,
                new LotteryCountCallback(this, 500));
    }

    public final void refreshActivityCount() {
        // Only closes the host's loading overlay that addLotteryCoins opened.
        if (activity instanceof TurntableActivity) {
            ((TurntableActivity) activity).dismissLoading();
        }
    }

    public final void loadAd() {

        String eventSource = TurntableEventNames.schoolLotteryName(entity);
        AdManager adManager = AdManager.getInstance();
        adHandle = adManager.createLoader(context, eventSource,
                AdLayoutFactory.createAlertBottomAd(context, eventSource));
        adHandle.setOnLoadListener(success -> {
            if (success) {
                getLotteryAdContainer.setVisibility(View.VISIBLE);
                adHandle.show(getLotteryAdContainer);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(getLotteryAdContainer, "scaleY", 0f, 1f);
                alpha.setDuration(300);
                alpha.start();
            }
        });

    }

    public final void requestAwardVideo() {
        // Without the activity from showDialog, no video can be shown.
        if (activity == null) {
            return;
        }

        //加载激励视频
        RewardVideoHelper.trackStart("通用抽奖增加机会");
        boolean award = RewardVideoHelper.showVideo(TurntableEventNames.collectName(entity),
                activity,
                new AwardVideoCallback(this));
        // The end is tracked only when showVideo reports success; otherwise the user is told that
        // the video is still loading.
        if (award) {
            RewardVideoHelper.trackEnd("通用抽奖增加机会");
        }
        // dismissVideo is called whether or not the video was shown.
        RewardVideoHelper.dismissVideo(TurntableEventNames.collectName(entity), activity);
        if (!award) {
            ToastUtil.show("视频正在加载中,请稍等");
        }
    }

    public void setListener(LotteryCallback listener) {
        this.listener = listener;
    }
    public interface LotteryCallback {
        void onWatchVideo();

        void onSpendCoin();
    }
}
