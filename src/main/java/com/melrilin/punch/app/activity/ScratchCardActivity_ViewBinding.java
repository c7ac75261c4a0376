/*
 * Binds ScratchCardActivity's views with ButterKnife. The constructor looks up each required view
 * by id in the given root and assigns it to the activity's public fields, failing if a view is
 * missing or has another type. It also attaches a click listener to the back icon. unbind reverses
 * this by nulling the same fields and detaching the listener, and may succeed only once.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.ScratchView;

import unnamed.ScratchCardClickListener;
import butterknife.internal.Utils;

public class ScratchCardActivity_ViewBinding implements Unbinder {
  public ScratchCardActivity target;

  public View viewBackIv;

  @UiThread
  public ScratchCardActivity_ViewBinding(ScratchCardActivity scratchCardActivity, View view) {
    // target is kept so unbind can later clear this same activity's fields.
    this.target = scratchCardActivity;
    scratchCardActivity.mGridView = Utils.findRequiredViewAsType(view, R.id.gridView, "field 'mGridView'", GridView.class);
    scratchCardActivity.lightGridView = Utils.findRequiredViewAsType(view, R.id.light_gridView, "field 'lightGridView'", GridView.class);
    scratchCardActivity.mScratchTopView = Utils.findRequiredViewAsType(view, R.id.top_scratch_view, "field 'mScratchTopView'", ScratchView.class);
    scratchCardActivity.mScratchBottomView = Utils.findRequiredViewAsType(view, R.id.bottom_scratch_view, "field 'mScratchBottomView'", ScratchView.class);
    scratchCardActivity.handIconIv = Utils.findRequiredViewAsType(view, R.id.hand_icon, "field 'handIconIv'", ImageView.class);
    scratchCardActivity.goldTv = Utils.findRequiredViewAsType(view, R.id.gold_tv, "field 'goldTv'", TextView.class);
    scratchCardActivity.bottomWinTv = Utils.findRequiredViewAsType(view, R.id.bottom_win_tv, "field 'bottomWinTv'", TextView.class);
    scratchCardActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    scratchCardActivity.currCoinTv = Utils.findRequiredViewAsType(view, R.id.total_gold_icon_tv, "field 'currCoinTv'", TextView.class);
    scratchCardActivity.awardInfoTv = Utils.findRequiredViewAsType(view, R.id.scratch_card_award_tv, "field 'awardInfoTv'", TextView.class);
    scratchCardActivity.winSignIv = Utils.findRequiredViewAsType(view, R.id.win_sign_iv, "field 'winSignIv'", ImageView.class);
    // The view parameter is reused for the back icon; viewBackIv keeps it so unbind can remove the
    // listener.
    view = Utils.findRequiredView(view, R.id.back_iv, "method 'viewClick'");
    viewBackIv = view;
    // The listener receives both the binding and the activity; the description string above names
    // viewClick as the method it stands for.
    view.setOnClickListener(new ScratchCardClickListener(this, scratchCardActivity));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchCardActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.lightGridView = null;
    target.mScratchTopView = null;
    target.mScratchBottomView = null;
    target.handIconIv = null;
    target.goldTv = null;
    target.bottomWinTv = null;
    target.scrollView = null;
    target.currCoinTv = null;
    target.awardInfoTv = null;
    target.winSignIv = null;

    // Clearing the listener drops the back icon's reference to the listener object built with this
    // binding.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
