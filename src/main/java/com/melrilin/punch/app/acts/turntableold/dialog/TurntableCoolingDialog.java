/*
 * Shows a countdown dialog that closes itself when its TimerTextView finishes, optionally with an
 * ad slid in under it. The constructors inflate the layout, bind the views with ButterKnife and
 * start the countdown at once. showWithAd shows the dialog and then requests an ad. When that
 * request reports success, the ad's container is revealed with a vertical scale animation.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.PrefKeys;

public class TurntableCoolingDialog extends Dialog {

  public RelativeLayout adContainer;
  public TimerTextView countDownTimeTv;

  public final String placementId;
  /**
   * Set by loadAd and read again inside its load listener, so the listener always talks to the
   * latest request.
   */
  public AdManager.AdLoader adRequest = null;
  public Context context;

  public TurntableCoolingDialog(@NonNull Context context, long totalTime, String placementId) {
    // A theme id of 0 asks Dialog for the context's default dialog theme.
    this(context, 0, totalTime, placementId);
  }

  public TurntableCoolingDialog(@NonNull Context context, int themeResId, long totalTime,
      String placementId) {
    super(context, themeResId);
    this.placementId = placementId;
    setupView(context, totalTime);
  }

  public final void setupView(Context context, long totalTime) {
    this.context = context;
    View view = View.inflate(context, R.layout.turntable_late_cooling_layout, null);
    // Binding must come before startCountDown, because countDownTimeTv is only assigned by the
    // ButterKnife binding.
    ButterKnife.bind(this, view);
    setContentView(view);
    // The transparent background and full-width, content-height layout let the inflated layout
    // draw its own frame.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    startCountDown(totalTime);
  }

  public final void startCountDown(long totalTime) {
    // Passes dismiss as the completion callback, so the dialog closes itself when the timer ends.
    countDownTimeTv.start(totalTime, this::dismiss, true);
  }

  public final void loadAd() {
    // The ad slot is derived from the constructor's placement id through PrefKeys.summerShareKey
    // rather than used as is.
    String placementId = PrefKeys.summerShareKey(this.placementId);
    adRequest = AdManager.getInstance()
        .requestAd(context, placementId, AdLayoutFactory.createAlertBottomAd(context, placementId));
    adRequest.setLoadListener(loaded -> {
      // When loaded is false nothing happens, and the container keeps whatever visibility the
      // layout gave it.
      if (loaded) {
        adContainer.setVisibility(View.VISIBLE);
        adRequest.showAd(adContainer);
        // scaleY goes from 0 to 1 over 300 ms, so the ad grows open vertically from nothing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0, 1);
        animator.setDuration(300);
        animator.start();
      }
    });
  }

  public void showWithAd() {
    // The dialog is shown before the ad request starts, so it appears without waiting for the ad.
    super.show();
    loadAd();
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public void viewClick(View view) {
    switch (view.getId()) {
      // Only the cancel icon is handled; clicks from any other view are ignored.
      case R.id.get_lottery_cancel_iv:
        dismiss();
        break;
    }
  }
}
