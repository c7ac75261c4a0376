/*
 * Handles the result of a news award request for MainActivity. Success stores the incremented
 * award count, applies progress as succeeded and, on every third award, may set the extra
 * red-packet flag. Failure applies progress as failed and shows the message and code.
 */
package unnamed;

import com.melrilin.punch.app.activity.MainActivity;

public class NewsAwardCallback extends ApiCallback<AwardResult> {
    public final MainActivity activity;
    public final int awardCount;
    public final int position;

    public NewsAwardCallback(MainActivity activity, int awardCount, int position) {
        this.activity = activity;
        this.awardCount = awardCount;
        this.position = position;
    }

    @Override
    public void onSuccess(AwardResult result) {
        SpUtil.putInt("sp_news_award_times", awardCount + 1);
        MainActivity.applyWelfareProgress(activity, true, position);
        // awardCount is the count before this award, so the check uses the new total: counts 2, 5
        // and 8 become 3, 6 and 9 and qualify, as long as the stored extra-times value is at most
        // the configured maximum.
        if ((awardCount + 1) % 3 == 0 && SpUtil.getInt("sp_news_extra_times", 0) <= CoinConfig.getNewsExtraMaxTimes()) {
            SpUtil.putBoolean("news_extra_redpacket", true);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (code == -8) {
            // Only error code -8 overwrites the stored award count, setting it to 100; other
            // failures leave the count unchanged.
            SpUtil.putInt("sp_news_award_times", 100);
        }
        MainActivity.applyWelfareProgress(activity, false, position);
        ToastUtil.show(message + "  " + code);
    }
}
