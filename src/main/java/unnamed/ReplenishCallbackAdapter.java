package unnamed;

public final class ReplenishCallbackAdapter extends ReplenishListener {
    public final ResultCallback callback;
    public final LoadingView request;

    public ReplenishCallbackAdapter(ResultCallback callback, LoadingView request) {
        this.callback = callback;
        this.request = request;
    }

    /**
     * Code 1 means success and passes on the punch data. Any other code reports 0 with the server
     * message and no data.
     */
    @Override
    public void onResult(int code, String msg, AwardResult result) {
        if (code == 1) {
            if (callback != null) {
                callback.notifyResult(1, "补卡成功!",
                        PunchDataManager.getPunchData(request), result);
            }
            return;
        }

        if (callback != null) {
            callback.notifyResult(0, msg, null, null);
        }
    }
}
