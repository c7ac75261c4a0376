/*
 * ButterKnife binding for TigerRMBRecordActivity: the constructor looks up the required
 * RecyclerView and fits a listener to the back button, built from this binding and the activity.
 * unbind clears the field, detaches the listener, and throws if it is called a second time.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerRMBRecordBackClickListener;
import butterknife.internal.Utils;

public class TigerRMBRecordActivity_ViewBinding implements Unbinder {
    public TigerRMBRecordActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener; the name is used as it
     * stands.
     */
    public View view7f0900cd;

    @UiThread
    public TigerRMBRecordActivity_ViewBinding(final TigerRMBRecordActivity target, View source) {
        this.target = target;

        View view;
        // This throws at once if the layout has no list view or that view is not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0900cd = view;
        view.setOnClickListener(new TigerRMBRecordBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TigerRMBRecordActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
