/*
 * Full-screen dialog of six boxes, each with a rotating light behind it, plus a label counting the
 * remaining opens. Tapping a box shows a red-packet dialog, hides that box and its light, and
 * lowers the counter. When the red-packet dialog closes with the counter at zero, this dialog
 * closes too. ButterKnife's binding fills the view fields during the constructor, before any
 * method here uses them.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;

import unnamed.AdUnits;
import unnamed.SpanTextFactory;

public class BreakEggSixDialog extends Dialog {

    public final Context context;
    public TextView boxLeftTv;
    public ImageView[] lightIvList;
    public ImageView[] boxIvList;
    /**
     * Starts at 4 opens; each openBox takes one, and the label is redrawn from this value.
     */
    public int leftTimes = 4;

    public BreakEggSixDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public BreakEggSixDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_break_egg_six_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        // Must follow ButterKnife.bind, since both calls read views that the binding assigns.
        startLightAnimation();
        showBoxLeftTimes(leftTimes);
    }

    public final void startLightAnimation() {
        for (int i = 0; i < lightIvList.length; i++) {
            lightIvList[i].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim));
        }
    }

    public final void showBoxLeftTimes(int leftTimes) {
        SpannableStringBuilder boxLeftTime = SpanTextFactory.create("开奖机会" + leftTimes + "次", Color.parseColor("#FFB104"), String.valueOf(leftTimes));
        boxLeftTv.setText(boxLeftTime);
    }

    /**
     * Indexes above 5 are ignored. The animation is cancelled and cleared before the views are
     * hidden, so no rotation keeps running on an invisible light.
     */
    public final void hideBox(int index) {
        if (index > 5) {
            return;
        }
        if (lightIvList[index].getAnimation() != null) {
            lightIvList[index].getAnimation().cancel();
            lightIvList[index].clearAnimation();
        }
        lightIvList[index].setVisibility(View.INVISIBLE);
        boxIvList[index].setVisibility(View.INVISIBLE);
        boxIvList[index].setClickable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.close_iv) {
            dismiss();
        } else {
            openBox(view);
        }
    }

    /**
     * Example: tapping box_3_iv shows the red-packet dialog, hides index 2, lowers leftTimes from
     * 4 to 3 and attaches the close-on-zero listener.
     */
    public final void openBox(View view) {

        OpenRedPacketDialog dialog = new OpenRedPacketDialog(context);
        dialog.setAdId(AdUnits.source.getAdId());
        dialog.show();
        hideBox(indexOfBox(view.getId()));
        decrementLeftTimes();
        dismissWhenRewardShown(dialog);
    }

    public final void decrementLeftTimes() {
        leftTimes--;
        showBoxLeftTimes(leftTimes);
    }

    /**
     * Replaces any dismiss listener on the given dialog. The check runs when that dialog closes,
     * not now, so this dialog stays open behind it.
     */
    public final void dismissWhenRewardShown(Dialog dialog) {
        dialog.setOnDismissListener(dialogInterface -> {
            if (leftTimes == 0) {
                dismiss();
            }
        });
    }

    public final int indexOfBox(int id) {
        if (id == R.id.box_1_iv) {
            return 0;
        }
        if (id == R.id.box_2_iv) {
            return 1;
        }
        if (id == R.id.box_3_iv) {
            return 2;
        }
        if (id == R.id.box_4_iv) {
            return 3;
        }
        if (id == R.id.box_5_iv) {
            return 4;
        }
        return 5;
    }
}
