/*
 * Reuses dialog_message_layout with a ButterKnife binding instead of direct lookups; any click
 * that reaches viewClick closes the dialog.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

/**
 * The cloud's message tip: a title and a message; its button closes it.
 */
public class TipMessageDialog extends Dialog {
    public TextView titleTv;
    public TextView messageTv;

    public TipMessageDialog(Context context) {
        super(context, R.style.awardDialogNoBg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Separate from Dialog.setTitle, which sets the window title rather than titleTv.
     */
    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setMessageText(String message) {
        messageTv.setText(message);
    }

    /**
     * Ignores which view was clicked; the binding wires only the message button to this method.
     */
    public void viewClick(View view) {
        dismiss();
    }
}
