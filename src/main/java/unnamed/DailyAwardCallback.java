package unnamed;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.activity.MainActivity;

/**
 * The daily award made the device's user: it joins the ads and the login as a known user does.
 */
public class DailyAwardCallback extends ResultCallback2<LoginResult> {
    public final MainActivity activity;

    public DailyAwardCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (result != null && result.data != null) {
            App.initTorneRelAds(result.data.userId);
            LoginHelper.bindUser(activity, result.data.userId);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
