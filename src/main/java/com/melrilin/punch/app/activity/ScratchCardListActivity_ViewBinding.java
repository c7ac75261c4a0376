/*
 * Binds ScratchCardListActivity's view fields to views found in a source view, and later clears
 * them. The constructor fills five fields by resource id, and Utils.findRequiredViewAsType checks
 * each view's type. unbind may run only once; after it, every bound field on the activity is null.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import butterknife.internal.Utils;

public class ScratchCardListActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the bound activity until unbind runs; null means the bindings are already cleared.
     */
    public ScratchCardListActivity target;

    @UiThread
    public ScratchCardListActivity_ViewBinding(final ScratchCardListActivity target, final View source) {
        this.target = target;

        target.scratchRecycler = Utils.findRequiredViewAsType(source, R.id.scratch_recycler, "field 'scratchRecycler'", RecyclerView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.empty_card_tv, "field 'tipTv'", TextView.class);
        target.refreshTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_card_refresh_time, "field 'refreshTimeRl'", RelativeLayout.class);
        target.refreshTimeTv = Utils.findRequiredViewAsType(source, R.id.latest_refresh_time_tv, "field 'refreshTimeTv'", TimerTextView.class);
        target.finalRefreshTime = Utils.findRequiredViewAsType(source, R.id.final_refresh_time_tv, "field 'finalRefreshTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first while the old target's fields are
        // still reset below.
        final ScratchCardListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scratchRecycler = null;
        target.tipTv = null;
        target.refreshTimeRl = null;
        target.refreshTimeTv = null;
        target.finalRefreshTime = null;
    }
}
