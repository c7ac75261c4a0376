/*
 * Full-screen dialog that places a prepared ad loader's ad into its container each time it is
 * shown. Back and outside taps do not close it; the close icon does.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.melrilin.punch.app.R;

import unnamed.AdManager;

/**
 * Full-screen dialog that shows a feed ad loaded beforehand (the daily turntable's ad sector);
 * the close button closes it.
 */
public class FullFLAdDialog extends Dialog {
    public final ViewGroup container;
    public AdManager.AdLoader adLoader;

    public FullFLAdDialog(Activity activity) {
        super(activity, R.style.dialogNoBg_dark);
        View view = View.inflate(activity, R.layout.dialog_full_fl_ad_layout, null);
        setContentView(view);
        // A transparent window background, with MATCH_PARENT (-1) width and height, makes the
        // dialog fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        setCancelable(false);
        container = view.findViewById(R.id.full_fl_ad_container);
        view.findViewById(R.id.full_fl_ad_close_iv).setOnClickListener(v -> dismiss());
    }

    public void setAdLoader(AdManager.AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void show() {
        super.show();
        // Attaching in show() puts the ad in only once the window exists; with no loader, the
        // container stays empty.
        if (adLoader != null) {
            adLoader.attachTo(container);
        }
    }
}
