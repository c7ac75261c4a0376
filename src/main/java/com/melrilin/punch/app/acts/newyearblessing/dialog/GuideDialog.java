/*
 * Plain dialog holding one image view field, caishenGuideOpenBtn, which GuideDialog_ViewBinding
 * fills in.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

public class GuideDialog extends Dialog {

    public ImageView caishenGuideOpenBtn;

    protected GuideDialog(Context context) {
        super(context);
    }
}
