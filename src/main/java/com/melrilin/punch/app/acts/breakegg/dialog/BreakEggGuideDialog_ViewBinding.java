/*
 * ButterKnife binding for the guide dialog. It finds the goto and cancel views in the inflated
 * layout and gives each one a listener built from this binding and the dialog. It keeps both views
 * so unbind can detach the listeners, and unbind may run only once.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.GuideCancelClickListener;
import unnamed.GuideGotoClickListener;
import butterknife.internal.Utils;

public class BreakEggGuideDialog_ViewBinding implements Unbinder {
    public BreakEggGuideDialog target;
    public View gotoView;
    public View cancelView;

    @UiThread
    public BreakEggGuideDialog_ViewBinding(BreakEggGuideDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // binding target in that error.
        View view = Utils.findRequiredView(source, R.id.goto_iv, "method 'viewClick'");
        this.gotoView = view;
        view.setOnClickListener(new GuideGotoClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.iv_cancel, "method 'viewClick'");
        this.cancelView = view2;
        view2.setOnClickListener(new GuideCancelClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is nulled first, so a second unbind reaches the
        // exception below instead of touching the cleared views.
        if (this.target != null) {
            this.target = null;
            View view = this.gotoView;
            view.setOnClickListener(null);
            this.gotoView = null;
            View view2 = this.cancelView;
            view2.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
