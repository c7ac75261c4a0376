/*
 * Turns a replenish result into a call on ResultCallback. Code 1 is reported as success, with a
 * fixed message, the punch records looked up for the stored request, and the award. Any other code
 * passes on the original message with both payloads null.
 */
package unnamed;

public final class ReplenishCallbackAdapter extends ReplenishListener {
    public final ResultCallback callback;
    public final CoinDoubleDialog.LoadingView request;

    public ReplenishCallbackAdapter(ResultCallback callback, CoinDoubleDialog.LoadingView request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResult(int code, String msg, AwardResult result) {
        if (code == 1) {
            // A null callback is allowed; the result is then dropped, but the records lookup is
            // skipped as well.
            if (callback != null) {
                callback.notifyResult(1, "补卡成功!",
                        PunchDataManager.getPunchRecords(request), result);
            }
            return;
        }

        if (callback != null) {
            // Every code other than 1, including 0 and negative values, is reported as status 0.
            callback.notifyResult(0, msg, null, null);
        }
    }
}
