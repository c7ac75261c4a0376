package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melrilin.punch.app.R;

/**
 * The loading dialog the base screens show while a request runs: a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setContentView(R.layout.dialog_loading_layout);
        ((TextView) dialog.findViewById(R.id.loading_message_tv)).setText(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
