package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's prizes from the server: whether one was won today, kept for the day.
 */
public class WinTodayCallback extends ResultCallback2<PrizeListResult> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Boolean> callback;

    public WinTodayCallback(TigerManager owner, TigerManager.ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PrizeListResult result) {
        boolean winToday = false;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (PrizeRecord record : result.data) {
            winToday |= owner.getTodayDate().equals(day.format(new Date(record.time)));
        }
        owner.saveWinToday(winToday);
        callback.onResult(winToday, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(false, msg);
    }
}
