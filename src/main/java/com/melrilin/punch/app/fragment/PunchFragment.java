/*
 * Drives the daily punch-in home screen, which is built around an ordered list of punch records
 * from PunchDataManager and four floating coin slots. updateProgress scans the records to pick the
 * slot to show next, then sets the background, the labels, the progress out of 20 and the gift box
 * from that scan. onPunchClick punches the first record that can be punched and passes a
 * PunchCallback. The coin slots keep their state in shared preferences (a daily counter, per-slot
 * award flags and the last award time): resetFloatCoinDaily clears it, updateFloatCoins refreshes
 * it, and showFloatCoins draws it. Callback objects get back into the fragment through the static
 * accessors at the end.
 */
package com.melrilin.punch.app.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.bubble.BubbleActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;
import com.melrilin.punch.app.view.HorizontalProgressView;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.HashMap;
import java.util.List;

import unnamed.AbTestManager;
import unnamed.AnalyticsManager;
import unnamed.DouyinRingConfig;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DateUtil;
import unnamed.DebugLog;
import unnamed.DensityUtils;
import unnamed.DoubleAwardCallback;
import unnamed.DoublePunchCoinCallback;
import unnamed.GasShakeRunnable;
import unnamed.JsonUtil;
import unnamed.PunchCallback;
import unnamed.PunchDataManager;
import unnamed.PunchFloatCoinAwardCallback;
import unnamed.PunchRecord;
import unnamed.PrefsUtil;
import unnamed.TigerManager;
import unnamed.ToastUtil;
import unnamed.UserManager;

public class PunchFragment extends _BaseFragment {
    /**
     * Holds one background per punch slot, indexed by the target position that updateProgress
     * picks. It has 20 entries, matching the "/20" progress, and several drawables are reused for
     * different slots.
     */
    public final int[] punchBgResIds = {
            R.drawable.punch_get_up,
            R.drawable.punch_wash,
            R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_watch_tv,
            R.drawable.punch_protect_eye,
            R.drawable.punch_drink,
            R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_protect_eye,
            R.drawable.punch_stretch,
            R.drawable.punch_drink,
            R.drawable.punch_read_book,
            R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_watch_tv,
            R.drawable.punch_protect_eye,
            R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_walk,
            R.drawable.punch_watch_tv,
            R.drawable.punch_stretch,
            R.drawable.punch_wash,
            R.drawable.punch_sleep
    };

    /**
     * Pending work on this handler is dropped in onDestroyView by
     * removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler();
    public static boolean isNewStyle() {
        return false;
    }

    public ImageView bgIv;

    public TextView currPunchTv;

    public TextView nextPunchTimeTv;

    public TextView makeUpTimes;

    public HorizontalProgressView progressView;

    public ImageView boxIv;

    public TextView progressNumTv;

    public ImageView finalGiftIv;

    public FrameLayout adButtonContainer;

    public LottieAnimationView tigerLottie;

    public ImageView scratchCardIv;

    public ImageView caishengQipaoImageView;

    public ImageView luckyShopIv;

    public ImageView ivGas;

    public ImageView ivIdioms;

    public View caishenEntrance;

    public View caishenProgress;

    public TextView caishenProgressTv;


    /**
     * Set by onPunchClick to the type being punched. showPunchCoinDoubleDialog reads it for the
     * task id, so that dialog is valid only after a tap has found a punchable record.
     */
    public PunchType currentPunchType = null;

    /**
     * Returned by ButterKnife.bind in onCreateView and released at the end of onDestroyView.
     */
    public Unbinder unbinder;

    public ImageView makeupCoinIv;
    /**
     * Non-null only while a spin started by startMakeupCoinAnimation may be live.
     * stopMakeupCoinAnimation nulls it after cancelling.
     */
    public ObjectAnimator makeupCoinAnimator;
    /**
     * Parallel to floatCoinTv: index 0 to 3 maps to the first to forth coin views, their click ids
     * and their "_is_award" preference keys.
     */
    public ConstraintLayout[] floatCoinGroup;
    /**
     * Each TextView also carries its coin amount as a tag under R.string.float_coin_tag, which
     * showFloatCoinDialog reads back.
     */
    public TextView[] floatCoinTv;
    /**
     * Last parsed cloud config. It is overwritten on every gas tap and can also be set through
     * setConfig.
     */
    public DouyinRingConfig config;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, as a fragment must, because the fragment manager adds the
        // root view to the container.
        View inflate = inflater.inflate(R.layout.frag_punch_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The gift bob repeats forever, so it is cancelled here before the views are unbound.
        if (finalGiftIv != null && finalGiftIv.getAnimation() != null) {
            finalGiftIv.getAnimation().cancel();
            finalGiftIv.clearAnimation();
        }
        handler.removeCallbacksAndMessages(null);
        // Unbinding comes last because the steps above still touch bound views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume recounts the records and coins, so the screen matches any punch made on
        // another screen.
        updateProgress();
        updateFloatCoins();

        // The make-up coin spins only while at least one record can still be made up.
        if (hasMakeUpCard()) {
            startMakeupCoinAnimation();
        } else {
            stopMakeupCoinAnimation();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views these animations touch are already bound.
        startAnimations();
        // onViewCreated runs before onResume, so a new day's counters are cleared before
        // updateFloatCoins first draws the coins.
        resetFloatCoinDaily();
        // Starts the spin unconditionally; the onResume that follows stops it if no record needs a
        // make-up.
        startMakeupCoinAnimation();
        // The tiger entrance is made visible only when TigerManager reports it enabled; otherwise
        // it keeps its layout visibility.
        if (TigerManager.getInstance().isEnabled()) {
            tigerLottie.setVisibility(View.VISIBLE);
            if (isNewStyle()) {
                tigerLottie.setAnimation("lottie/tiger_51.json");
                tigerLottie.setImageAssetsFolder("lottie/tiger_51/");
            }
        }

        if (isNewStyle()) {
            scratchCardIv.setImageDrawable(getResources().getDrawable(R.drawable.scratch_card_ic_51));
            luckyShopIv.setImageDrawable(getResources().getDrawable(R.drawable.lucky_shop_card_ic_51));
            ivIdioms.setImageDrawable(getResources().getDrawable(R.drawable.idiom_card_ic_51));
        }
    }

    /**
     * Routes taps by view id. The four coin group ids map to slot indices 0 to 3.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.punch_bt_iv:
                onPunchClick();
                break;
            case R.id.lucky_shop_iv:
                // The tracked "launch_acts_old_or_new" value records which branch the A/B test
                // picked.
                if (AbTestManager.getInstance().useOldTurntable()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("首页Banner","old");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",map);

                    DebugLog.log("首页Banner, 使用旧代码");
                    TurntableActivity.loadAndStart(getActivity(), "首页成语banner", MainActivity.class.getCanonicalName());
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("首页Banner","new");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",map);

                    DebugLog.log("首页Banner, 使用新代码");
                    com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity.loadAndStart(getActivity(), "首页成语banner", MainActivity.class.getCanonicalName());
                }
                break;
            case R.id.makeup_view:
                AnalyticsManager.getInstance().trackEventName("re_punchin");
                // With a make-up record the punch screen opens. Otherwise the exit-guide dialog
                // may show, and the toast appears only when that dialog did not.
                if (hasMakeUpCard()) {
                    startActivity(new Intent(getActivity(), PunchActivity.class));
                } else {
                    boolean show = ActExitGuideDialog.showIfNeeded(getActivity(), -1, dialog -> dialog.dismiss());
                    if (!show) {
                        ToastUtil.show("当前无缺卡记录");
                    }
                }
                break;
            case R.id.scratch_card_iv:
                ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "首页刮卡banner");
                break;
            case R.id.main_fragment_redpack_lv:
                ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "首页小红包");
                break;
            case R.id.first_coin_group:
                showFloatCoinDialog(0);
                break;
            case R.id.second_coin_group:
                showFloatCoinDialog(1);
                break;
            case R.id.third_coin_group:
                showFloatCoinDialog(2);
                break;
            case R.id.forth_coin_group:
                showFloatCoinDialog(3);
                break;
            case R.id.tiger_lottie:
                AnalyticsManager.getInstance().trackEventName("cash_entrance_click");
                TigerMachineActivity.start(getContext());
                break;
            case R.id.bubble_lottie:
                AnalyticsManager.getInstance().trackEventName("bubble_entry");
                BubbleActivity.start(getActivity());
                break;
            case R.id.iv_gas: {
                HashMap<String, String> map = new HashMap<>();
                // The cloud config is read on each tap; a missing one takes the failure branch.
                config = JsonUtil.fromJson(CloudMatch.get().getCloudConfig("douyin_ring_cloud_key", ""), DouyinRingConfig.class);
                // Success needs both a parsed config and a non-empty settingUrl. Either way, the
                // "go_to_setting_detail" event carries "from" as ok or failed.
                if (config != null && !TextUtils.isEmpty(config.settingUrl)) {
                    AnalyticsManager.getInstance().trackEventName("go_to_setting");
                    map.put("from", "ok");
                    AnalyticsManager.getInstance().trackEvent("go_to_setting_detail", map);

                    CommonWebActivity.start(getActivity(), "", config.settingUrl, 3);
                } else {
                    map.put("from", "failed");
                    AnalyticsManager.getInstance().trackEvent("go_to_setting_detail", map);

                    ToastUtil.show("配置拉取失败");
                }
                break;
            }
            case R.id.iv_idioms:
                GuessIdiomActivity.start(getActivity(), "首页成语banner", MainActivity.class.getCanonicalName());
                break;
        }
    }

    public final void startGasAnimation() {
        if (ivGas != null) {
            // The shake runnable is posted on the view's own queue 800 ms later, not on the
            // fragment's handler, so it is not among the messages cleared in onDestroyView.
            ivGas.postDelayed(new GasShakeRunnable(this), 800);
        }
    }

    public final void startMakeupCoinAnimation() {
        // With no view there is nothing to animate.
        if (makeupCoinIv == null) {
            return;
        }
        // A running animator is kept as is, so repeated resumes don't stack spins.
        if (makeupCoinAnimator != null && makeupCoinAnimator.isRunning()) {
            return;
        }
        // With one value, ofFloat animates rotationY from its current value to 360, giving one
        // turn per 1000 ms, restarted without end.
        makeupCoinAnimator = ObjectAnimator.ofFloat(makeupCoinIv, "rotationY", 360f);
        makeupCoinAnimator.setDuration(1000);
        makeupCoinAnimator.setRepeatMode(ValueAnimator.RESTART);
        makeupCoinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        makeupCoinAnimator.start();
    }

    public final void stopMakeupCoinAnimation() {
        if (makeupCoinIv == null) {
            return;
        }
        // Cancels only a running spin, then shows the translucent coin image in its place.
        if (makeupCoinAnimator != null && makeupCoinAnimator.isRunning()) {
            makeupCoinAnimator.cancel();
            makeupCoinAnimator = null;
            makeupCoinIv.setRotation(0);
            makeupCoinIv.setImageResource(R.drawable.coin_translucent_iv);
        }
    }

    /**
     * Returns true at the first record whose status is canMakeUpCard; an empty list gives false.
     */
    public final boolean hasMakeUpCard() {
        List<PunchRecord> list = PunchDataManager.getPunchRecords(PunchFragment.this);
        for (int i = 0; i < list.size(); i++) {
            PunchRecord pr = list.get(i);
            if (pr.status == PunchStatus.canMakeUpCard.getStatus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order: the gift bob, then the entrance setup, then the delayed gas shake.
     */
    public final void startAnimations() {
        startFinalGiftAnimation();
        setupViews();
        startGasAnimation();
    }

    public final void startFinalGiftAnimation() {
        // Moves the gift from 0 up by 6 dp. REVERSE brings it back down, 600 ms each way, until
        // updateBoxByProgress or onDestroyView cancels it.
        TranslateAnimation boxAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.dpToPx(getContext(), 6.0F));
        boxAnimation.setRepeatCount(Animation.INFINITE);
        boxAnimation.setRepeatMode(Animation.REVERSE);
        boxAnimation.setDuration(600);
        finalGiftIv.startAnimation(boxAnimation);
    }

    public final void setupViews() {
        // The lantern act's entrance shows while the act's window is open, and opens the act.
        if (NewYearHelper.getInstance().getActivityStatus() == 0) {
            caishenEntrance.setVisibility(View.VISIBLE);
            caishenEntrance.setOnClickListener(v -> NewYearActivity.start(getActivity(), "首页入口"));
        }
    }

    public final void onPunchClick() {
        // Cleared first so a type from an earlier tap is never punched again.
        currentPunchType = null;
        int i;
        List<PunchRecord> list = PunchDataManager.getPunchRecords(PunchFragment.this);
        // Records are taken in list order, so the earliest punchable slot is the one punched.
        for (i = 0; i < list.size(); i++) {
            PunchRecord pr = list.get(i);
            if (pr.status == PunchStatus.canPunch.getStatus()) {
                currentPunchType = PunchType.get(pr.type);
                break;
            }
        }

        // No punchable slot: the same toast shows either way, and when some slot can be made up,
        // the punch screen opens as well.
        if (currentPunchType == null) {
            boolean hasMakeUPCARD = false;
            for (i = 0; i < list.size(); i++) {
                PunchRecord pr = list.get(i);
                if (pr.status == PunchStatus.canMakeUpCard.getStatus()) {
                    hasMakeUPCARD = true;
                    break;
                }
            }
            if (hasMakeUPCARD) {
                startActivity(new Intent(getActivity(), PunchActivity.class));
                ToastUtil.show("还未到下次打卡时间...");
            } else {
                ToastUtil.show("还未到下次打卡时间...");
            }
            return;
        }

        // The callback holds this fragment, and tracking is sent after the punch is dispatched.
        PunchDataManager.punch(PunchFragment.this, currentPunchType, new PunchCallback(this));
        AnalyticsManager.getInstance().trackEventName("punchin");
    }

    public final void updateBoxByProgress(int progress) {
        // Only exactly 20 completed slots open the box. The gift is stopped and hidden only if its
        // bob is still attached; lower counts leave the box image unchanged.
        if (progress == 20) {
            boxIv.setImageResource(R.drawable.box_open_ic);
            if (finalGiftIv.getAnimation() != null) {
                finalGiftIv.getAnimation().cancel();
                finalGiftIv.clearAnimation();
                finalGiftIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        List<PunchRecord> punchRecord = PunchDataManager.getPunchRecords(PunchFragment.this);

        int targetPosition = 0;
        int preCompletedPosition = -1;
        // The loop stops at the first canPunch record. preCompletedPosition ends as the last
        // completed or made-up index before it, or the last such index in the whole list when none
        // can punch.
        for (int i = 0; i < punchRecord.size(); i++) {
            PunchRecord pr = punchRecord.get(i);
            if (pr.status == PunchStatus.canPunch.getStatus()) {
                targetPosition = i;
                break;
            }
            if (pr.status == PunchStatus.completed.getStatus() || pr.status == PunchStatus.makeUpCard.getStatus()) {
                preCompletedPosition = i;
            }
        }

        PunchRecord targetPunchInfo = null;

        // With no canPunch record, the target becomes the slot after the last completed one,
        // wrapping to 0 after the final slot. Example: with 20 records where 0 to 6 are completed
        // and none can punch, preCompletedPosition is 6 and the target is 7. If record 0 is itself
        // canPunch, preCompletedPosition is still -1, so the else branch is taken. An empty list
        // makes get(0) throw.
        if (targetPosition == 0 && preCompletedPosition != -1) {
            if (preCompletedPosition == punchRecord.size() - 1) {
                targetPunchInfo = punchRecord.get(0);
                targetPosition = 0;
            } else {
                targetPunchInfo = punchRecord.get(preCompletedPosition + 1);
                targetPosition = preCompletedPosition + 1;
            }
        } else {
            targetPunchInfo = punchRecord.get(targetPosition);
        }
        currPunchTv.setText(targetPunchInfo.name + "打卡");
        // Times are stored with a dot and shown with a colon, so "7.30" displays as "7:30".
        nextPunchTimeTv.setText(targetPunchInfo.time.replace(".", ":"));

        int makeUpPunchTimes = 0;
        int completePunchTimes = 0;
        // Example: 20 records with 12 completed, 2 made up and 3 still open for make-up show "3次",
        // "14/20" and a progress of 70.
        for (int i = 0; i < punchRecord.size(); i++) {
            if (punchRecord.get(i).status == PunchStatus.canMakeUpCard.getStatus()) {
                makeUpPunchTimes++;
            }
            if (punchRecord.get(i).status == PunchStatus.completed.getStatus()
                    || punchRecord.get(i).status == PunchStatus.makeUpCard.getStatus()) {
                completePunchTimes++;
            }
        }
        makeUpTimes.setText(makeUpPunchTimes + "次");
        progressNumTv.setText(completePunchTimes + "/20");
        // Dividing by 20f keeps the fraction: 14 / 20f * 100 is 70.0, where integer division would
        // give 0.
        progressView.setProgress((int) (completePunchTimes / 20f * 100));
        setBackgroundByIndex(targetPosition);
        updateBoxByProgress(completePunchTimes);
    }

    /**
     * A position with no entry in the array, as from a list longer than 20, throws. The catch
     * swallows it and leaves the previous background.
     */
    public final void setBackgroundByIndex(int pos) {
        try {
            bgIv.setImageResource(punchBgResIds[pos]);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUserVisible() {
        // Repeats the onResume refresh when the base fragment reports it visible.
        super.onUserVisible();
        updateProgress();
        updateFloatCoins();
        if (hasMakeUpCard()) {
            startMakeupCoinAnimation();
        } else {
            stopMakeupCoinAnimation();
        }
    }

    public final void showFloatCoins() {
        // Slot i asks CoinConfig for the amount at count + i. With 5 coins already taken today,
        // the slots ask for 5, 6, 7 and 8.
        int getFloatCoinCount = PrefsUtil.getInt("sp_has_get_float_count", 0);


        // A slot is drawn only if its award flag is false and it is not already showing, so a
        // visible coin's float animation is not restarted.
        if (!PrefsUtil.getBoolean("sp_first_coin_is_award", false) && floatCoinGroup[0].getVisibility() != View.VISIBLE) {

            int coin = CoinConfig.getFloatCoin(getFloatCoinCount);
            floatCoinGroup[0].setVisibility(View.VISIBLE);
            floatCoinGroup[0].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            floatCoinTv[0].setTag(R.string.float_coin_tag, coin);
            floatCoinTv[0].setText(String.valueOf(coin));

        }
        if (!PrefsUtil.getBoolean("sp_second_coin_is_award", false) && floatCoinGroup[1].getVisibility() != View.VISIBLE) {

            int coin = CoinConfig.getFloatCoin(getFloatCoinCount + 1);
            floatCoinGroup[1].setVisibility(View.VISIBLE);
            floatCoinGroup[1].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            floatCoinTv[1].setTag(R.string.float_coin_tag, coin);
            floatCoinTv[1].setText(String.valueOf(coin));

        }

        if (!PrefsUtil.getBoolean("sp_third_coin_is_award", false) && floatCoinGroup[2].getVisibility() != View.VISIBLE) {

            int coin = CoinConfig.getFloatCoin(getFloatCoinCount + 2);
            floatCoinGroup[2].setVisibility(View.VISIBLE);
            floatCoinGroup[2].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            floatCoinTv[2].setTag(R.string.float_coin_tag, coin);
            floatCoinTv[2].setText(String.valueOf(coin));

        }

        if (!PrefsUtil.getBoolean("sp_forth_coin_is_award", false) && floatCoinGroup[3].getVisibility() != View.VISIBLE) {

            int coin = CoinConfig.getFloatCoin(getFloatCoinCount + 3);
            floatCoinGroup[3].setVisibility(View.VISIBLE);
            floatCoinGroup[3].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            floatCoinTv[3].setTag(R.string.float_coin_tag, coin);
            floatCoinTv[3].setText(String.valueOf(coin));

        }


    }


    public void updateFloatCoins() {
        // Needs a current user and bound coin arrays; otherwise nothing is refreshed or shown.
        if (UserManager.getCurrentUser() == null) {
            return;
        }
        if (floatCoinGroup == null) {
            return;
        }

        int getFloatCoinCount = PrefsUtil.getInt("sp_has_get_float_count", 0);
        Long lastAwardTimestamp = PrefsUtil.getLong("sp_float_coin_award_timestamp", 0L);

        int coinCountTimeout = CoinConfig.getFloatCoinMaxCount() - getFloatCoinCount;//还可显示的个数
        // Nothing left today ends the refresh early.
        if (coinCountTimeout <= 0) {
            //没有要刷新的就结束了
            return;
        } else if (coinCountTimeout >= 4) {
            // Capped at the four slots. Example: with a daily maximum of 10 and 8 taken,
            // coinCountTimeout is 2, so only slots 0 and 1 are refreshed.
            coinCountTimeout = 4;
        }


        // A refresh runs once the interval has passed since the last stored time, or when no time
        // was ever stored. The new time is written before the loop, so the next interval counts
        // from now.
        if ((DateUtil.now() - lastAwardTimestamp > CoinConfig.getFloatCoinInterval()) || lastAwardTimestamp == 0) {
            PrefsUtil.putLong("sp_float_coin_award_timestamp", DateUtil.now());
            //time is up
            for (int i = 0; i < floatCoinGroup.length; i++) {

                // Stops at the remaining count, leaving higher slots as they were.
                if (i == coinCountTimeout) {
                    break;
                }
                floatCoinGroup[i].setVisibility(View.VISIBLE);
                floatCoinGroup[i].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));

                int coin = CoinConfig.getFloatCoin(getFloatCoinCount + i);
                floatCoinTv[i].setTag(R.string.float_coin_tag, coin);
                floatCoinTv[i].setText(String.valueOf(coin));

                // Clearing a slot's flag marks its new coin as unclaimed, so showFloatCoins and
                // later refreshes treat it as available.
                if (i == 0) {
                    PrefsUtil.putBoolean("sp_first_coin_is_award", false);
                }
                if (i == 1) {
                    PrefsUtil.putBoolean("sp_second_coin_is_award", false);
                }
                if (i == 2) {
                    PrefsUtil.putBoolean("sp_third_coin_is_award", false);
                }
                if (i == 3) {
                    PrefsUtil.putBoolean("sp_forth_coin_is_award", false);
                }

            }


        }


        // Runs even when the interval has not passed, so unclaimed slots that are hidden come back
        // with their amounts.
        showFloatCoins();


    }

    public final void resetFloatCoinDaily() {

        // Compares today's formatted date with the stored one. On a change, the day's counter and
        // all four award flags reset; the last award timestamp is left as it was.
        String currDateStr = DateUtil.format(DateUtil.DATE_FORMAT);
        String lastStr = PrefsUtil.getString("sp_float_coin_date", "");

        if (!lastStr.equals(currDateStr)) {
            PrefsUtil.putString("sp_float_coin_date", DateUtil.format(DateUtil.DATE_FORMAT));
            PrefsUtil.putInt("sp_has_get_float_count", 0);
            PrefsUtil.putBoolean("sp_first_coin_is_award", false);
            PrefsUtil.putBoolean("sp_second_coin_is_award", false);
            PrefsUtil.putBoolean("sp_third_coin_is_award", false);
            PrefsUtil.putBoolean("sp_forth_coin_is_award", false);
        }
    }

    public final void showFloatCoinDoubleDialog(String s) {
        // Opens the doubling dialog for the floating-coin task, passing s through.
        // DoubleAwardCallback holds this fragment.
        CoinDoubleDialog.showDouble(this, "home_float_coin_task", s, 2, "悬浮金币翻倍", new DoubleAwardCallback(this));
    }

    public final void showPunchCoinDoubleDialog(String s) {
        // The task id comes from currentPunchType, which onPunchClick must have set.
        CoinDoubleDialog.showDouble(this, PunchType.getTaskId(currentPunchType.getType()), s, 2, "打卡金币翻倍", new DoublePunchCoinCallback(this));
    }

    public final void trackFloatCoinGet(int index) {
        // Sends the generic event first and then one per slot. An index outside 0 to 3 sends only
        // the generic one.
        AnalyticsManager.getInstance().trackEventName("float_coin_get");
        if (index == 0) {
            AnalyticsManager.getInstance().trackEventName("float_coin_1");
        } else if (index == 1) {
            AnalyticsManager.getInstance().trackEventName("float_coin_2");
        } else if (index == 2) {
            AnalyticsManager.getInstance().trackEventName("float_coin_3");
        } else if (index == 3) {
            AnalyticsManager.getInstance().trackEventName("float_coin_4");
        }
    }

    public final void showFloatCoinDialog(int index) {
        // Unboxes the amount tagged when the slot was filled, so the slot must have been drawn by
        // updateFloatCoins or showFloatCoins first.
        int coin = (Integer) floatCoinTv[index].getTag(R.string.float_coin_tag);
        CoinDoubleDialog.show(this, "home_float_coin_task", coin, 0, "悬浮金币", new PunchFloatCoinAwardCallback(this, index, coin));
    }

    // Static accessors used by the callback classes
    public static DouyinRingConfig getConfig(PunchFragment fragment) {
        return fragment.config;
    }

    public static DouyinRingConfig setConfig(PunchFragment fragment, DouyinRingConfig config) {
        // Returns the value it stores, so a callback can assign and use it in one expression.
        fragment.config = config;
        return config;
    }

    public static void doubleFloatCoin(PunchFragment fragment, String s) {
        // Routes a callback's result to this fragment's own doubling dialog.
        fragment.showFloatCoinDoubleDialog(s);
    }

    public static void doublePunchCoin(PunchFragment fragment, String s) {
        fragment.showPunchCoinDoubleDialog(s);
    }

    public static void trackFloatCoin(PunchFragment fragment, int index) {
        // Lets a callback record which slot was claimed.
        fragment.trackFloatCoinGet(index);
    }


}
