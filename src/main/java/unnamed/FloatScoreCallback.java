/*
 * Hands today's cash to the slot machine manager's result callback. On failure the value is null
 * with the server's message, so callers must check the message before unboxing.
 */
package unnamed;

/**
 * Today's cash won, from the server.
 */
public class FloatScoreCallback extends ApiCallback<TodayResult> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Float> callback;

    public FloatScoreCallback(TigerManager owner, TigerManager.ResultCallback<Float> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TodayResult result) {
        callback.onResult(result.data.cash, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(null, msg);
    }
}
