/*
 * Connects the prize-record dialog to its inflated layout: the constructor looks up the recycler
 * and stores it in the dialog, then attaches click listeners to the cancel and sure icons, each
 * listener built with this binding and the dialog. unbind() undoes that work once, dropping the
 * recycler reference and detaching both listeners; because it nulls target first, a second call
 * throws.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TurntablePrizeRecordCancelClickListener;
import unnamed.TurntablePrizeRecordSureClickListener;
import butterknife.internal.Utils;

public class TurntablePrizeRecordDialog_ViewBinding implements Unbinder {
  public TurntablePrizeRecordDialog target;

  /**
   * Kept only so unbind() can detach the cancel icon's listener, since the dialog gets no field
   * for this view.
   */
  public View cancelView;

  public View sureView;

  @UiThread
  public TurntablePrizeRecordDialog_ViewBinding(TurntablePrizeRecordDialog target, View source) {
    this.target = target;

    View view;
    target.prizeRecordRecycler = Utils.findRequiredViewAsType(source, R.id.prize_record_recycler, "field 'prizeRecordRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.prize_record_cancel_iv, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new TurntablePrizeRecordCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.prize_record_sure_iv, "method 'viewClick'");
    sureView = view;
    view.setOnClickListener(new TurntablePrizeRecordSureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntablePrizeRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeRecordRecycler = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
