package unnamed;

import com.melrilin.punch.app.activity.MainActivity;

/**
 * The daily award made the device's user: with it stored, MainActivity.checkDailyAward joins it as
 * it joins a known user, and the home tab shows its floating coins.
 */
public class DailyAwardCallback extends ApiCallback<LoginResult> {
    public final MainActivity activity;

    public DailyAwardCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (result != null && result.data != null) {
            activity.checkDailyAward();
            activity.punchFragment.updateFloatCoins();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
