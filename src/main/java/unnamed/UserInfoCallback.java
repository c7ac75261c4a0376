/*
 * On success the user from the response replaces the stored user; on failure the server message is
 * shown as a toast.
 */
package unnamed;

import com.melrilin.punch.app.activity.MainActivity;

/**
 * Keeps the user's info as the server answered it.
 */
public class UserInfoCallback extends ApiCallback<ResponseUtil> {
    public final MainActivity activity;

    public UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseUtil result) {
        // A null result or null data leaves the stored user as it was.
        if (result != null && result.data != null) {
            UserManager.saveUser(result.data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
