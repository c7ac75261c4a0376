package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The sign-in award dialog's double button: closes the dialog and plays the doubling video.
 */
public class SignInDialogCallback extends AwardCoinDarkDialog.ConfirmListener {
    public final TaskFragment fragment;

    public SignInDialogCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        fragment.showDoubleVideo();
    }
}
