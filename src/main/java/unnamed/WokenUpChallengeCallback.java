/*
 * Callback for the woken-up challenge request. Failure shows the server message as a toast;
 * success passes the stored activity to WokenUpChallengeActivity's static success handler.
 */
package unnamed;

import com.melrilin.punch.app.activity.WokenUpChallengeActivity;

public class WokenUpChallengeCallback extends ApiCallback<WokenUpChallengeResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpChallengeCallback(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(WokenUpChallengeResponse response) {
        WokenUpChallengeActivity.onChallengeRequestSuccess(activity);
    }
}
