package unnamed;

/**
 * The server's record of a slot machine play: once paid, today's play is used up. A refusal passes
 * on its code (-8: today's plays were already paid) and message.
 */
public class DrawRecordCallback extends ApiCallback<AwardResult> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Integer> callback;

    public DrawRecordCallback(TigerManager owner, TigerManager.ResultCallback<Integer> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AwardResult result) {
        owner.saveRestTimes(0);
        callback.onResult(0, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(code, msg);
    }
}
