/*
 * Wraps another ApiCallback for a WeChat withdrawal request. On success it first reports a
 * user_withdraw_wx_succeed analytics event tagged with taskId. On either outcome it stops if the
 * loading view's activity is finishing. Otherwise it hides the loading view when hideOnError is
 * set, then passes the result or error to nextCallback.
 */
package unnamed;

import java.util.HashMap;

public final class WxWithdrawCallback extends ApiCallback<WithdrawResult> {

    public final String taskId;
    public final CoinDoubleDialog.LoadingView taskListener;
    /**
     * This flag gates cancelLoading on success as well as on failure.
     */
    public final boolean hideOnError;
    /**
     * It may be null; the outcome then ends in this class.
     */
    public final ApiCallback nextCallback;

    public WxWithdrawCallback(String taskId, CoinDoubleDialog.LoadingView taskListener, boolean hideOnError, ApiCallback nextCallback) {
        this.taskId = taskId;
        this.taskListener = taskListener;
        this.hideOnError = hideOnError;
        this.nextCallback = nextCallback;
    }

    @Override
    public void onSuccess(WithdrawResult result) {
        // Any analytics exception is swallowed, so reporting can't keep the result from
        // nextCallback.
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("taskId", this.taskId);
            AnalyticsManager.getInstance().trackEvent("user_withdraw_wx_succeed", param);
        } catch (Exception e) {
        }
        // A finishing activity suppresses both the loading change and nextCallback, so nothing
        // reaches a closing screen.
        if (taskListener != null && taskListener.isActivityFinishing()) {
            return;
        }
        if (taskListener != null && hideOnError) {
            taskListener.cancelLoading();
        }
        if (nextCallback != null) {
            nextCallback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (taskListener != null && taskListener.isActivityFinishing()) {
            return;
        }
        if (taskListener != null && hideOnError) {
            taskListener.cancelLoading();
        }
        if (nextCallback != null) {
            nextCallback.onFailure(code, message);

        }
    }
}
