package unnamed;

import android.text.TextUtils;

/**
 * The user's count of cash wins saved on the server (none saved counts 0), kept in the preferences.
 */
public class WinTimesCallback extends ApiCallback<String> {
    public final TigerManager owner;
    public final TigerManager.ResultCallback<Integer> callback;

    public WinTimesCallback(TigerManager owner, TigerManager.ResultCallback<Integer> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String value) {
        int times = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        PrefsUtil.put("tiger_sp_key_has_win_times", times);
        callback.onResult(times, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(0, msg);
    }
}
