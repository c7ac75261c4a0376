/*
 * Shows the opened box's coin count, and closes on its close icon, showing the close ad when a
 * unit was given.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;

import unnamed.AdManager;

/**
 * The seventh sign-in day's opened box: its coins and a close button, which shows the close ad
 * when one is set.
 */
public class BoxSixDialog extends Dialog {
    public final Activity activity;
    public final TextView coinTv;
    public String closeAdUnit;

    public BoxSixDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.box_six_dialog_layout, null);
        setContentView(view);
        coinTv = view.findViewById(R.id.box_six_coin_tv);
        // Dismisses first, so the close ad, when set, is shown over the activity rather than under
        // the dialog.
        view.findViewById(R.id.box_six_close_iv).setOnClickListener(v -> {
            dismiss();
            if (closeAdUnit != null) {
                AdManager.getInstance().showAd(activity, closeAdUnit, null);
            }
        });
    }

    public void setCoinCount(int coinCount) {
        // Puts a plus sign before the count and the coin word after it, e.g. 30 gives +30 followed
        // by that word.
        coinTv.setText("+" + coinCount + "金币");
    }

    public void setCloseAdUnit(String closeAdUnit) {
        this.closeAdUnit = closeAdUnit;
        // Loads the unit right away, ahead of the close tap that shows it.
        AdManager.getInstance().loadAd(activity, closeAdUnit, null);
    }
}
