/*
 * Looks up the views of the new-year screen inside a given root view, stores them in fields of the
 * NewYearActivity instance and attaches click listeners, then reverses all of it in unbind. The
 * constructor runs on the UI thread and must finish before the activity touches its view fields.
 * unbind clears the activity's fields and detaches every listener, and it may be called only once
 * for each binding.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;

import unnamed.NewYearClickListener;
import unnamed.NewYearPrizeRecordClickListener;
import butterknife.internal.Utils;

public class NewYearActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public NewYearActivity activity;

  /**
   * These five View fields keep the clickable views only so unbind can remove their listeners; the
   * prize-record and red-packet views have no activity field and are reachable only from here.
   */
  public View backView;

  public View withDrawView;

  public View welcomeView;

  public View prizeRecordView;

  public View redPacketView;

  @UiThread
  public NewYearActivity_ViewBinding(NewYearActivity activity, View source) {
    this.activity = activity;

    View view;
    view = source.findViewById(R.id.back_iv);
    activity.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // Back, withdraw, welcome and red-packet clicks each get their own NewYearClickListener built
    // from this binding and the activity; only the prize-record view uses a different listener
    // class.
    view.setOnClickListener(new NewYearClickListener(this, activity));

    view = source.findViewById(R.id.withdraw_tv);
    activity.withDrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'withDrawTv'", TextView.class);
    withDrawView = view;
    view.setOnClickListener(new NewYearClickListener(this, activity));

    // These views are optional: findOptionalViewAsType yields null when the id is absent from the
    // layout, so the activity fields set here can be null.
    activity.progressIv = Utils.findOptionalViewAsType(source, R.id.progress_num_iv, "field 'progressIv'", ImageView.class);
    activity.winnerListRecycleView = Utils.findOptionalViewAsType(source, R.id.winner_list_recycleView, "field 'winnerListRecycleView'", RecyclerView.class);
    activity.winnerListRootView = Utils.findOptionalViewAsType(source, R.id.winner_list_root_view, "field 'winnerListRootView'", LinearLayout.class);
    activity.progressBgView = source.findViewById(R.id.progress_bg_view);
    activity.luckCountTv = Utils.findOptionalViewAsType(source, R.id.wealth_count_tv, "field 'luckCountTv'", TextView.class);
    activity.caishenLottery = Utils.findOptionalViewAsType(source, R.id.caishen_lottery, "field 'caishenLottery'", LottieAnimationView.class);
    activity.maskView = source.findViewById(R.id.masking_view);

    view = source.findViewById(R.id.welcome_iv);
    activity.welcomeIv = Utils.castView(view, R.id.welcome_iv, "field 'welcomeIv'", ImageView.class);
    welcomeView = view;
    view.setOnClickListener(new NewYearClickListener(this, activity));

    // The prize-record view is neither cast nor copied into the activity; it is kept only in this
    // binding.
    view = source.findViewById(R.id.prize_record_iv);
    prizeRecordView = view;
    view.setOnClickListener(new NewYearPrizeRecordClickListener(this, activity));

    view = source.findViewById(R.id.redpacket_iv);
    redPacketView = view;
    view.setOnClickListener(new NewYearClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYearActivity activity = this.activity;
    // Clearing this.activity before resetting the fields makes any later call throw here instead
    // of touching stale views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.backIv = null;
    activity.withDrawTv = null;
    activity.progressIv = null;
    activity.winnerListRecycleView = null;
    activity.winnerListRootView = null;
    activity.progressBgView = null;
    activity.luckCountTv = null;
    activity.caishenLottery = null;
    activity.maskView = null;
    activity.welcomeIv = null;

    // Listeners are detached before the references are dropped, so the views stop holding listener
    // objects that point back at this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    welcomeView.setOnClickListener(null);
    welcomeView = null;
    prizeRecordView.setOnClickListener(null);
    prizeRecordView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
  }
}
