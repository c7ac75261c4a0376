/*
 * Handles the reply that lists an activity's draw records for a given day. The record count is
 * stored in preferences under cacheKey, and the listener is then told the update finished.
 */
package unnamed;

import android.util.Log;

public final class TurntableDrawCountCallback extends ApiCallback<ExchangeResponse> {
    public final String activityName;
    public final int day;
    public final RewardHelper.Listener listener;
    public final String cacheKey;

    public TurntableDrawCountCallback(String activityName, int day, String cacheKey, RewardHelper.Listener listener) {
        this.activityName = activityName;
        this.day = day;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ExchangeResponse entry) {
        Log.d("=devtag=", "TurntableHelper.onSuccess: 更新活动(" + activityName + ")第" + day + "天已抽奖的次数=" + entry.data.records.size());
        // Only the number of records is cached, not the records themselves.
        PrefsUtil.putInt(cacheKey, entry.data.records.size());
        // A null argument signals success to the listener.
        listener.onComplete(null);
    }

    @Override
    public void onError(int code, String msg) {
        // On error the server message is passed instead, and the cached count is left unchanged.
        listener.onComplete(msg);
    }
}
