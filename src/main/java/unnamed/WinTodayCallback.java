/*
 * Scans the prize list for any prize whose day equals the owner's today date, saves the flag
 * through the owner, and passes it to the callback. A failure reports false with the message and
 * saves nothing.
 */
package unnamed;

/**
 * The user's prizes from the server: whether one was won today, kept for the day.
 */
public class WinTodayCallback extends ApiCallback<PrizeListResult> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Boolean> callback;

    public WinTodayCallback(TigerManager owner, TigerManager.ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PrizeListResult result) {
        boolean winToday = false;
        for (PrizeListResult.Prize prize : result.data) {
            // |= keeps the flag true once any prize matches; the loop still checks every remaining
            // prize.
            winToday |= owner.getTodayDate().equals(prize.day);
        }
        owner.saveWinToday(winToday);
        callback.onResult(winToday, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(false, msg);
    }
}
