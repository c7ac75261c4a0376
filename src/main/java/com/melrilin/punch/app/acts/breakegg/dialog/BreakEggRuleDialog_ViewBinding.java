/*
 * ButterKnife binding for the rule dialog: it finds the close view and gives it a click listener
 * built from this binding and the dialog, and unbind removes that listener again.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.RuleCloseClickListener;
import butterknife.internal.Utils;

public class BreakEggRuleDialog_ViewBinding implements Unbinder {
    public BreakEggRuleDialog target;
    public View closeView;

    @UiThread
    public BreakEggRuleDialog_ViewBinding(BreakEggRuleDialog target, View view) {
        this.target = target;
        // Throws when close_iv is missing from the layout, so a layout without it fails at bind
        // time rather than on the first click.
        View findRequiredView = Utils.findRequiredView(view, R.id.close_iv, "method 'viewClick'");
        closeView = findRequiredView;
        findRequiredView.setOnClickListener(new RuleCloseClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BreakEggRuleDialog target = this.target;
        if (target != null) {
            this.target = null;
            closeView.setOnClickListener(null);
            closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
