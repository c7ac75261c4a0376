/*
 * Connects TurntableActivityRuleDialog to its inflated layout. The constructor finds the time,
 * rule text, confirm and cancel views by id, assigns the dialog's fields and sets the click
 * listeners. unbind undoes all of it. ButterKnife.bind in the dialog creates this object.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.RuleDialogClickListener;
import unnamed.RuleSureClickListener;
import butterknife.internal.Utils;

public class TurntableActivityRuleDialog_ViewBinding implements Unbinder {
    public TurntableActivityRuleDialog target;

    public View cancelView;
    public View ruleSureView;

    @UiThread
    public TurntableActivityRuleDialog_ViewBinding(TurntableActivityRuleDialog target, View view) {
        this.target = target;

        // Each required lookup throws if its id is missing or has the wrong type. The quoted text
        // names the field or method in that error.
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.late_summer_time_tv, "field 'timeTv'", TextView.class);
        target.ruleContentTv = Utils.findRequiredViewAsType(view, R.id.rule_content_tv, "field 'ruleContentTv'", TextView.class);

        // The confirm view is fetched first as a plain View, kept for unbinding, and then as an
        // ImageView for the dialog's field.
        View view2 = Utils.findRequiredView(view, R.id.rule_sure_iv, "field 'ruleSureIv' and method 'viewClick'");
        target.ruleSureIv = Utils.findRequiredViewAsType(view2, R.id.rule_sure_iv, "field 'ruleSureIv'", ImageView.class);
        ruleSureView = view2;
        ruleSureView.setOnClickListener(new RuleSureClickListener(this, target));

        View view3 = Utils.findRequiredView(view, R.id.late_summer_cancel_iv, "method 'viewClick'");
        cancelView = view3;
        cancelView.setOnClickListener(new RuleDialogClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TurntableActivityRuleDialog target = this.target;
        // unbind may run only once; a second call throws because the first cleared target.
        // Removing the listeners stops the views from holding the listener objects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.ruleContentTv = null;
        target.ruleSureIv = null;

        ruleSureView.setOnClickListener(null);
        ruleSureView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
