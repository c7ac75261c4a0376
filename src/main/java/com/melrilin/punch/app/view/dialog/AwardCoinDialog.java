package com.melrilin.punch.app.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * The award dialog bound through AwardCoinDialog_ViewBinding, whose clicks come to viewClick.
 */
public class AwardCoinDialog extends AwardCoinDarkDialog {

    public AwardCoinDialog(Context context) {
        super(context);
    }

    public void viewClick(View view) {
        ViewClick(view);
    }
}
