/*
 * Handles a break-egg award request. On success it opens the award dialog for the egg at the
 * stored position, using the returned award id. On failure it toasts the message followed by the
 * error code.
 */
package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;

public class BreakEggRequestCallback extends ApiCallback<AwardResult> {

    public final BreakEggActivity activity;
    public final int position;

    public BreakEggRequestCallback(BreakEggActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(AwardResult result) {
        BreakEggActivity.showAwardDialogFor(activity, position, result.data.award.id);
    }

    @Override
    public void onFailure(int error, String message) {
        // Example: message "fail" with code 500 shows "fail  500", with two spaces between them.
        ToastUtil.show(message + "  " + error);
    }
}
