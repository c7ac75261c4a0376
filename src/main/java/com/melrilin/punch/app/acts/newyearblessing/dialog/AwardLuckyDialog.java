/*
 * Shows a reward popup in one of two layouts and, for the first layout, loads an ad into it after
 * it appears. The constructor inflates the layout chosen by showType, binds the view fields and
 * writes today's remaining chances. show() wires the close button, starts a countdown and
 * schedules loadAd(). loadAd() registers callbacks: a successful load calls showAd(), and the end
 * of the ad's countdown unlocks the close button. showAd() reveals and animates the ad area and
 * moves the close row next to it. countDownFinished and the close button's clickable state are
 * shared by those callbacks and by the touch listener set in showAd().
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;

import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.CloudPolicyManager;
import unnamed.CountDownTimerHelper;
import unnamed.DensityUtils;
import unnamed.ThreadHelper;
import unnamed.SpanTextFactory;

public class AwardLuckyDialog extends Dialog {

    public TextView leftTimeTv;
    public TextView wealthCountTv;

    public CardView adContainer;
    public RelativeLayout rlContainer;

    public ViewGroup countDownCloseRl;
    public TextView countDownCloseTimeTv;
    public ImageView countDownCloseBtn;

    /**
     * Set by loadAd(). It stays null for showType 1, where showAd() would return early.
     */
    public AdManager.AdLoader adHelper;

    /**
     * Result of the cloud policy check in showAd(). When true, the close button starts out
     * unclickable.
     */
    public boolean hasAd = false;

    public AwardLuckyDialog(@NonNull Context context, int showType) {
        this(context, R.style.dialogNoBg_dark, showType);
    }

    /**
     * Set either by the ad's countdown callback or by the first touch on the close button. The
     * touch listener reads it to decide whether to re-enable clicks.
     */
    public boolean countDownFinished = false;

    // 0: dialog_god_wealth_layout with an ad, 1: dialog_cash_god_wealth_layout
    public int showType = 0;

    public AwardLuckyDialog(@NonNull Context context, int themeResId, int showType) {
        super(context, themeResId);
        this.showType = showType;
        View root;
        // Only 0 selects the ad layout; any other value, not just 1, selects the cash layout.
        if (this.showType == 0) {
            root = View.inflate(context, R.layout.dialog_god_wealth_layout, null);
        } else {
            root = View.inflate(context, R.layout.dialog_cash_god_wealth_layout, null);
        }
        setContentView(root);
        // Binding must follow setContentView so that leftTimeTv exists before updateLeftTimes()
        // writes to it below.
        ButterKnife.bind(this, root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not dismiss the dialog, so the close and sure buttons
        // are the ways out.
        setCancelable(false);
        updateLeftTimes();
    }

    @Override
    public void show() {
        super.show();
        // The listener is attached on each show(), replacing any earlier one.
        countDownCloseBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().trackEventName("lantern_dialog_cash_close");
            close();
        });
        startCountDown();
        if (showType == 0) {
            // loadAd() is posted 100 ms after the window is shown. It is skipped for any showType
            // other than 0, so no ad loads there.
            ThreadHelper.getInstance().postDelayed(this::loadAd, 100);
        }
    }

    public final void close() {
        dismiss();
    }

    public final void loadAd() {
        String adSourceId = AdUnits.adSource.getAdId();
        adHelper = AdManager.getInstance().loadAd(getContext(), adSourceId,
                adContainer, AdLayoutFactory.createAlertBottomAd(getContext(), adSourceId));
        // Fires when the ad's countdown ends. It marks the countdown finished and re-enables the
        // close button that showAd() may have disabled.
        adHelper.setOnCountDownFinished(() -> {
            countDownFinished = true;
            countDownCloseBtn.setClickable(true);
        });
        // A failed load does nothing, so the ad area keeps whatever visibility the layout gives
        // it.
        adHelper.setOnResultListener(success -> {
            if (success) {
                showAd();
            }
        });
    }

    public final void updateLeftTimes() {
        int leftTimes = NewYearHelper.getInstance().getTodayRestTimes();
        // Example: with 3 chances left the text is 今日剩余3次闹元宵机会, and "3" is passed as the part to
        // style with color #FFDB4F.
        SpannableStringBuilder stringBuilder = SpanTextFactory.createHighlightText("今日剩余" + leftTimes + "次闹元宵机会", Color.parseColor("#FFDB4F"), String.valueOf(leftTimes));
        leftTimeTv.setText(stringBuilder);
    }

    public void viewClick(View view) {
        // Only the sure button is handled here; the close button has its own listener from show().
        if (view.getId() == R.id.sure_iv) {
            if (showType == 1) {
                // showType 1 opens the withdraw screen with a source label and 0 as arguments,
                // then closes.
                NewYearWithDrawActivity.launch(getContext(), "prize_dialog_bt_click", 0);
                AnalyticsManager.getInstance().trackEventName("lantern_dialog_cash_click");
                close();
            } else {
                AnalyticsManager.getInstance().trackEventName("lantern_dialog_score_click");
                dismiss();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public AwardLuckyDialog setWealthCount(int count) {
        wealthCountTv.setText("恭喜你获得" + count + "点喜乐值！");
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showAd() {
        // Guards against a call made before loadAd() has created the loader.
        if (adHelper == null) {
            return;
        }
        String source = AdUnits.adSource.getAdId();
        hasAd = CloudPolicyManager.getInstance().isRewardPerformEnabled(source, adHelper.getPlacementId());
        adContainer.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.VISIBLE);
        adHelper.showIn(adContainer);
        // Grows the ad container vertically from zero to full height over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(adContainer, "scaleY", 0.0f, 1.0f);
        anim.setDuration(300);
        anim.start();
        if (adHelper.isBottomPosition()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            // -1 is ConstraintLayout's unset value. Clearing both vertical anchors first leaves
            // only the one set next, so no anchor from the layout lingers.
            layoutParams.bottomToBottom = -1;
            layoutParams.topToBottom = -1;
            // When the ad is at the bottom, the close row sits inside the bottom edge of
            // rl_container, 12 dp up.
            layoutParams.bottomToBottom = R.id.rl_container;
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 12);
            countDownCloseRl.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            layoutParams.bottomToBottom = -1;
            layoutParams.topToBottom = -1;
            // Otherwise the close row hangs just below rl_container with no gap.
            layoutParams.topToBottom = R.id.rl_container;
            layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 0);
            countDownCloseRl.setLayoutParams(layoutParams);
        }
        if (hasAd) {
            countDownCloseBtn.setClickable(false);
            // Runs for every touch event on the button, not once per tap, and logs each one. The
            // first event seen before the countdown ends only sets countDownFinished; any later
            // event re-enables clicks. Returning false leaves the event unconsumed, so the view's
            // own click handling still runs.
            countDownCloseBtn.setOnTouchListener((v, event) -> {
                AnalyticsManager.getInstance().trackEventName("lantern_dialog_score_close");
                if (countDownFinished) {
                    countDownCloseBtn.setClickable(true);
                } else {
                    countDownFinished = true;
                }
                return false;
            });
        }
    }

    public final void startCountDown() {
        // Called on each show(). The helper receives this dialog with 3000 and 1000, and the
        // dialog keeps no reference to it, so it cannot be cancelled from here.
        new CountDownTimerHelper(this, 3000, 1000).start();
    }
}
