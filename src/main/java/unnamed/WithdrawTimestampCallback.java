/*
 * When a withdrawal request succeeds, saves the timestamp given at construction under the tiger
 * withdraw key in SpUtil; a failure only logs the message and leaves the stored value as it was.
 */
package unnamed;

public class WithdrawTimestampCallback extends ApiCallback<Object> {

    public final TigerManager owner;
    public final long timestamp;

    public WithdrawTimestampCallback(TigerManager tigerManager, long millis) {

        owner = tigerManager;
        timestamp = millis;
    }

    @Override
    public void onSuccess(Object result) {
        SpUtil.putLong("tiger_sp_key_withdraw_timestamp", timestamp);
    }

    @Override
    public void onFailure(int error, String message) {
        DebugLog.log(message);
    }
}
