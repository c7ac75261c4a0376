package unnamed;

/**
 * Today's count of slot machine plays from the server: the plays left are the daily chances less
 * the plays made.
 */
public class GameTimesCallback extends ApiCallback<MissionDaysResult> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Integer> callback;

    public GameTimesCallback(TigerManager owner, TigerManager.ResultCallback<Integer> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(MissionDaysResult result) {
        callback.onResult(Math.max(0, owner.getChanceLimit() - result.data.times), null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(0, msg);
    }
}
