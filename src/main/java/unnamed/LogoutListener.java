package unnamed;

import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.app.dialog.LogoutSecondDialog;

/**
 * Logout agreed twice: the settings screen clears the app's data.
 */
public class LogoutListener implements LogoutSecondDialog.AgreeListener {
    public final SettingActivity activity;

    public LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        SettingActivity.clearAppDataOf(activity);
    }
}
