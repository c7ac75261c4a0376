/*
 * ButterKnife binding for TigerMachineActivity: the constructor fills the activity's view fields
 * from the given root view and fits a separate click listener to each of five click targets, built
 * from this binding and the activity. unbind undoes both steps and can run only once.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerMachineBackClickListener;
import unnamed.PlayClickListener;
import unnamed.ProcessCardClickListener;
import butterknife.internal.Utils;
import unnamed.TigerMachineWithdrawClickListener;
import unnamed.WithdrawRecordClickListener;

public class TigerMachineActivity_ViewBinding implements Unbinder {
    public TigerMachineActivity target;

    /**
     * Each of these fields keeps one click target so that unbind can detach its listener; the hex
     * suffix in each name is used as it stands.
     */
    public View view7f0900cd;
    public View view7f0900ec;
    public View view7f0900ea;
    public View view7f0900e8;
    public View view7f09009a;

    @UiThread
    public TigerMachineActivity_ViewBinding(final TigerMachineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // uses the quoted text to name the field in the error.
        target.ivMarquee = Utils.findRequiredViewAsType(source, R.id.iv_marquee, "field 'ivMarquee'", ImageView.class);
        target.tipLeave = Utils.findRequiredViewAsType(source, R.id.tip_leave, "field 'tipLeave'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvLevelLeft = Utils.findRequiredViewAsType(source, R.id.tv_level_left, "field 'tvLevelLeft'", TextView.class);
        target.tvLevelMiddle = Utils.findRequiredViewAsType(source, R.id.tv_level_middle, "field 'tvLevelMiddle'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        // For click targets only the View is needed; the quoted text names the method in the error
        // if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0900cd = view;
        view.setOnClickListener(new TigerMachineBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_withdraw, "method 'onViewClicked'");
        view7f0900ec = view;
        view.setOnClickListener(new TigerMachineWithdrawClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_withdraw_record, "method 'onViewClicked'");
        view7f0900ea = view;
        view.setOnClickListener(new WithdrawRecordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
        view7f0900e8 = view;
        view.setOnClickListener(new PlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ct_process_card, "method 'onViewClicked'");
        view7f09009a = view;
        view.setOnClickListener(new ProcessCardClickListener(this, target));
    }

    /**
     * Subclasses overriding this must call super so that these bindings are also cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        TigerMachineActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so a call that fails part-way still
        // counts as unbound.
        this.target = null;

        target.ivMarquee = null;
        target.tipLeave = null;
        target.progressBar = null;
        target.tvLevelLeft = null;
        target.tvLevelMiddle = null;
        target.tvProcess = null;
        target.tvRuleContent = null;
        target.rlBg = null;

        // Each listener is detached before its view reference is dropped, so the views keep no
        // link back to this binding or the activity.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
    }
}
