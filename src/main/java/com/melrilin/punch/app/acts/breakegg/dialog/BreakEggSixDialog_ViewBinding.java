/*
 * ButterKnife binding for the six-box dialog. The constructor assigns the dialog's count label and
 * its two arrays of six light and six box image views. It also attaches a separate click listener
 * to each box and to the close view, and keeps those views so unbind can detach them. unbind nulls
 * the dialog's fields as well, so dialog methods that touch these views must not run after it.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.SixBox1ClickListener;
import unnamed.SixBox2ClickListener;
import unnamed.SixBox3ClickListener;
import unnamed.SixBox4ClickListener;
import unnamed.SixBox5ClickListener;
import unnamed.SixBox6ClickListener;
import unnamed.SixCloseClickListener;
import butterknife.internal.Utils;

public class BreakEggSixDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first and treats null as already unbound.
     */
    public BreakEggSixDialog target;
    public View box1View;
    public View closeView;
    public View box2View;
    public View box3View;
    public View box4View;
    public View box5View;
    public View box6View;

    @UiThread
    public BreakEggSixDialog_ViewBinding(BreakEggSixDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the view is missing and also when the found view is
        // not a TextView.
        target.boxLeftTv = Utils.findRequiredViewAsType(source, R.id.box_left_times, "field 'boxLeftTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
        this.box1View = view;
        // Each box gets its own listener class, each built with this binding and the dialog.
        view.setOnClickListener(new SixBox1ClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
        this.box2View = view2;
        view2.setOnClickListener(new SixBox2ClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
        this.box3View = view3;
        view3.setOnClickListener(new SixBox3ClickListener(this, target));
        View view4 = Utils.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
        this.box4View = view4;
        view4.setOnClickListener(new SixBox4ClickListener(this, target));
        View view5 = Utils.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
        this.box5View = view5;
        view5.setOnClickListener(new SixBox5ClickListener(this, target));
        View view6 = Utils.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
        this.box6View = view6;
        view6.setOnClickListener(new SixBox6ClickListener(this, target));
        View view7 = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
        this.closeView = view7;
        view7.setOnClickListener(new SixCloseClickListener(this, target));
        // Array positions follow the ids, from light_1_iv at 0 through light_6_iv at 5. This
        // matches both boxIvList and the dialog's indexOfBox, so hideBox(2) removes the third
        // light and the third box together. Each element is looked up as a required view first, so
        // filtering nulls still leaves six entries.
        target.lightIvList = Utils.arrayFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class)});
        // The box views are looked up a second time here by the same ids, so these entries are the
        // same objects that already carry the click listeners above.
        target.boxIvList = Utils.arrayFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class)});
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BreakEggSixDialog breakEggSixDialog = this.target;
        if (breakEggSixDialog != null) {
            this.target = null;
            // The dialog's own fields are cleared before the listeners, so calling
            // startLightAnimation or hideBox on that dialog afterwards would hit null arrays.
            breakEggSixDialog.boxLeftTv = null;
            breakEggSixDialog.lightIvList = null;
            breakEggSixDialog.boxIvList = null;
            this.box1View.setOnClickListener(null);
            this.box1View = null;
            this.box2View.setOnClickListener(null);
            this.box2View = null;
            this.box3View.setOnClickListener(null);
            this.box3View = null;
            this.box4View.setOnClickListener(null);
            this.box4View = null;
            this.box5View.setOnClickListener(null);
            this.box5View = null;
            this.box6View.setOnClickListener(null);
            this.box6View = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
