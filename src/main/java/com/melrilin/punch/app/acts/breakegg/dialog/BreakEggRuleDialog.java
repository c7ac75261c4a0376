/*
 * Full-screen dialog with a transparent background and a single layout whose close view dismisses
 * it; ButterKnife wires that view through the matching _ViewBinding class during construction.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class BreakEggRuleDialog extends Dialog {
    public BreakEggRuleDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public BreakEggRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_break_egg_rule, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    /**
     * Only the close view's id is acted on; a click from any other view is ignored.
     */
    public void viewClick(View view) {
        if (view.getId() == R.id.close_iv) {
            dismiss();
        }
    }
}
