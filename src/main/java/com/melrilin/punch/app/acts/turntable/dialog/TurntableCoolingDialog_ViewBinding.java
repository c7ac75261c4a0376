/*
 * Wires the cooling dialog to its inflated layout. The constructor looks up the ad container and
 * the timer view into the dialog's fields and attaches a listener to the cancel view, which it
 * keeps so unbind can detach it. unbind clears every field it set and may run only once.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import unnamed.TurntableCoolingCancelClickListener;
import butterknife.internal.Utils;

public class TurntableCoolingDialog_ViewBinding implements Unbinder {
    public TurntableCoolingDialog target;

    public View cancelView;

    @UiThread
    public TurntableCoolingDialog_ViewBinding(final TurntableCoolingDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must define both views.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'adContainer'", RelativeLayout.class);
        target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'countDownTimeTv'", TimerTextView.class);
        view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
        cancelView = view;
        view.setOnClickListener(new TurntableCoolingCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableCoolingDialog target = this.target;
        // A second unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
        target.countDownTimeTv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
