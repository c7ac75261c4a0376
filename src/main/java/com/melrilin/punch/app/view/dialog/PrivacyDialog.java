/*
 * Builds the privacy agreement dialog. After ButterKnife binds contentTv and the two buttons, the
 * constructor turns two words in the agreement text into clickable spans that call the helper's
 * open methods, and sets LinkMovementMethod so taps on those words register. Agree and disagree
 * reach viewClick through PrivacyDialog_ViewBinding. The dialog never calls dismiss itself; what
 * follows either tap is left to the helper.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.PrivacyAgreementHelper;
import unnamed.SpUtil;

/**
 * The privacy agreement: its text links to the user agreement and the privacy policy. Agree stores
 * the consent (and clears a pending policy update) and tells the helper; disagree only tells it.
 */
public class PrivacyDialog extends Dialog {
    public final PrivacyAgreementHelper helper;
    public TextView contentTv;

    public PrivacyDialog(Context context, PrivacyAgreementHelper helper) {
        super(context, R.style.awardDialogNoBg);
        this.helper = helper;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        String text = context.getString(R.string.privacy_dialog_content);
        SpannableString content = new SpannableString(text);
        // Both spans take their offsets from the same unchanged string text, so those offsets line
        // up with content.
        link(content, text, context.getString(R.string.privacy_user_agreement), helper::openUserAgreement);
        link(content, text, context.getString(R.string.privacy_policy), helper::openPrivacyPolicy);
        contentTv.setText(content);
        // Without LinkMovementMethod, a TextView does not pass taps on to a ClickableSpan.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Links only the first place word appears. The word must be in text: indexOf gives -1
     * otherwise, and the span range is then invalid. Example: a word at index 10 with length 4
     * spans 10 to 14, end exclusive.
     */
    public static void link(SpannableString content, String text, String word, Runnable open) {
        int start = text.indexOf(word);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                open.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.privacy_agree_tv) {
            // Both keys are written before the helper is told, so the helper's code already sees
            // the stored consent.
            SpUtil.putBoolean("sp_is_agree_privacy", true);
            SpUtil.putBoolean("sp_privacy_has_update", false);
            helper.dismissAndNotify();
        } else {
            // Any other id, which here can only be the disagree button, stores nothing.
            helper.showToastAndNotify();
        }
    }
}
