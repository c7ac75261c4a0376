/*
 * Binds the activity's recyclerView from the inflated layout and clears it on unbind. The
 * constructor fails if the view with that id is missing, and a second unbind throws because the
 * activity reference is already cleared.
 */
package com.melrilin.punch.app.acts.turntableold.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class TurntableActsActivity_ViewBinding implements Unbinder {
    public TurntableActsActivity activity;

    @UiThread
    public TurntableActsActivity_ViewBinding(TurntableActsActivity a, View source) {
        activity = a;
        a.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableActsActivity a = activity;
        if (a == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        a.recyclerView = null;
    }
}
