/*
 * Binds TimedRedpacketDialog. It fills countDownTv, which show() writes to, and sets a
 * TimedRedpacketClickListener on the close view; unbind clears both.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

import unnamed.TimedRedpacketClickListener;

public class TimedRedpacketDialog_ViewBinding implements Unbinder {
    public TimedRedpacketDialog target;
    public View viewClose;

    public TimedRedpacketDialog_ViewBinding(TimedRedpacketDialog target, View source) {
        this.target = target;
        // Required: a missing id throws while the dialog's constructor is running.
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.timed_redpacket_count_down_tv, "field 'countDownTv'", TextView.class);
        viewClose = Utils.findRequiredView(source, R.id.timed_redpacket_close_iv, "method 'viewClick'");
        viewClose.setOnClickListener(new TimedRedpacketClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.countDownTv = null;
        target = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
