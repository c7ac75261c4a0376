/*
 * Shows a full-screen red-packet dialog with a pulsing get button, a countdown and a feed ad
 * placed in flContainer. The constructor sets up a transparent match-parent window and starts the
 * scale animation. show() starts a countdown timer, sets the click handlers, defers loadAd() by
 * 100 ms and preloads the AdUnits ad. Once the feed ad loads, checkRewardStatus() reads the
 * rewarded flag from CloudPolicyManager and attaches the ad. The rewarded and adReady flags decide
 * whether a tap on the get button also requests the dismiss ad.
 */
package com.melrilin.punch.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.CloudPolicyManager;
import unnamed.ThreadHelper;
import unnamed.OpenRedPacketCountDownTimer;

public class OpenRedPacketDialog extends Dialog {

    public ProgressBar flLoadingPb;
    public RelativeLayout flContainer;
    public TextView countDownTimeTv;
    public ImageView countDownCloseBtn;
    public ImageView ivGet;
    public String adId;
    /**
     * Set from the cloud policy after the ad loads. While both this and adReady are false, a tap
     * on the get button requests the dismiss ad.
     */
    public boolean rewarded = false;
    public AdManager.AdLoader adLoader;
    /**
     * Becomes true when the ad reports it was shown, or on the first touch of the get button in
     * the rewarded case.
     */
    public boolean adReady = false;
    public final Context context;

    public OpenRedPacketDialog(@NonNull Context context) {
        this(context, R.style.idioms_dialogNoBg_dark);
    }

    public OpenRedPacketDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View decor = View.inflate(context, R.layout.openred_packet_dialog_layout, null);
        ButterKnife.bind(this, decor);
        setContentView(decor);
        // The transparent background and match-parent size let the layout fill the screen without
        // a window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The animation starts at construction, before show(); dismiss() clears it.
        startScaleAnimation(ivGet);
    }

    public OpenRedPacketDialog setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public final void startScaleAnimation(View view) {
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.idioms_scale_anim);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // ivGet can be null once the bindings are cleared, so the animation is cleared only while
        // the view is bound.
        if (ivGet != null) {
            ivGet.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        countDownTimeTv.setVisibility(View.GONE);
        countDownCloseBtn.setVisibility(View.GONE);

        // Only the countdown text ends up visible; the close button stays GONE after show().
        countDownTimeTv.setVisibility(View.VISIBLE);
        OpenRedPacketCountDownTimer countDownTimer = new OpenRedPacketCountDownTimer(this,3000, 1000);
        countDownTimer.start();

        countDownCloseBtn.setOnClickListener(v -> dismiss());
        // Every tap closes the dialog. The dismiss ad is requested only when the policy set no
        // reward, the ad has not reported being shown, and the context is an Activity.
        ivGet.setOnClickListener(v -> {
            dismiss();
            if (!rewarded && !adReady && context instanceof Activity) {
                AdManager adManager = AdManager.getInstance();
                adManager.requestDismissAd((Activity) context, AdUnits.adSource.getAdId(), null);
            }
        });
        // loadAd() is deferred by 100 ms through ThreadHelper instead of running inside show().
        ThreadHelper.getInstance().postDelayed(OpenRedPacketDialog.this::loadAd, 100);
        // Preloads the AdUnits ad with a null container, so nothing is shown. It is skipped when
        // the dialog was built from a context that is not an Activity.
        if (context instanceof Activity) {
            AdManager adManager = AdManager.getInstance();
            adManager.loadAd((Activity) context, AdUnits.adSource.getAdId(), null);

        }
    }

    /**
     * The spinner is hidden first, so an empty adId leaves no spinner on screen. With an id, the
     * spinner shows until the load listener reports success; on failure it stays visible.
     */
    public final void loadAd() {
        flLoadingPb.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        flLoadingPb.setVisibility(View.VISIBLE);
        AdManager adManager = AdManager.getInstance();
        adLoader = adManager.loadAd(context, adId, flContainer, AdLayoutFactory.createRedpacketAlertAd(context, adId));

        adLoader.setOnLoadListener(success -> {
            if (success) {
                flLoadingPb.setVisibility(View.INVISIBLE);
                checkRewardStatus();
            }
        });
        // Showing the ad counts as ready and turns clicking back on for the get button, which
        // checkRewardStatus() may have turned off.
        adLoader.setOnShowListener(()  -> {adReady = true;
            ivGet.setClickable(true); });
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void checkRewardStatus() {
        rewarded = CloudPolicyManager.getInstance()
                .isRpFlAdAllowed(adId, adLoader.getAdType(), adLoader.getAdApp());
        adLoader.attachTo(flContainer);
        if (rewarded) {
            // The first touch only marks the ad as ready; the button becomes clickable on the next one
            ivGet.setClickable(false);
            // The listener sees every motion event, so the down and up events of one gesture each
            // pass through it. Returning false leaves each event for the view's own touch
            // handling.
            ivGet.setOnTouchListener((v, event) -> {
                if (adReady) {
                    ivGet.setClickable(true);

                } else {
                    adReady = true;
                }
                return false;
            });
        }
    }
}
