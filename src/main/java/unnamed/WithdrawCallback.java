package unnamed;

import java.util.HashMap;

/**
 * Handles the optional loading view, then forwards the result to next. Success is also recorded as
 * an analytics event.
 */
public final class WithdrawCallback extends ApiCallback<WithdrawResult> {
    public final String taskId;

    public final CoinDoubleDialog.LoadingView callback;

    public final boolean dismissOnFail;

    public final ApiCallback next;

    public WithdrawCallback(String paramString, CoinDoubleDialog.LoadingView paramLoadingView, boolean paramBoolean, ApiCallback paramResultCallback2) {
        this.taskId = paramString;
        this.callback = paramLoadingView;
        this.dismissOnFail = paramBoolean;
        this.next = paramResultCallback2;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        // A canceled loading view stops here, and next is never called.
        if (this.callback != null && this.callback.isActivityFinishing())
            return;
        // The view is dismissed only when dismissOnFail is set. Success uses the same flag.
        if (this.callback != null && this.dismissOnFail)
            this.callback.cancelLoading();
        if (this.next != null)
            this.next.onFailure(paramInt, paramString);

    }

    @Override
    public void onSuccess(WithdrawResult paramWithdrawResult) {
        // Analytics runs before the cancel check, so success is recorded even when the view was
        // canceled. Errors in it are ignored.
        try {
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("taskId", this.taskId);
            AnalyticsManager.getInstance().trackEvent("user_withdraw_succeed", hashMap2);
        } catch (Exception exception) {
        }

        if (this.callback != null && this.callback.isActivityFinishing())
            return;
        if (this.callback != null && this.dismissOnFail)
            this.callback.cancelLoading();
        if (this.next != null) {
            this.next.onSuccess(paramWithdrawResult);
            return;
        }

    }
}
