package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The sign-in award dialog's double button, after the dialog's video has paid out: closes the dialog
 * and doubles today's sign-in.
 */
public class SignInDialogCallback extends AwardCoinDarkDialog.ConfirmListener {
    public final TaskFragment fragment;

    public SignInDialogCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        TaskFragment.requestSignInDouble(fragment);
    }
}
