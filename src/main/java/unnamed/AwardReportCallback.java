/*
 * Logs the outcome of reporting an award to the server. Each callback writes the award name and
 * count under the "=awardtrace=" tag, plus the failure reason when the report fails.
 */
package unnamed;

import android.util.Log;

public final class AwardReportCallback extends ApiCallback<AwardResult> {
    /**
     * The award and count are captured when the request is made, so both log lines describe the
     * same report.
     */
    public final AwardBundle award;
    public final int count;

    public AwardReportCallback(AwardBundle award, int count) {
        this.award = award;
        this.count = count;
    }

    @Override
    public void onSuccess(AwardResult result) {
        Log.d("=awardtrace=", "to server onSuccess: award=" + award.name + " count=" + count);
    }

    @Override
    public void onFailure(int code, String reason) {
        Log.d("=awardtrace=", "to server onFailed: award=" + award.name + " count=" + count + " msg=" + reason);
    }
}
