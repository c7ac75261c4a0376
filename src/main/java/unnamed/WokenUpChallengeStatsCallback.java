/*
 * Fills the WokenUpChallengeActivity screen from a challenge stats response. It writes the success
 * and fail counts, hands the response to bindResponse and then refreshState, and then sets the
 * award text and the receive button from the parsed time value together with the receivable,
 * rewarded and stored received flags. On failure it only shows the server message as a toast.
 */
package unnamed;

import android.view.View;

import com.melrilin.punch.app.activity.WokenUpChallengeActivity;

public class WokenUpChallengeStatsCallback extends ApiCallback<WokenUpChallengeResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpChallengeStatsCallback(WokenUpChallengeActivity wokenUpChallengeActivity) {
        activity = wokenUpChallengeActivity;
    }

    @Override
    public void onSuccess(WokenUpChallengeResponse wokenUpChallengeResponse) {
        // The reward pool is saved to preferences only above this threshold, so a smaller pool
        // leaves the stored value unchanged.
        if (wokenUpChallengeResponse.data.stats.rewardPool > 45563) {
            SpUtil.putLong("sp_pre_issue_award", (long) wokenUpChallengeResponse.data.stats.rewardPool);
        }
        WokenUpChallengeResponse.Data data = wokenUpChallengeResponse.data;
        boolean receivable = data.receivable;
        boolean rewarded = data.rewarded;
        activity.wokenUpSuccessCountTv.setText(String.valueOf(data.stats.qualifiedCount));
        // Failures are derived as applied minus qualified; for example, 120 applied and 90
        // qualified shows 30.
        activity.wokenUpFailCountTv.setText(String.valueOf(data.stats.appliedCount - data.stats.qualifiedCount));
        // The formatted time must parse as a plain number, or Double.parseDouble throws
        // NumberFormatException.
        double time = Double.parseDouble(NetworkClock.formatNow(DateUtil.HOUR_MINUTE_FORMAT));
        WokenUpChallengeActivity.bindResponse(activity, wokenUpChallengeResponse);
        WokenUpChallengeActivity.refreshState(activity);
        // Below 8.3 the award shows a placeholder instead of qualifiedReward.
        if (time < 8.3d) {
            activity.wokenUpAwardTv.setText("---");
        } else {
            activity.wokenUpAwardTv.setText(String.valueOf(wokenUpChallengeResponse.data.stats.qualifiedReward));
        }
        // When not receivable, the button is hidden and the time and claim checks
        // are skipped.
        if (!receivable) {
            activity.wokenUpReceiveTv.setVisibility(View.GONE);
            return;
        }
        activity.wokenUpReceiveTv.setVisibility(View.VISIBLE);
        // The received flag is stored per sequence number, so each round counts as unclaimed until
        // its own key is saved.
        boolean received = SpUtil.getBoolean("woken_up_" + wokenUpChallengeResponse.data.stats.sequenceNo, false);
        // The branches are checked in order, so the time window wins over the claim flags: a
        // rewarded user still sees the settling text between 5.0 and 8.3.
        if (time >= 5.0d && time < 8.3d) {
            activity.wokenUpReceiveTv.setOnClickListener(null);
            activity.wokenUpReceiveTv.setText("结算中");
        } else if (time < 5.0d) {
            // Below 5.0 the button is hidden again even though the response is receivable.
            activity.wokenUpReceiveTv.setVisibility(View.GONE);
            activity.wokenUpReceiveTv.setOnClickListener(null);
        } else if (!received && rewarded) {
            activity.wokenUpReceiveTv.setText("点击领取");
            // On click, the sequence number and qualified reward are read from this response's
            // stats and passed to receiveAward.
            activity.wokenUpReceiveTv.setOnClickListener(view -> {
                WokenUpChallengeStats stats = wokenUpChallengeResponse.data.stats;
                WokenUpChallengeActivity.receiveAward(activity, stats.sequenceNo, stats.qualifiedReward);
            });
        } else if (received && rewarded) {
            activity.wokenUpReceiveTv.setText("已领取");
            activity.wokenUpReceiveTv.setOnClickListener(null);
        } else {
            activity.wokenUpReceiveTv.setText("未成功");
            activity.wokenUpReceiveTv.setOnClickListener(null);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
