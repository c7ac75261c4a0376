/*
 * Shows the make-up prompt; MakeUpDialog_ViewBinding wires its OK text to viewClick, which closes
 * the dialog.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

/**
 * The make-up punch prompt: a message and a button that closes it.
 */
public class MakeUpDialog extends Dialog {

    public MakeUpDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.make_up_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void viewClick(View view) {
        // Only the OK view closes it; any other id that reaches viewClick is ignored.
        if (view.getId() == R.id.make_up_ok_tv) {
            dismiss();
        }
    }
}
