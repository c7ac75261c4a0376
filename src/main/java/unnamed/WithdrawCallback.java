/*
 * Wraps a withdrawal request's callback. For both outcomes it stops if the loading view reports
 * that its activity is finishing, hides the loading view when dismissOnFail is set, then forwards
 * to next if there is one. On success it first records a user_withdraw_succeed analytics event
 * with the task id, even when the activity is finishing.
 */
package unnamed;

import java.util.HashMap;

public final class WithdrawCallback extends ApiCallback<WithdrawResult> {
    public final String taskId;

    public final CoinDoubleDialog.LoadingView callback;

    public final boolean dismissOnFail;

    public final ApiCallback next;

    public WithdrawCallback(String taskId, CoinDoubleDialog.LoadingView loadingView, boolean dismissOnFail, ApiCallback next) {
        this.taskId = taskId;
        this.callback = loadingView;
        this.dismissOnFail = dismissOnFail;
        this.next = next;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.callback != null && this.callback.isActivityFinishing())
            return;
        if (this.callback != null && this.dismissOnFail)
            this.callback.cancelLoading();
        if (this.next != null)
            this.next.onFailure(code, msg);

    }

    @Override
    public void onSuccess(WithdrawResult result) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("taskId", this.taskId);
            // Tracking errors are swallowed, so the rest of the success handling still runs.
            AnalyticsManager.getInstance().trackEvent("user_withdraw_succeed", params);
        } catch (Exception exception) {
        }

        if (this.callback != null && this.callback.isActivityFinishing())
            return;
        // Despite its name, dismissOnFail also decides whether the loading view is hidden on
        // success.
        if (this.callback != null && this.dismissOnFail)
            this.callback.cancelLoading();
        if (this.next != null) {
            this.next.onSuccess(result);
            return;
        }

    }
}
