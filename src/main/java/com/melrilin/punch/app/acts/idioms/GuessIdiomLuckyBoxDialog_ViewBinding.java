/*
 * Wires the lucky box dialog's two buttons to click listeners that hold this binding and the
 * dialog. ButterKnife.bind in the dialog's constructor creates it, and unbind removes the
 * listeners.
 */
package com.melrilin.punch.app.acts.idioms;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.GuessIdiomClickListener;
import unnamed.LuckyBoxClickListener;
import butterknife.internal.Utils;

public class GuessIdiomLuckyBoxDialog_ViewBinding implements Unbinder {
    public GuessIdiomLuckyBoxDialog target;
    public View openView;
    public View closeView;

    @UiThread
    public GuessIdiomLuckyBoxDialog_ViewBinding(GuessIdiomLuckyBoxDialog target, View source) {
        this.target = target;
        // findRequiredView throws when the layout lacks the id, and the message names viewClick.
        View view = Utils.findRequiredView(source, R.id.lucky_box_open_iv, "method 'viewClick'");
        this.openView = view;
        view.setOnClickListener(new GuessIdiomClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
        this.closeView = view;
        view.setOnClickListener(new LuckyBoxClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its view reference is dropped, so the views stop
        // referring to the dialog.
        this.openView.setOnClickListener(null);
        this.openView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
