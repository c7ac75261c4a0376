/*
 * Connects TigerGuideDialog's six row views to the layout by id and attaches a click listener to
 * the close icon, kept in closeView for unbind. unbind runs once, nulling the row fields and
 * removing that listener; a second call throws.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerGuideCloseClickListener;
import butterknife.internal.Utils;

public class TigerGuideDialog_ViewBinding implements Unbinder {
    public TigerGuideDialog target;

    public View closeView;

    @UiThread
    public TigerGuideDialog_ViewBinding(TigerGuideDialog target, View source) {
        this.target = target;

        View view;
        // The task buttons get no listener here; bindTaskRow sets theirs on each show.
        target.tvScratchTitle = Utils.findRequiredViewAsType(source, R.id.tv_scratch_title, "field 'tvScratchTitle'", TextView.class);
        target.tvScratchBtn = Utils.findRequiredViewAsType(source, R.id.tv_scratch_btn, "field 'tvScratchBtn'", TextView.class);
        target.tvIdiomsTitle = Utils.findRequiredViewAsType(source, R.id.tv_idioms_title, "field 'tvIdiomsTitle'", TextView.class);
        target.tvIdiomsBtn = Utils.findRequiredViewAsType(source, R.id.tv_idioms_btn, "field 'tvIdiomsBtn'", TextView.class);
        target.tvEggTitle = Utils.findRequiredViewAsType(source, R.id.tv_egg_title, "field 'tvEggTitle'", TextView.class);
        target.tvEggBtn = Utils.findRequiredViewAsType(source, R.id.tv_egg_btn, "field 'tvEggBtn'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // Its listener is handed both this binding and the dialog.
        view.setOnClickListener(new TigerGuideCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TigerGuideDialog target = this.target;
        // A cleared target marks an earlier unbind, so repeating it fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScratchTitle = null;
        target.tvScratchBtn = null;
        target.tvIdiomsTitle = null;
        target.tvIdiomsBtn = null;
        target.tvEggTitle = null;
        target.tvEggBtn = null;

        // closeView is used because the close icon has no field on the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
