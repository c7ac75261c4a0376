/*
 * Handles the server reply for a double-reward coin request. Both success and failure replies are
 * first logged to analytics as api_double_task_response, and then the optional listener is told
 * the outcome. On a successful reply, the coins gained beyond baseCoins are reported under
 * eventTag before the listener is notified.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * 双倍奖励回调
 */
public class ApiTaskCallback extends HttpClient.JsonCallback<CoinResponse> {
    public final int baseCoins;
    public final ApiClient manager;
    public final ApiCallback listener;
    public final Context context;
    public final String eventTag;

    public ApiTaskCallback(ApiClient manager, ApiCallback listener, int baseCoins, Context context, String eventTag) {
        this.manager = manager;
        this.listener = listener;
        this.baseCoins = baseCoins;
        this.context = context;
        this.eventTag = eventTag;
    }

    @Override
    public void onSuccess(boolean success, CoinResponse response) {
        // An exception thrown while building or sending this event is printed and swallowed, so
        // the listener is still notified.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("code", "" + response.code);
            map.put("msg", response.msg);
            AnalyticsManager.getInstance().trackEvent("api_double_task_response",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            if (success && BaseResponse.isSuccess(response)) {
                // The delta is the amount above the base: with coinDelta 200 and baseCoins 100,
                // the event records "100".
                int delta = response.data.coinDelta - baseCoins;
                EventTracker.track(context, eventTag, "" + delta);
                listener.notifySuccess(response);
                return;
            }
            // A failed transport flag or a reply that BaseResponse rejects both end here, with the
            // reply's own code and message.
            listener.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
        }
    }

    @Override
    public void onFailure(Exception e) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("code", "-1");
            map.put("exception", e.getMessage());
            AnalyticsManager.getInstance().trackEvent("api_double_task_response",map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (listener != null) {
            // Transport failures are reported with code -1, the same code logged to analytics
            // above.
            listener.notifyFailure(-1, e.getLocalizedMessage());
        }
    }
}
