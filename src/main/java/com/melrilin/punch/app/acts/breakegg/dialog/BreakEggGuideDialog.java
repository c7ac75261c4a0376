/*
 * Full-screen dialog with a transparent background and two tappable views. One view only closes
 * the dialog; the other closes it and then opens the egg-breaking activity. ButterKnife wires the
 * views and click listeners through the matching _ViewBinding class while the constructor runs.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;

public class BreakEggGuideDialog extends Dialog {

    public BreakEggGuideDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public BreakEggGuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_break_egg_guide_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Color 0 is fully transparent ARGB, and -1 on the next line is MATCH_PARENT, so the
        // layout fills the window with no dialog frame showing.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View view) {
        int id = view.getId();
        if (id != R.id.goto_iv) {
            if (id == R.id.iv_cancel) {
                dismiss();
            }
        } else {
            dismiss();
            BreakEggsActivity.Companion.start(getContext(), "from_new_user_dialog", MainActivity.class.getCanonicalName());
        }
    }
}
