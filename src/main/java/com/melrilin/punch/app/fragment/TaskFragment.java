/*
 * Drives the task tab: it shows the coin balance and its cash value, a seven-slot daily sign-in
 * row and a timed red packet, and hosts a TaskListFragment child. onCreateView binds views, swaps
 * in a fresh child list and loads coinRewards. onViewCreated then uses that table to fill award
 * labels, create the red packet timer and draw the sign-in row. Each time the tab becomes visible,
 * the balance, the once-per-day sign-in check and the child's tasks are refreshed. Sign-in
 * progress lives in SpUtil keys for continue days, status and double task id, and callback objects
 * reach back through the static forwarders.
 */
package com.melrilin.punch.app.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.melrilin.punch.app.view.dialog.BoxSixDialog;
import com.melrilin.punch.app.view.dialog.TimedRedpacketDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.AbTestManager;
import unnamed.AdUnits;
import unnamed.AnalyticsManager;
import unnamed.RedpacketAwardListener;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DateUtil;
import unnamed.DebugLog;
import unnamed.DensityUtils;
import unnamed.DoubleSignInCallback;
import unnamed.RedpacketAwardCallback;
import unnamed.RedpacketTimer;
import unnamed.RedpacketTimerListener;
import unnamed.RewardVideoHelper;
import unnamed.SignInAwardCallback;
import unnamed.SignInCallback;
import unnamed.SignInDialogCallback;
import unnamed.SpUtil;
import unnamed.SpanTextFactory;
import unnamed.ToastUtil;
import unnamed.UserManager;
import unnamed.VideoAdCallback;

public class TaskFragment extends _BaseFragment {
    /**
     * These view arrays are indexed by sign-in slot 0 to 6. refreshSignInViews addresses index 6
     * directly, so each array needs at least seven entries.
     */
    public ConstraintLayout[] signClList;
    public TextView[] signAwardTvList;
    public TextView[] signDoubleTvList;
    public TextView coinCountTv;
    public TextView cashTv;
    public TextView countDownTv;
    public TextView tomorrowCoinTv;
    public TextView signInDayCountTv;
    public LottieAnimationView[] lottieViewList;
    public ImageView[] signCoinList;
    public TextView[] signTvList;
    public FrameLayout catBanner;

    public Unbinder unbinder;
    public Fragment childFragment;
    /**
     * Sign-in coins per slot index, loaded in loadRewardVideo. Indexes 0 to 6 are read, for
     * example coinRewards[6] for the final box.
     */
    public int[] coinRewards;
    public RedpacketTimer redpacketTimer;
    public long countDownEndTime;
    /**
     * Bounce on the slot whose reward can still be doubled. It is kept in a field so the doubled
     * branch of refreshSignInViews can cancel it on a later refresh.
     */
    public TranslateAnimation signAnimation = null;

    /**
     * Static forwarders take the fragment explicitly, and each calls the instance method of the
     * same name. This lets listener and callback objects built with this fragment reach its award
     * and refresh steps.
     */
    public static void showRedpacketAwardDialog(TaskFragment fragment, int coinCount) {
        fragment.showRedpacketAwardDialog(coinCount);
    }

    public static void requestRedpacketAward(TaskFragment fragment, int coinCount) {
        fragment.requestRedpacketAward(coinCount);
    }

    public static void showFinalBox(TaskFragment fragment, int signInContinueDays) {
        fragment.showFinalBox(signInContinueDays);
    }

    public static void reportRedpacketTimes(TaskFragment fragment) {
        fragment.reportRedpacketTimes();
    }

    public static void refreshSignInViews(TaskFragment fragment) {
        fragment.refreshSignInViews();
    }

    public static void requestSignInDouble(TaskFragment fragment) {
        fragment.requestSignInDouble();
    }

    public static void signInAward(TaskFragment fragment, int signInContinueDays, int awardCoins) {
        fragment.signInAward(signInContinueDays, awardCoins);
    }

    /**
     * Order on each visibility: balance first, then the daily sign-in check, then the child task
     * list.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        updateCoinCount();
        checkSignInState();
        refreshTaskList();
    }

    public final void refreshTaskList() {
        if (childFragment instanceof TaskListFragment) {
            TaskListFragment fragment = (TaskListFragment) childFragment;
            fragment.refreshTasks();
        }
    }

    /**
     * Runs at most one sign-in request per calendar day: if the stored date equals today's
     * DAY_FORMAT string, it returns at once. This method does not write sp_sign_in_date itself.
     */
    public final void checkSignInState() {
        String signInDate = SpUtil.getString("sp_sign_in_date", "");
        if (signInDate.equals(DateUtil.formatNow(DateUtil.DAY_FORMAT))) {
            return;
        }
        // A new day clears the doubling task id, sets the status back to 1 and zeroes the red
        // packet count before today's award is requested.
        SpUtil.putString("sp_sign_in_double_task_id", "");
        SpUtil.putInt("sp_sign_in_status", 1);
        SpUtil.putInt("sp_award_red_packet_times", 0);
        int signInContinueDays = SpUtil.getInt("sp_sign_in_continue_days", 0);
        // A finished week wraps to the start. For example, stored 7 becomes 0 and
        // requestDailySignIn gets coinRewards[0]. Stored 6 takes the requestSignInAward path with
        // coinRewards[6], and stored 3 asks for coinRewards[3].
        if (signInContinueDays >= 7) {
            SpUtil.putInt("sp_sign_in_continue_days", 0);
            signInContinueDays = 0;
        }
        if (signInContinueDays >= 6) {
            requestSignInAward(signInContinueDays, coinRewards[signInContinueDays]);
        } else {
            requestDailySignIn(signInContinueDays, coinRewards[signInContinueDays]);
        }
    }

    /**
     * Besides preloading the reward video, this loads coinRewards. onCreateView calls it before
     * returning the view, so the table is ready when onViewCreated fills texts and draws the
     * sign-in row.
     */
    public final void loadRewardVideo() {
        RewardVideoHelper.preload(AdUnits.INSTANCE.getVideoAdUnit(), getActivity());
        coinRewards = CoinConfig.getSignInCoins();
    }

    /**
     * The timer's listener is built with this fragment. showRedpacketAwardDialog restarts this
     * same timer when its dialog closes.
     */
    public final void initRedpacketTimer() {
        redpacketTimer = new RedpacketTimer(new RedpacketTimerListener(this));
    }

    @SuppressLint("SetTextI18n")
    public final void updateAwardTexts() {
        // With fewer than seven configured rewards, the labels are left untouched. Otherwise,
        // label i shows coinRewards[i] and its double label shows the same number in the bonus
        // wording.
        if (coinRewards.length < 7) return;
        for (int i = 0; i < signAwardTvList.length; i++) {
            signAwardTvList[i].setText(String.valueOf(coinRewards[i]));
            signDoubleTvList[i].setText("加" + coinRewards[i] + "金币");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateCoinCount() {
        int coinCount = UserManager.getCoinCount();
        coinCountTv.setText(String.valueOf(coinCount));
        // Cash is coins divided by 10000, shown with two decimals. For example, 25000 coins gives
        // 2.5, printed as 2.50.
        DecimalFormat df = new DecimalFormat("0.00");
        String rmbCount = df.format((coinCount / 10000f));
        cashTv.setText("(可提现" + rmbCount + "元)");
    }

    public final void updateSignInText(int signInContinueDays) {
        signInDayCountTv.setText(SpanTextFactory.highlightScaled("已连续签到 " + signInContinueDays + " 天", Color.parseColor("#FF8057"), 1.4f, null, new String[]{String.valueOf(signInContinueDays)}));
        // Picks tomorrow's coinRewards index: 7 wraps to 0, 0 maps to 1, and any other count is
        // used as is. For example, 3 days signed shows coinRewards[3].
        int tomorrowIndex = signInContinueDays == 7 ? 0 : (signInContinueDays == 0 ? 1 : signInContinueDays);
        int coinCount = coinRewards[tomorrowIndex];
        tomorrowCoinTv.setText(SpanTextFactory.highlight("明日签到可得 " + coinCount + " 金币", Color.parseColor("#FF8057"), String.valueOf(coinCount)));
    }

    public final void refreshSignInViews() {
        int signInContinueDays = SpUtil.getInt("sp_sign_in_continue_days", 0);
        updateSignInText(signInContinueDays);
        // Nothing is drawn for 0 days or for more than 7. For 1 to 7, slots before index days-1
        // are marked claimed and slot days-1 is styled by status. For example, 3 days marks slots
        // 0 and 1 claimed and styles slot 2.
        if (!(signInContinueDays == 0 || signInContinueDays > 7)) {
            int continueSignDays = signInContinueDays - 1;
            for (int i = 0; i < continueSignDays; i++) {
                // Any running bounce is cancelled and cleared before the slot is hidden. A slot
                // drawn as doublable on an earlier refresh therefore stops animating.
                if (signClList[i].getAnimation() != null) {
                    signClList[i].getAnimation().cancel();
                }
                signClList[i].clearAnimation();
                signClList[i].setVisibility(View.GONE);
                signCoinList[i].setImageResource(R.drawable.task_signed_coin_ic);
                signAwardTvList[i].setVisibility(View.VISIBLE);
                signAwardTvList[i].setTextColor(Color.parseColor("#FFFFCCA4"));
                signTvList[i].setText("已领");
            }
            // 0: today's reward can still be doubled, 2: already doubled
            int signStatus = SpUtil.getInt("sp_sign_in_status", 1);
            Log.d("=devtag=", "sign boolean = " + App.isVivoChannel());
            // these channels are treated as already doubled
            if (signStatus == 0 && (App.isVivoChannel() || App.isOppoChannel())) {
                signStatus = 2;
            }

            DebugLog.log("continueSignDays = " + continueSignDays);
            // At 7 days, the continue index is 6 and only the last slot's coin switches to the
            // opened box, without consulting status. Below that, status 0 and 2 style today's
            // slot, and status 1 leaves it unchanged.
            if (continueSignDays >= 6) {
                signCoinList[6].setImageDrawable(getResources().getDrawable(R.drawable.sign_final_open_ic));
            } else if (signStatus == 0) {
                signClList[continueSignDays].setVisibility(View.VISIBLE);
                // Moves the badge up by 6 dp and back, taking 600 ms each way and repeating until
                // cancelled.
                signAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.dpToPx(getContext(), 6.0f) * -1);
                signAnimation.setRepeatCount(Animation.INFINITE);
                signAnimation.setRepeatMode(Animation.REVERSE);
                signAnimation.setDuration(600);
                signClList[continueSignDays].startAnimation(signAnimation);
                signTvList[continueSignDays].setText("可翻倍");
                lottieViewList[continueSignDays].setVisibility(View.VISIBLE);
                lottieViewList[continueSignDays].setAnimation("lottie/sign.json");
                lottieViewList[continueSignDays].setImageAssetsFolder("lottie/sign/");
                lottieViewList[continueSignDays].setRepeatCount(ValueAnimator.INFINITE);
                lottieViewList[continueSignDays].playAnimation();
                signCoinList[continueSignDays].setVisibility(View.INVISIBLE);
                signAwardTvList[continueSignDays].setVisibility(View.GONE);
            } else if (signStatus == 2) {
                if (signAnimation != null) {
                    signAnimation.cancel();
                }
                signClList[continueSignDays].setVisibility(View.GONE);
                lottieViewList[continueSignDays].cancelAnimation();
                lottieViewList[continueSignDays].setVisibility(View.GONE);
                signTvList[continueSignDays].setText("已领");
                signCoinList[continueSignDays].setVisibility(View.VISIBLE);
                signCoinList[continueSignDays].setImageResource(R.drawable.task_signed_coin_ic);
                signAwardTvList[continueSignDays].setVisibility(View.VISIBLE);
                signAwardTvList[continueSignDays].setTextColor(Color.parseColor("#FFFFCCA4"));
            }
        }
    }

    public final void showRedpacketAwardDialog(final int coinCount) {
        // Skips when the fragment has no activity or the activity is finishing, so no dialog is
        // built for a window that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        AwardCoinDarkDialog awardDialog = new AwardCoinDarkDialog(getActivity());
        awardDialog.setTitleText("定时红包奖励+%d金币", coinCount);
        awardDialog.setVideoButton(AdUnits.INSTANCE.getVideoAdUnit(), "立即领取");
        awardDialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        awardDialog.hideSubtitle();
        awardDialog.setListener(new RedpacketAwardListener(this, coinCount));
        awardDialog.showIn(getActivity());
        // Any dismissal, whether claimed or not, restarts the timer when one exists, so the next
        // countdown begins once this dialog closes.
        awardDialog.setOnDismissListener(dialog -> {
            if (redpacketTimer != null) {
                redpacketTimer.restart();
            }
        });
    }

    /**
     * Requests the timed red packet coins under the timed_redpacket_award_task id. The outcome
     * goes to RedpacketAwardCallback.
     */
    public final void requestRedpacketAward(int coinCount) {
        CoinDoubleDialog.requestAward(this, "timed_redpacket_award_task", coinCount, 0, "定时红包",
                new RedpacketAwardCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_task_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A child tagged TaskFragment may already exist, for example after the child fragment
        // manager restores state. It is removed, and a fresh TaskListFragment takes its place
        // under the same tag. commitAllowingStateLoss avoids the exception a plain commit throws
        // after state is saved.
        childFragment = getChildFragmentManager().findFragmentByTag("TaskFragment");
        if (childFragment != null) {
            getChildFragmentManager().beginTransaction().remove(childFragment).commitAllowingStateLoss();
        }
        childFragment = new TaskListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.task_container_rl, childFragment, "TaskFragment").commitAllowingStateLoss();
        // This must run before the return, because onViewCreated reads coinRewards right after.
        loadRewardVideo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. Any later access to the bound view fields
        // must wait for a new view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCoinCount();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateAwardTexts();
        initRedpacketTimer();
        refreshSignInViews();
    }

    public final void showFinalBox(int signInContinueDays) {
        // Only a full week opens the final box: slot 6 shows the opened icon, and BoxSixDialog
        // shows coinRewards[6].
        if (signInContinueDays == 7) {
            signCoinList[6].setImageDrawable(getResources().getDrawable(R.drawable.sign_final_open_ic));
            BoxSixDialog boxDialog = new BoxSixDialog(getActivity());
            boxDialog.setCoinCount(coinRewards[6]);
            boxDialog.setCloseAdUnit(AdUnits.INSTANCE.getCloseAdUnit());
            boxDialog.show();
        }
    }

    /**
     * Both this and requestDailySignIn request the same daily_sign_in_task award and differ only
     * in callback. checkSignInState picks this one when stored days is 6, the seventh slot.
     */
    public final void requestSignInAward(final int signInContinueDays, final int awardCoins) {
        CoinDoubleDialog.requestAward(this,
                "daily_sign_in_task", awardCoins, 0, "签到",
                        new SignInAwardCallback(this, signInContinueDays));
    }

    public final void requestDailySignIn(final int signInContinueDays, final int awardCoins) {
        CoinDoubleDialog.requestAward(this, "daily_sign_in_task", awardCoins, 0, "签到",
                new SignInCallback(this, signInContinueDays, awardCoins));
    }

    public final void signInAward(final int signInContinueDays, final int awardCoins) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(getContext());
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        // Numbers are padded with spaces before formatting, and the day shown is one more than the
        // argument. For example, 2 becomes " 3 ".
        String coinSpan = " " + awardCoins + " ";
        String dateSpan = " " + (signInContinueDays + 1) + " ";
        dialog.setTitleText("已签到%1$s天，恭喜获得%2$s金币", dateSpan, coinSpan);
        dialog.setSubtitleText("连续签到，金币送不停");
        dialog.setVideoButton(AdUnits.INSTANCE.getVideoAdUnit(), "金币翻倍");
        dialog.setButtonTag("x2", true);
        dialog.setListener(new SignInDialogCallback(this));
        dialog.setCloseAdUnit(AdUnits.INSTANCE.getCloseAdUnit());
        dialog.showIn(getActivity());
    }

    /**
     * Doubles today's sign-in using the task id stored under sp_sign_in_double_task_id, the same
     * key viewClick checks before offering the video.
     */
    public final void requestSignInDouble() {
        CoinDoubleDialog.requestDoubleAward(this, "daily_sign_in_task", SpUtil.getString("sp_sign_in_double_task_id", ""), 2,
                "签到翻倍", new DoubleSignInCallback(this));
    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.break_egg_banner_iv:
                BreakEggsActivity.Companion.start(getContext(), "from_task_banner", MainActivity.class.getCanonicalName());
                break;
            case R.id.scratch_banner_iv:
                ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "home_card_scratch");
                break;
            case R.id.lottery_banner_iv:
                // Both branches record "old" or "new" under launch_acts_old_or_new and write a
                // debug log before starting the turntable screen with the same arguments.
                if (AbTestManager.getInstance().isOldVersion()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("赚钱页面Banner", "old");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new", map);
                    DebugLog.log("赚钱页面Banner, 使用旧代码");
                    TurntableActivity.loadAndStart(getActivity(), "赚钱页面成语banner", MainActivity.class.getCanonicalName());
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("赚钱页面Banner", "new");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new", map);
                    DebugLog.log("赚钱页面Banner, 使用新代码");
                    com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity.loadAndStart(getActivity(), "赚钱页面成语banner", MainActivity.class.getCanonicalName());
                }

                break;
            case R.id.count_down_iv:
                AnalyticsManager.getInstance().trackEventName("timed_redpacket_click");
                // The dialog receives countDownEndTime minus 1000, not the stored value itself.
                TimedRedpacketDialog timedRedpacketDialog = new TimedRedpacketDialog(getContext(), (countDownEndTime - 1000L));
                timedRedpacketDialog.show();
                break;
            case R.id.one_lottie_view:
            case R.id.two_lottie_view:
            case R.id.three_lottie_view:
            case R.id.four_lottie_view:
            case R.id.five_lottie_view:
            case R.id.six_lottie_view:
            case R.id.seven_lottie_view:
                // Any of the seven slot animations leads here. Status 2 means today is already
                // doubled, so only a toast is shown. Otherwise the video runs only when a doubling
                // task id is stored, and an empty id does nothing.
                int signStatus = SpUtil.getInt("sp_sign_in_status", 1);
                if (signStatus == 2) {
                    ToastUtil.show("今日签到已翻倍，明天再来吧~");
                    return;
                }

                String taskId = SpUtil.getString("sp_sign_in_double_task_id", "");
                if (!TextUtils.isEmpty(taskId)) {
                    showDoubleVideo();
                }
                break;
            default:
                break;
        }
    }

    public final void showDoubleVideo() {
        // Reports the request, then tries to show the video. If that fails, the user is told it is
        // still loading. A preload follows in either case so a video is prepared for the next
        // attempt.
        final VideoAdCallback callback = new VideoAdCallback(this);
        RewardVideoHelper.onShowRequested("签到翻倍");
        if (RewardVideoHelper.show(AdUnits.INSTANCE.getVideoAdUnit(), getActivity(), callback)) {
            RewardVideoHelper.onShowSucceeded("签到翻倍");
        } else {
            ToastUtil.show("视频正在加载中, 请稍等");
        }
        RewardVideoHelper.preload(AdUnits.INSTANCE.getVideoAdUnit(), getActivity());
    }

    public final void reportRedpacketTimes() {
        int times = SpUtil.getInt("sp_award_red_packet_times", 0);
        // Only counts of 1, 3, 5, 7 and 10 reach analytics, sent as the times value. All other
        // counts go unreported.
        if (times == 1 || times == 3 || times == 5 || times == 7 || times == 10) {
            Map<String, String> map = new HashMap<>();
            map.put("times", String.valueOf(times));
            AnalyticsManager.getInstance().trackEvent("timed_redpacket_number ", map);
        }
    }
}
