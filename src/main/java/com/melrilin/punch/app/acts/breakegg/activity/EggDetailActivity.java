/*
 * Native screen where the user picks one of three eggs under a prize line built from the launch
 * intent's cash flag and amount. A tap plays that egg's frame range on one shared Lottie
 * animation; EggAnimationListener is attached to it, and DelayedEggRunnable is posted 200 ms after
 * setup, both holding this activity. drawPrize chooses coins, the six-egg dialog or an
 * interstitial, and coin awards go through CoinDoubleDialog with callbacks built from this
 * activity. Back is refused until drawPrize has set canExit.
 */
package com.melrilin.punch.app.acts.breakegg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggSixDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.util.HashMap;
import java.util.Random;

import unnamed.AdIdHolder;
import unnamed.AdManager;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DelayedEggRunnable;
import unnamed.EggAnimationListener;
import unnamed.EggAwardDismissListener;
import unnamed.EggAwardTaskCallback;
import unnamed.EggDetailAdCallback;
import unnamed.EggDetailCloser;
import unnamed.EggDoubleAwardCallback;
import unnamed.EggDoubleCallback;
import unnamed.EggSixDismissListener;
import unnamed.PrefsUtil;
import unnamed.RewardVideoHelper;
import unnamed.ToastUtil;

public final class EggDetailActivity extends _BaseActivity implements View.OnClickListener {
    /**
     * One animation view shared by all three eggs; onClick picks which frame range it plays.
     */
    public LottieAnimationView eggLottie;
    /**
     * Written only through setAwardClaimed and read through isAwardClaimed.
     */
    public boolean awardClaimedFlag = false;
    public boolean eggSelected;
    /**
     * Starts as "0" and is replaced in readLaunchIntent by the "count" extra, which Bundle returns
     * as null when absent.
     */
    public String count = "0";
    public boolean isCash;
    /**
     * False until drawPrize runs; onBackPressed refuses to close while false.
     */
    public boolean canExit;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_egg_detail_layout);
        readLaunchIntent();
        initView();
        // Loads a reward video and an interstitial early for the requests in drawPrize and
        // showAdAndFinish.
        showExitAd();
    }

    public final void readLaunchIntent() {
        // Needs the intent to carry extras; a missing "isCash" key reads as false.
        this.isCash = getIntent().getExtras().getBoolean("isCash");
        this.count = getIntent().getExtras().getString("count");
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        TextView prizeInfoTv = this.findViewById(R.id.prize_info_tv);
        // Example: isCash true with count "5" shows "金蛋砸中奖励 ¥5元"; false shows "金蛋砸中奖励 5金币".
        if (this.isCash) {
            prizeInfoTv.setText("金蛋砸中奖励 ¥" + this.count + "元");
        } else {
            prizeInfoTv.setText("金蛋砸中奖励 " + this.count + "金币");
        }

        View lottieView = this.findViewById(R.id.lottie_view);

        this.eggLottie = (LottieAnimationView) lottieView;
        this.findViewCacheById(R.id.left_egg_view).setOnClickListener(this);
        this.findViewCacheById(R.id.middle_egg_view).setOnClickListener(this);
        this.findViewCacheById(R.id.right_egg_view).setOnClickListener(this);
        DelayedEggRunnable delayedRunnable = new DelayedEggRunnable(this);
        Handler handler = new Handler();
        // The Handler binds to the main thread's looper here, so the runnable runs on the UI
        // thread 200 ms later.
        handler.postDelayed(delayedRunnable, 200L);
        this.eggLottie.addAnimatorListener(new EggAnimationListener(this));
    }

    public final boolean isAwardClaimed() {
        return this.awardClaimedFlag;
    }

    public final boolean isEggSelected() {
        return this.eggSelected;
    }

    // Each egg plays its own frame range of the shared animation.
    @Override
    public void onClick(View view) {
        LottieAnimationView lottie = this.eggLottie;

        // Taps during a running animation are ignored, so only one egg plays at a time;
        // eggSelected is set before the id check, so a view with another id marks a selection
        // without playing. Frames: left 188–248, middle 91–148, right 601–661.
        if (lottie.isAnimating()) {
            return;
        }

        this.eggSelected = true;
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if ((viewId == null || viewId != R.id.left_egg_view)) {
            if ((viewId == null || viewId != R.id.middle_egg_view)) {
                if ((viewId != null && viewId == R.id.right_egg_view)) {
                    lottie.setMinAndMaxFrame(601, 661);
                    lottie.playAnimation();
                }
            } else {
                lottie.setMinAndMaxFrame(91, 148);
                lottie.playAnimation();
            }
        } else {
            lottie.setMinAndMaxFrame(188, 248);
            lottie.playAnimation();
        }

    }

    public final void drawPrize() {
        canExit = true;
        int commit = (new Random()).nextInt(100);
        // canExit is set first, so back works even while a dialog shows. n is 0 to 99: with a
        // counter of 6 or more, 80 to 89 gives the six-egg dialog and 90 to 99 an interstitial;
        // anything else, coins. No interstitial reload follows here.
        if (commit >= 80 && PrefsUtil.getInt("sp_break_egg_times", 0) >= 6) {
            if (commit < 90) {
                Dialog dialog = new BreakEggSixDialog(this);
                dialog.show();
                dialog.setOnDismissListener(new EggSixDismissListener(this));
            } else {
                if (!AdManager.getInstance().requestAd(this, AdIdHolder.adSource.getInterstitialId(), new EggDetailAdCallback(this))) {

                    ToastUtil.show("很遗憾，本次没有中奖~");
                }

            }
        } else {
            this.awardCoins();
        }

    }

    public final void awardCoins() {
        // The coin amount goes both to the request and to EggAwardTaskCallback; awardDoubleCoins
        // reuses the task key with the earlier requestId and 2 beside the double label.
        int coins = CoinConfig.getEggAwardCoins();
        CoinDoubleDialog.requestAward(this, "break_egg_award_task", coins, 0, "砸金蛋金币", new EggAwardTaskCallback(this, coins));
    }

    public final void awardDoubleCoins(String requestId) {
        CoinDoubleDialog.requestDoubleAward(this, "break_egg_award_task", requestId, 2, "砸金蛋金币翻倍", new EggDoubleCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (this.canExit) {
            super.onBackPressed();
        } else {
            ToastUtil.show("真的不砸我吗，百分百中奖哦~");
        }

    }

    public final void showExitAd() {
        RewardVideoHelper.preloadVideo(AdIdHolder.adSource.getRewardVideoId(), (Activity) this);
        AdManager.getInstance().loadAd((Activity) this, AdIdHolder.adSource.getInterstitialId(), (AdManager.LoadListener) null);
    }

    public final void showAdAndFinish() {
        // When no interstitial is available the screen finishes at once; either way a new
        // interstitial is loaded afterward.
        if (!AdManager.getInstance().requestAd(this, AdIdHolder.adSource.getInterstitialId(), new EggDetailCloser(this))) {
            this.finish();
        }

        AdManager.getInstance().loadAd((Activity) this, AdIdHolder.adSource.getInterstitialId(), (AdManager.LoadListener) null);
    }


    public final void showAwardDialog(int coin, String requestId) {
        AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(this);
        awardCoinDialog.setCoinText("恭喜获得 %d 金币", coin);
        awardCoinDialog.setAdId(AdIdHolder.adSource.getDialogAdId());
        awardCoinDialog.setDoubleButton(AdIdHolder.adSource.getRewardVideoId(), "金币翻倍");
        awardCoinDialog.setButtonBadge("x2", true);
        // The double button gets the requestId of the first award; dismiss handling lives in
        // EggAwardDismissListener.
        awardCoinDialog.setOnDoubleClickListener(new EggDoubleAwardCallback(this, requestId));
        awardCoinDialog.setOnDismissListener(new EggAwardDismissListener(this));
        awardCoinDialog.show((Activity) this);
    }

    public final void setAwardClaimed(boolean awardClaimed) {
        this.awardClaimedFlag = awardClaimed;
    }

    // Caches looked-up views by id.
    public View findViewCacheById(int id) {
        // The map is created on first use. A null lookup is stored, but the next get returns null
        // again, so a missing id is searched on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Static accessors let the helper classes built with this activity reach its animation, ad
     * exit and award steps.
     */
    public static final LottieAnimationView getEggLottie(EggDetailActivity instance) {
        return instance.eggLottie;
    }

    public static final void showAdAndFinishFor(EggDetailActivity instance) {
        instance.showAdAndFinish();
    }

    public static final void showAwardDialogFor(EggDetailActivity instance, int goldCount, String requestId) {
        instance.showAwardDialog(goldCount, requestId);
    }

    public static final void awardDoubleCoinsFor(EggDetailActivity instance, String requestId) {
        instance.awardDoubleCoins(requestId);
    }

}
