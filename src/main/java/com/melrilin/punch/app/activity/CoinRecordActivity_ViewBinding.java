package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;
import unnamed.CoinRecordBackListener;
import unnamed.WithDrawListener;
import unnamed.WithDrawRecordListener;

/**
 * Binds CoinRecordActivity for ButterKnife. The constructor fills five view fields by optional
 * lookup and attaches listener objects to the back, withdraw and withdraw-record views. It keeps
 * those three views so that unbind can detach the listeners. The constructor has to run before the
 * activity's initView, and unbind can run only once.
 */
public class CoinRecordActivity_ViewBinding implements Unbinder {
  public CoinRecordActivity target;

  public View backView;
  public View withDrawView;
  public View withDrawRecordView;

  @UiThread
  public CoinRecordActivity_ViewBinding(final CoinRecordActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when an id is absent, and initView and setupRecordList would
    // then fail on that field.
    target.recordTotalCoinTv = Utils.findOptionalViewAsType(source, R.id.record_total_coin_tv, "field 'recordTotalCoinTv'", TextView.class);
    target.recordTodayCoinTv = Utils.findOptionalViewAsType(source, R.id.record_today_coin_tv, "field 'recordTodayCoinTv'", TextView.class);
    target.recordHeadLayout = Utils.findOptionalViewAsType(source, R.id.record_head_layout, "field 'recordHeadLayout'", ConstraintLayout.class);
    target.recordListHeadIv = Utils.findOptionalViewAsType(source, R.id.record_list_head_iv, "field 'recordListHeadIv'", ImageView.class);
    target.recordRecycleView = Utils.findOptionalViewAsType(source, R.id.record_recycleView, "field 'recordRecycleView'", RecyclerView.class);
    // These three ids are looked up with plain findViewById and dereferenced at once, so the
    // layout must contain all of them.
    view = source.findViewById(R.id.back);
    backView = view;
    view.setOnClickListener(new CoinRecordBackListener(this, target));
    view = source.findViewById(R.id.record_with_draw_tv);
    withDrawView = view;
    view.setOnClickListener(new WithDrawListener(this, target));
    view = source.findViewById(R.id.withdraw_record_enter);
    withDrawRecordView = view;
    view.setOnClickListener(new WithDrawRecordListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTotalCoinTv = null;
    target.recordTodayCoinTv = null;
    target.recordHeadLayout = null;
    target.recordListHeadIv = null;
    target.recordRecycleView = null;

    // Detaching the listeners drops the references they hold to this binding and to the activity.
    backView.setOnClickListener(null);
    backView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    withDrawRecordView.setOnClickListener(null);
    withDrawRecordView = null;
  }
}
