/*
 * Binds MakeUpDialog. It finds the required OK view and gives it a MakeUpClickListener for the
 * dialog; unbind removes the listener and drops both references.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

import unnamed.MakeUpClickListener;

public class MakeUpDialog_ViewBinding implements Unbinder {
    public MakeUpDialog target;
    public View viewOk;

    public MakeUpDialog_ViewBinding(MakeUpDialog target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id.
        viewOk = Utils.findRequiredView(source, R.id.make_up_ok_tv, "method 'viewClick'");
        viewOk.setOnClickListener(new MakeUpClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
