/*
 * Binds the rule dialog's views for ButterKnife. The constructor looks up the required views in
 * the inflated layout, stores them in the dialog's fields and attaches click listeners to the
 * confirm and cancel views. unbind reverses all of it.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.RuleCancelClickListener;
import unnamed.RuleSureClickListener;
import butterknife.internal.Utils;

public class TurntableActivityRuleDialog_ViewBinding implements Unbinder {
    public TurntableActivityRuleDialog target;

    public View ruleSureView;

    public View cancelView;

    @UiThread
    public TurntableActivityRuleDialog_ViewBinding(TurntableActivityRuleDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed forms throw when the id is missing from the layout, and
        // the description string names the field in the message.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.late_summer_time_tv, "field 'timeTv'", TextView.class);
        target.ruleContentTv = Utils.findRequiredViewAsType(source, R.id.rule_content_tv, "field 'ruleContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rule_sure_iv, "field 'ruleSureIv' and method 'viewClick'");
        target.ruleSureIv = Utils.castView(view, R.id.rule_sure_iv, "field 'ruleSureIv'", ImageView.class);
        ruleSureView = view;
        view.setOnClickListener(new RuleSureClickListener(this, target));
        // The cancel view has no dialog field; it is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.late_summer_cancel_iv, "method 'viewClick'");
        cancelView = view;
        view.setOnClickListener(new RuleCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableActivityRuleDialog target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
