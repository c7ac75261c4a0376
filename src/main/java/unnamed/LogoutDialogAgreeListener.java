package unnamed;

import com.melrilin.punch.app.dialog.LogoutDialog;
import com.melrilin.punch.app.dialog.LogoutSecondDialog;

/**
 * The second logout dialog's agree, handed on to the listener the first dialog was given.
 */
public class LogoutDialogAgreeListener implements LogoutSecondDialog.AgreeListener {
    public final LogoutDialog dialog;

    public LogoutDialogAgreeListener(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAgree() {
        LogoutDialog.getAgreeListener(dialog).onAgree();
    }
}
