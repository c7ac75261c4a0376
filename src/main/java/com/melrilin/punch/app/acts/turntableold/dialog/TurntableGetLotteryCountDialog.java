/*
 * Offers ways to gain more turntable spins: watching a reward video, or spending 500 coins through
 * ApiClient.completeTask. It also shows an ad under the buttons. showDialog shows the dialog,
 * records the host activity, picks which button group is visible and requests the ad. Click
 * handling in viewClick sends the video buttons to the reward-video flow and the coin button to
 * addCoin after a balance check. The activity that showDialog stores is used later for the loading
 * message, the count refresh and the video calls.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntableold.activitys.TurntableActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AddLotteryCallback;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.PrefKeys;
import unnamed.RewardVideoHelper;
import unnamed.RewardVideoLoadCallback;
import unnamed.RewardVideoShowCallback;
import unnamed.ToastUtil;
import unnamed.UserManager;

public class TurntableGetLotteryCountDialog extends Dialog {

  public final String placementId;
  public final Context context;
  /**
   * Stored by setListener; this class never calls it.
   */
  public LotteryCountListener listener;
  /**
   * Null until showDialog runs. Until then the video request returns silently and the
   * activity-specific calls do nothing.
   */
  public Activity activity;
  public AdManager.AdLoader adRequest;
  public RelativeLayout getLotteryAdContainer;
  public Group onlyAwardVideoGroup;
  public Group videoAndCoinGroup;
  /**
   * Set by addCoin and checked in viewClick to block a second coin request. This class never
   * clears it.
   */
  public boolean addingCoin = false;

  public TurntableGetLotteryCountDialog(@NonNull Context context, String placementId) {
    this(context, 0, placementId);
  }

  public TurntableGetLotteryCountDialog(@NonNull Context context, int themeResId, String placementId) {
    super(context, themeResId);
    this.context = context;
    this.placementId = placementId;
    setupView(context);
  }

  public final void setupView(Context context) {
    View view = View.inflate(context, R.layout.turntable_get_lottery_count_layout, null);
    ButterKnife.bind(this, view);
    setContentView(view);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public void showDialog(boolean isOnlyVideo, Activity activity) {
    // The dialog is shown before the activity is stored, so a click cannot reach the handlers
    // until showDialog has finished.
    super.show();
    this.activity = activity;
    if (isOnlyVideo) {
      // INVISIBLE hides the video and coin buttons but keeps their space in the layout. When
      // isOnlyVideo is false, both groups keep their layout defaults.
      videoAndCoinGroup.setVisibility(View.INVISIBLE);
      onlyAwardVideoGroup.setVisibility(View.VISIBLE);
      onlyAwardVideoGroup.setClickable(true);
    }
    loadAd();
  }

  public final void loadAd() {
    // Same ad flow as the cooling dialog: the slot is derived with summerShareKey, and the
    // container is revealed with a 300 ms vertical scale only when the load succeeds.
    String placementId = PrefKeys.summerShareKey(this.placementId);
    adRequest = AdManager.getInstance()
        .requestAd(context, placementId,
            AdLayoutFactory.createAlertBottomAd(context, placementId));
    adRequest.setLoadListener(loaded -> {
      if (loaded) {
        getLotteryAdContainer.setVisibility(View.VISIBLE);
        adRequest.showAd(getLotteryAdContainer);
        ObjectAnimator animator = ObjectAnimator.ofFloat(getLotteryAdContainer, "scaleY", 0, 1);
        animator.setDuration(300);
        animator.start();
      }
    });
  }

  public final void addCoin() {
    addingCoin = true;
    // The loading text is shown only when the host is a TurntableActivity; otherwise the request
    // runs with no visible progress.
    if (activity instanceof TurntableActivity) {
      ((TurntableActivity) activity).showLoading("正在增加抽奖机会...");
    }
    // Sends 500 and passes the same amount to AddLotteryCallback, which also receives this dialog.
    ApiClient.getInstance().completeTask(getContext(), PrefKeys.schoolLotteryKey(placementId), 0,
        500, new AddLotteryCallback(TurntableGetLotteryCountDialog.this, 500));

  }

  public final void resetActivity() {
    // The spin count is refreshed only for a TurntableActivity host; any other activity is left
    // unchanged.
    if (activity instanceof TurntableActivity) {
      ((TurntableActivity) activity).refreshCount();
    }
  }

  // Reports the lottery task without spending coins and without a callback
  public final void syncLotteryTask() {
    ApiClient.getInstance().completeTask(getContext(), PrefKeys.schoolLotteryKey(placementId), 0,
        0, null);
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public void viewClick(View view) {
    switch (view.getId()) {
      // Both video buttons lead to the same reward-video request.
      case R.id.video_get_iv:
      case R.id.award_video_get_lottery_iv:
        requestVideoAward();
        break;
      case R.id.coin_get_iv:
        // The balance is checked on the client before any request. For example, 499 coins shows
        // the shortage toast, while 500 goes on to addCoin.
        if (UserManager.getCoinCount() < 500) {
          ToastUtil.show("金币不足，先去赚金币吧~");
          return;
        }
        if (!addingCoin) {
          addCoin();
        }
        break;
      case R.id.get_lottery_cancel_iv:
        dismiss();
        break;
    }
  }

  public final void requestVideoAward() {
    // Without an activity from showDialog, there is nothing to show a video in, so the click does
    // nothing.
    if (activity == null) {
      return;
    }
    RewardVideoHelper.beginVideoFlow("通用抽奖增加机会");
    // Load and show both use the summerRuleKey slot, while the banner ad uses summerShareKey.
    RewardVideoHelper.loadVideoAward(PrefKeys.summerRuleKey(placementId), activity, new RewardVideoLoadCallback(TurntableGetLotteryCountDialog.this));
    // tryShowVideo is called right after loading starts. If no video is ready yet, it returns
    // false and the user is asked to wait.
    boolean show = RewardVideoHelper.tryShowVideo(PrefKeys.summerRuleKey(placementId), activity,
        new RewardVideoShowCallback(TurntableGetLotteryCountDialog.this));
    if (show) {
      // The video flow is ended here only when a video was shown. If not, the flow opened by
      // beginVideoFlow is not ended in this method.
      RewardVideoHelper.endVideoFlow("通用抽奖增加机会");
    }
    RewardVideoHelper.releaseVideo(PrefKeys.summerRuleKey(placementId), activity);
    if (!show) {
      ToastUtil.show("视频正在加载中,请稍等");
    }
  }

  public final void reportStat(boolean isAwardVideo, boolean success) {
    // Analytics errors are swallowed so that reporting cannot break the coin or video flow.
    try {
      // A reward video logs a plain event. The coin path logs one event whose costCoin attribute
      // marks success or failure.
      if (isAwardVideo) {
        AnalyticsManager.getInstance().trackEventName("acts_turntable_award_video");
      } else {
        Map<String, String> attrs = new HashMap<>();
        if (success) {
          attrs.put("costCoin", "消耗金币成功");
        } else {
          attrs.put("costCoin", "消耗金币失败");
        }
        AnalyticsManager.getInstance().trackEvent("acts_turntable_cost_coin", attrs);
      }
    } catch (Exception e) {
      // ignore
    }
  }


  public void setListener(LotteryCountListener listener) {
    this.listener = listener;
  }

  public interface LotteryCountListener {

    void onVideoSelected();

    void onCoinSelected();
  }
}
