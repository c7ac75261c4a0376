/*
 * Connects a prize-record dialog to its inflated layout. The constructor looks up a recycler view
 * and two buttons by id, stores the recycler in the dialog, and attaches click listeners built
 * from this binding and the dialog. unbind reverses each step and may run only once.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.PrizeCancelClickListener;
import unnamed.OldTurntablePrizeRecordSureClickListener;
import butterknife.internal.Utils;

public class TurntablePrizeRecordDialog_ViewBinding implements Unbinder {
    public TurntablePrizeRecordDialog target;
    public View sureView;
    public View cancelView;

    @UiThread
    public TurntablePrizeRecordDialog_ViewBinding(TurntablePrizeRecordDialog target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the described field when the id is missing
        // or the view has another type, so a layout mismatch surfaces at bind time.
        target.prizeRecordRecycler = Utils.findRequiredViewAsType(source, R.id.prize_record_recycler, "field 'prizeRecordRecycler'", RecyclerView.class);
        cancelView = Utils.findRequiredView(source, R.id.prize_record_cancel_iv, "method 'viewClick'");
        cancelView.setOnClickListener(new PrizeCancelClickListener(this, target));
        sureView = Utils.findRequiredView(source, R.id.prize_record_sure_iv, "method 'viewClick'");
        sureView.setOnClickListener(new OldTurntablePrizeRecordSureClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntablePrizeRecordDialog target = this.target;
        // Clearing target on the first call makes a second unbind fail here, before it reaches
        // listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prizeRecordRecycler = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
