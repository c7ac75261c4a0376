/*
 * Wires TurntableGetLotteryCountDialog's views after inflation. It stores the ad container and the
 * two button groups on the dialog. It also attaches a separate listener class to each of the four
 * clickable views: the video button, the coin button, the award-video button and the cancel icon.
 * Each listener receives both this binding and the dialog. unbind clears the three dialog fields
 * and detaches all four listeners, and it may run only once.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.AwardVideoGetClickListener;
import unnamed.CancelClickListener;
import unnamed.CoinGetClickListener;
import unnamed.VideoGetClickListener;
import butterknife.internal.Utils;

public class TurntableGetLotteryCountDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public TurntableGetLotteryCountDialog target;

  /**
   * These four views are kept only so unbind can detach their click listeners. They are not stored
   * on the dialog.
   */
  public View videoGetView;

  public View coinGetView;

  public View cancelView;

  public View awardVideoGetView;

  @UiThread
  public TurntableGetLotteryCountDialog_ViewBinding(TurntableGetLotteryCountDialog target,
      View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn, and each view is copied into
    // its own field before the variable moves on.
    View view;
    target.getLotteryAdContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'getLotteryAdContainer'", RelativeLayout.class);
    target.videoAndCoinGroup = Utils.findRequiredViewAsType(source, R.id.video_and_coin_group, "field 'videoAndCoinGroup'", Group.class);
    target.onlyAwardVideoGroup = Utils.findRequiredViewAsType(source, R.id.only_award_video_group, "field 'onlyAwardVideoGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.video_get_iv, "method 'viewClick'");
    videoGetView = view;
    view.setOnClickListener(new VideoGetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.coin_get_iv, "method 'viewClick'");
    coinGetView = view;
    view.setOnClickListener(new CoinGetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.award_video_get_lottery_iv, "method 'viewClick'");
    awardVideoGetView = view;
    view.setOnClickListener(new AwardVideoGetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableGetLotteryCountDialog target = this.target;
    // Clearing happens once; a second call throws instead of dereferencing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getLotteryAdContainer = null;
    target.videoAndCoinGroup = null;
    target.onlyAwardVideoGroup = null;

    // Each listener is detached before its field is nulled, so no view keeps a reference to this
    // binding or the dialog.
    videoGetView.setOnClickListener(null);
    videoGetView = null;
    coinGetView.setOnClickListener(null);
    coinGetView = null;
    awardVideoGetView.setOnClickListener(null);
    awardVideoGetView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
