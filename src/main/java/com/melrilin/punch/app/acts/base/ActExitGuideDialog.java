/*
 * Non-cancelable dialog shown when the user leaves one activity; it steers them to a different
 * activity chosen at random. showIfNeeded builds the candidates with getAvailableTypes, which
 * excludes the source type and any activity whose static flag marks it unavailable, then picks one
 * and shows the dialog. onCreate fills the title and content for that type and starts the button
 * pulse. The view binding routes clicks to onViewClicked: the background or the button jumps to
 * the chosen activity and dismisses, while the no-thanks label raises a per-day decline counter
 * kept in SpUtil and hands control to the listener without dismissing.
 */
package com.melrilin.punch.app.acts.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.bubble.BubbleActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.NetworkClock;
import unnamed.RandomUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 弹出引导离开的页面
 */
public class ActExitGuideDialog extends Dialog {

    /**
     * Activity used as the launch origin in jumpToActivity.
     */
    public final Activity activity;
    /**
     * Entrance type shown, one of the Entrances codes; showIfNeeded replaces the caller's type
     * with a random pick.
     */
    public final int type;
    /**
     * Receives the no-thanks click and may be null; the dialog does not dismiss itself on that
     * path.
     */
    public final OnNoThanksListener listener;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView ivBtn;

    public interface OnNoThanksListener {
        void onNoThanks(ActExitGuideDialog guideDialog);
    }

    /**
     * @param activity 未来需要做跳转调用的activity
     * @param type 1 turntable, 2 daily_turntable, 3 the_idiom, 4 scratch_card, 7 bubble
     */
    public ActExitGuideDialog(Activity activity, int type, OnNoThanksListener listener) {
        super(activity, R.style.dialogNoBg_dark_0_9);
        this.activity = activity;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Returns false and shows nothing when no candidate remains, for example source 2 while the
     * idiom, scratch card and turntable flags all block. Otherwise it shows a dialog for a
     * randomly picked type and returns true. The passed type serves only to exclude the source
     * activity.
     */
    public static boolean showIfNeeded(Activity activity, int type, OnNoThanksListener listener) {
        List<Integer> types = getAvailableTypes(type);
        if (types.isEmpty()) {
            return false;
        }
        type = RandomUtil.pick(types);
        new ActExitGuideDialog(activity, type, listener).show();
        return true;
    }

    /**
     * Checks four entrances in a fixed order: daily turntable, idiom, scratch card, turntable;
     * type 7 is never offered here. For sourceType 3 with every flag clear, the result is [2, 4,
     * 1].
     */
    public static List<Integer> getAvailableTypes(int sourceType) {
        List<Integer> types = new ArrayList<>();
        if (sourceType != Entrances.TYPE_DAILY_TURNTABLE && !DailyTurntableActivity.sSpinFlag) {
            types.add(Entrances.TYPE_DAILY_TURNTABLE);
        }
        if (sourceType != Entrances.TYPE_GUESS_IDIOM && !GuessIdiomActivity.blocked) {
            types.add(Entrances.TYPE_GUESS_IDIOM);
        }
        if (sourceType != Entrances.TYPE_SCRATCH_CARD && !ScratchCardListActivity.cardLimitReached) {
            types.add(Entrances.TYPE_SCRATCH_CARD);
        }
        if (sourceType != Entrances.TYPE_TURNTABLE && !TurntableActivity.lotteryPending) {
            types.add(Entrances.TYPE_TURNTABLE);
        }
        return types;
    }


    /**
     * The value is stored as "epochMillis,count"; this resets the count to 0 at the current
     * network time.
     */
    public static void recordCancelToday() {
        SpUtil.putString("sp_actexitguidedialog_click_cancel_times_today", NetworkClock.now().getTime() + ",0");
    }

    /**
     * Reads today's count first, and that read resets stale or malformed data, so a count left
     * from an earlier day restarts at 1 rather than old+1.
     */
    public static void incrementCancelCount() {
        int cancelCountToday = getCancelCountToday();
        SpUtil.putString("sp_actexitguidedialog_click_cancel_times_today",
                NetworkClock.now().getTime() + "," + (cancelCountToday + 1));
    }

    /**
     * Parses "millis,count". The default " ,0" splits into two parts, but " " fails
     * Long.parseLong, so the first call writes a fresh record and returns 0. A record from another
     * day also resets to 0; only a same-day timestamp returns the stored count.
     */
    public static int getCancelCountToday() {
        Date today = NetworkClock.now();
        String spString = SpUtil.getString("sp_actexitguidedialog_click_cancel_times_today", " ,0");
        String[] split = spString.split(",");
        // A wrong part count, such as a value with extra commas, is treated as corrupt and
        // rewritten.
        if (split.length != 2) {
            recordCancelToday();
            return 0;
        }
        Date oldDate;
        int cancelTimes;
        try {
            oldDate = new Date(Long.parseLong(split[0]));
            cancelTimes = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            recordCancelToday();
            return 0;
        }
        if (NetworkClock.isSameDay(oldDate, today)) {
            return cancelTimes;
        }
        recordCancelToday();
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actexitguidedialog_layout);
        ButterKnife.bind(this);
        // Neither the back key nor an outside touch closes it; only the background or button click
        // dismisses it here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        applyWindowLayout();
        tvTitle.setText(getTitleText(type));
        tvContent.setText(getContentText(type));
        // The pulse keeps running until dismiss clears it.
        playScaleAnimation(ivBtn);
    }

    /**
     * The binding class calls this for all three clickable views; it switches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
            case R.id.iv_btn:
                AnalyticsManager.getInstance().trackEventName("once_more");
                jumpToActivity(activity, type);
                dismiss();
                break;
            // This path does not dismiss the dialog; the listener receives it and decides what
            // happens next.
            case R.id.tv_no_3ks:
                AnalyticsManager.getInstance().trackEventName("no_thanks");
                incrementCancelCount();
                if (listener != null) {
                    listener.onNoThanks(this);
                }
                break;
        }
    }

    /**
     * Maps a type to that activity's start method, passing a fixed source label and this class's
     * canonical name. Type 7 is handled inside the default branch; any other unmatched type only
     * shows an error toast.
     */
    public static void jumpToActivity(Activity activity, int type) {
        switch (type) {
            default: {
                if (type == Entrances.TYPE_BUBBLE) {
                    BubbleActivity.start(activity);
                } else {
                    ToastUtil.show("错误, 试图跳转一个未知的活动");
                }
                break;
            }
            case Entrances.TYPE_TURNTABLE:
                TurntableActivity.loadAndStart(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case Entrances.TYPE_DAILY_TURNTABLE:
                DailyTurntableActivity.launch(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case Entrances.TYPE_GUESS_IDIOM:
                GuessIdiomActivity.launch(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case Entrances.TYPE_SCRATCH_CARD:
                ScratchCardListActivity.launch(activity, ActExitGuideDialog.class.getCanonicalName(), "act_dialog");
                break;
        }
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowManager.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowManager);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Type 7 has no title or content case here, so like any unmatched type it gets the
     * unknown-activity text.
     */
    public final String getTitleText(int inactiveType) {
        switch (inactiveType) {
            default:
                return "未知活动";
            case Entrances.TYPE_TURNTABLE:
                return "集碎片";
            case Entrances.TYPE_DAILY_TURNTABLE:
                return "幸运大转盘";
            case Entrances.TYPE_GUESS_IDIOM:
                return "猜成语";
            case Entrances.TYPE_SCRATCH_CARD:
                return "开心刮刮乐";
        }
    }

    public final String getContentText(int type) {
        switch (type) {
            default:
                return "未知活动";
            case Entrances.TYPE_TURNTABLE:
                return "领iPhone 11 Pro Max";
            case Entrances.TYPE_DAILY_TURNTABLE:
                return "金币大奖赚不停";
            case Entrances.TYPE_GUESS_IDIOM:
                return "赢惊喜大礼";
            case Entrances.TYPE_SCRATCH_CARD:
                return "千元现金等你来拿";
        }
    }

    /**
     * Stops the pulse before dismissing; ivBtn is null-checked because only the view binding sets
     * it.
     */
    @Override
    public void dismiss() {
        if (ivBtn != null) {
            ivBtn.clearAnimation();
        }
        super.dismiss();
    }

    /**
     * The loaded animation must be an AnimationSet or the cast throws; a linear interpolator then
     * replaces its own interpolator.
     */
    public final void playScaleAnimation(View v) {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.idioms_scale_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animationSet.setInterpolator(linearInterpolator);
        v.startAnimation(animationSet);
    }

    /**
     * Type codes shared by the constructor argument, the candidate list, the jump switch and the
     * text lookups.
     */
    private static class Entrances {
        static final int TYPE_TURNTABLE = 1;
        static final int TYPE_DAILY_TURNTABLE = 2;
        static final int TYPE_GUESS_IDIOM = 3;
        static final int TYPE_SCRATCH_CARD = 4;
        static final int TYPE_BUBBLE = 7;
    }
}
