/*
 * Full-screen gift dialog that back presses and outside touches cannot close. show starts the
 * light's spin and a three-second countdown that swaps the number for a close button. When an ad
 * id is set, it also loads a feed ad into the container. setAdId has to be called before show for
 * the ad to load. ButterKnife fills the view fields in the constructor before the listeners that
 * use them are set.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;

/**
 * Gift dialog with a feed ad: the light turns behind the header, the ad loads into flContainer,
 * and the close button shows after a 3 s countdown; the get button closes it too.
 */
public class GuessidiomsGiftFLAdDialog extends Dialog {
    public ImageView lightImageBg;
    public ImageView getBtn;
    public ImageView headerImage;
    public ImageView countDownCloseBtn;
    public ProgressBar flLoadingPb;
    public RelativeLayout flContainer;
    public TextView countDownTimeTv;
    public final Context context;
    public String adId;

    public GuessidiomsGiftFLAdDialog(@NonNull Context context) {
        super(context, R.style.idioms_dialogNoBg_dark);
        this.context = context;
        View view = View.inflate(context, R.layout.gift_fl_ad_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        // Not cancelable, so only the close and get buttons close the dialog.
        setCancelable(false);
        countDownCloseBtn.setOnClickListener(v -> dismiss());
        getBtn.setOnClickListener(v -> dismiss());
    }

    public GuessidiomsGiftFLAdDialog setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    @Override
    public void show() {
        super.show();
        lightImageBg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_anim));
        countDownCloseBtn.setVisibility(View.GONE);
        countDownTimeTv.setVisibility(View.VISIBLE);
        // Each show starts a new timer, which is not kept in a field.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds the remaining milliseconds up to whole seconds: 2400 ms shows 3, and 1000
                // ms shows 1.
                countDownTimeTv.setText(String.valueOf((left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countDownTimeTv.setVisibility(View.GONE);
                countDownCloseBtn.setVisibility(View.VISIBLE);
            }
        }.start();
        // The spinner shows only while an ad loads. With no ad id it stays hidden, and INVISIBLE
        // keeps its space in the layout.
        flLoadingPb.setVisibility(TextUtils.isEmpty(adId) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(adId)) {
            AdManager.AdLoader loader = AdManager.getInstance().loadAd(context, adId, flContainer, AdLayoutFactory.createRedpacketAlertAd(context, adId));
            // When loading ends the spinner hides either way, but the ad view is attached only on
            // success.
            loader.setOnLoadListener(success -> {
                flLoadingPb.setVisibility(View.INVISIBLE);
                if (success) {
                    loader.attachTo(flContainer);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Stops the spin that show started.
        lightImageBg.clearAnimation();
        super.dismiss();
    }
}
