/*
 * Full-screen transparent lucky box dialog. The generated binding sends both the open and the
 * close button to viewClick. viewClick always dismisses and, for the open button only, shows a red
 * packet dialog with the default ad unit.
 */
package com.melrilin.punch.app.acts.idioms;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;

import unnamed.AdUnits;

/**
 * The idiom page's lucky box: opening it shows the red packet dialog; close just closes.
 */
public class GuessIdiomLuckyBoxDialog extends Dialog {
    public final Context context;

    public GuessIdiomLuckyBoxDialog(@NonNull Context context) {
        super(context, R.style.idioms_dialogNoBg_dark);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_guess_idiom_lucky_box_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // A transparent background and a match_parent (-1) size make the layout fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    public void viewClick(View view) {
        dismiss();
        if (view.getId() == R.id.lucky_box_open_iv) {
            new OpenRedPacketDialog(context).setAdId(AdUnits.source.getAdId()).show();
        }
    }
}
