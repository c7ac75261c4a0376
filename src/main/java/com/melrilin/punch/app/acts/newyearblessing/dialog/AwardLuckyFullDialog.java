/*
 * Shows the full-reward popup with today's remaining chances and two buttons. Close dismisses it,
 * and sure opens the withdraw screen and then dismisses. The constructor inflates the layout,
 * binds the views and writes the chance count, so leftTimeTv must be bound before
 * updateLeftTimes() runs.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;

import unnamed.SpanTextFactory;

public class AwardLuckyFullDialog extends Dialog {

    public TextView leftTimeTv;
    public TextView wealthCountTv;

    public AwardLuckyFullDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public AwardLuckyFullDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View root = View.inflate(context, R.layout.dialog_god_wealth_full_layout, null);
        setContentView(root);
        // Unlike AwardLuckyDialog, this dialog never calls setCancelable, so it keeps Dialog's
        // default cancelable behaviour.
        ButterKnife.bind(this, root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateLeftTimes();
    }

    public void updateLeftTimes() {
        // Builds the same text as AwardLuckyDialog: the count from NewYearHelper, with its digits
        // passed as the colored part.
        int leftTimes = NewYearHelper.getInstance().getTodayRestTimes();
        SpannableStringBuilder stringBuilder = SpanTextFactory.createHighlightText("今日剩余" + leftTimes + "次闹元宵机会", Color.parseColor("#FFDB4F"), String.valueOf(leftTimes));
        leftTimeTv.setText(stringBuilder);
    }

    @Override
    public void show() {
        super.show();
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_iv:
                // Passes a source label and 1, where AwardLuckyDialog passes 0.
                NewYearWithDrawActivity.launch(getContext(), "喜乐值满50中现金弹窗", 1);
                dismiss();
                break;
        }
    }
}
