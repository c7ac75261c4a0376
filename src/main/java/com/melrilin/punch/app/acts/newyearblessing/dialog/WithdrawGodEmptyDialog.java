/*
 * Shows a dialog with no task rows: just an ad card and a countdown close control, driven by the
 * same load, show and close flow as the withdraw dialog. It is not cancelable, so the close
 * button's click listener, set in show(), is the only dismissal wired here. show() starts an
 * EmptyCloseCountDownTimer handed this dialog and posts loadAd. When the loader reports an ad,
 * showAd reveals and scales in the card and re-anchors the close row. countDownFinished is shared
 * between the ad-ready callback and the touch gate on the close button.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.AdIdHolder;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.CloudPolicyManager;
import unnamed.DensityUtils;
import unnamed.EmptyCloseCountDownTimer;
import unnamed.ThreadHelper;

public class WithdrawGodEmptyDialog extends Dialog{
    public CardView adContainer;
    public RelativeLayout rlContainer;
    /**
     * Null until loadAd assigns it. showAd depends on it and runs only from this loader's result
     * listener.
     */
    public AdManager.AdLoader adHolder;
    public boolean adShown = false;
    public ViewGroup countDownCloseRl;
    public TextView countDownCloseTimeTv;
    public ImageView countDownCloseBtn;
    /**
     * Set by the ready callback or by the first touch while gated. After that, a touch makes the
     * close button clickable.
     */
    public boolean countDownFinished = false;


    public WithdrawGodEmptyDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public WithdrawGodEmptyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // This dialog binds only the ad and close views, so no task data is read during
        // construction.
        View contentView = View.inflate(context, R.layout.dialog_wealth_withdraw_empty_ayout, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
    }

    public final void loadAd() {
        String adId = AdIdHolder.INSTANCE.getAdId();
        adHolder = AdManager.getInstance().loadAd(getContext(), adId, adContainer, AdLayoutFactory.createAlertBottomAd(getContext(), adId));
        // When the ad is ready, the button becomes clickable regardless of the touch gate.
        adHolder.setOnAdReadyListener(() -> {
            countDownFinished = true;
            countDownCloseBtn.setClickable(true);
        });
        // Without an ad, showAd never runs and the container is left as the layout defines it.
        adHolder.setOnAdResultListener(hasAd -> {
            if (hasAd) {
                showAd();
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void showAd() {
        String adId = AdIdHolder.INSTANCE.getAdId();
        adShown = CloudPolicyManager.getInstance().isFlAdPfAllowed(adId, adHolder.getAdType(), adHolder.getAdSource());
        adContainer.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.VISIBLE);
        adHolder.showIn(adContainer);
        ObjectAnimator adContainerScaleAnimator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0f, 1.0f);
        adContainerScaleAnimator.setDuration(300);
        adContainerScaleAnimator.start();
        // Bottom-style ads get the close row pinned inside rl_container's bottom with a 12 dp
        // margin. Other styles place the row directly below it. Both anchors are cleared first so
        // only one applies.
        if (adHolder.isBottomStyle()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = ConstraintSet.UNSET;
            layoutParams.bottomToBottom = R.id.rl_container;
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 12);
            countDownCloseRl.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = R.id.rl_container;
            layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 0);
            countDownCloseRl.setLayoutParams(layoutParams);
        }
        // The gate is installed only when the policy check passed. Otherwise the button keeps its
        // current clickability.
        if (adShown) {
            // The first touch only arms the close button; a later touch makes it clickable.
            countDownCloseBtn.setClickable(false);
            countDownCloseBtn.setOnTouchListener((v, event) -> {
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
        // A fresh timer is started on every show() call, and no handle is kept to cancel it.
        EmptyCloseCountDownTimer countDownTimer = new EmptyCloseCountDownTimer(this, 3 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void show() {
        super.show();
        countDownCloseBtn.setOnClickListener(v -> {
            dismissDialog();
        });
        startCountDown();
        // Posting loadAd with a delay of 100 lets the listener and countdown setup in show()
        // finish first.
        ThreadHelper.getInstance().postDelayed(this::loadAd, 100);
    }
    public final void dismissDialog() {
        dismiss();
    }

}
