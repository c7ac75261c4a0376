/*
 * Builds a dialog from dialog_message_layout, finding its views directly, with no binding class.
 * Its button runs the caller's listener and then dismisses the dialog.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;

/**
 * A title, a message and one button, which closes the dialog after its listener runs.
 */
public class MessageDialog extends Dialog {
    public final TextView titleTv;
    public final TextView messageTv;
    public final TextView button;
    public View.OnClickListener buttonListener;

    public MessageDialog(Context context) {
        super(context, R.style.awardDialogNoBg);
        setContentView(R.layout.dialog_message_layout);
        titleTv = findViewById(R.id.message_title_tv);
        messageTv = findViewById(R.id.message_content_tv);
        button = findViewById(R.id.message_button_tv);
        // The listener runs before dismiss, so it still sees the dialog open; with no listener,
        // the button only closes the dialog.
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onClick(v);
            }
            dismiss();
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle, so the title goes into the layout's own text view instead of
        // the window title.
        titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    /** An empty text keeps the button's own word. */
    public void setButtonText(String text) {
        // TextUtils.isEmpty treats null and an empty string alike, so both leave the button's text
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonListener = listener;
    }
}
