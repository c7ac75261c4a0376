/*
 * Binds the box dialog's layout: the chances text, six box views and a close button, each with its
 * own click listener class, plus the light and box image arrays in box_1 to box_6 order. That
 * order is what lets the 0 to 5 results of boxIndexOf index both arrays. unbind clears the
 * dialog's fields and detaches every listener, and it throws if called a second time.
 */
package com.melrilin.punch.app.acts.dailyturntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.BoxClick3Listener;
import unnamed.BoxClick4Listener;
import unnamed.BoxClick5Listener;
import unnamed.BoxClick6Listener;
import unnamed.CloseClickListener;
import unnamed.DailyTurntableBoxClickListener;
import unnamed.DailyTurntableClickHandler;
import butterknife.internal.Utils;

public class DailyTurntableBoxCoinDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws.
   */
  public DailyTurntableBoxCoinDialog target;

  public View box1View;

  public View box2View;

  public View box3View;

  public View box4View;

  public View box5View;

  public View box6View;

  public View closeView;

  @UiThread
  public DailyTurntableBoxCoinDialog_ViewBinding(DailyTurntableBoxCoinDialog target,
      View source) {
    this.target = target;

    target.boxLeftTv = Utils.findRequiredViewAsType(source, R.id.box_left_times, "field 'boxLeftTv'", TextView.class);
    View view;
    // Each box view is looked up twice: once here as a click target, and again below as an element
    // of boxIvList.
    view = Utils.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
    box1View = view;
    view.setOnClickListener(new DailyTurntableClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
    box2View = view;
    view.setOnClickListener(new DailyTurntableBoxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
    box3View = view;
    view.setOnClickListener(new BoxClick3Listener(this, target));
    view = Utils.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
    box4View = view;
    view.setOnClickListener(new BoxClick4Listener(this, target));
    view = Utils.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
    box5View = view;
    view.setOnClickListener(new BoxClick5Listener(this, target));
    view = Utils.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
    box6View = view;
    view.setOnClickListener(new BoxClick6Listener(this, target));
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    // Every lookup is required and throws on a missing id, so arrayFilteringNull keeps all six
    // elements, in id order.
    target.lightIvList = Utils.arrayFilteringNull(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class)});
    target.boxIvList = Utils.arrayFilteringNull(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableBoxCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxLeftTv = null;
    target.lightIvList = null;
    target.boxIvList = null;

    // Listeners are detached before the view references are dropped, so a later tap on a
    // still-visible view reaches no handler.
    box1View.setOnClickListener(null);
    box1View = null;
    box2View.setOnClickListener(null);
    box2View = null;
    box3View.setOnClickListener(null);
    box3View = null;
    box4View.setOnClickListener(null);
    box4View = null;
    box5View.setOnClickListener(null);
    box5View = null;
    box6View.setOnClickListener(null);
    box6View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
