/*
 * Applies a punch-list result to the punch activity. On code 1 it replaces the activity's records,
 * refreshes the card adapter, shows the award dialog, updates progress and logs an analytics
 * event; any other code only toasts the message.
 */
package unnamed;

import com.melrilin.punch.app.activity.PunchActivity;

import java.util.List;

public class PunchListCallback extends ResultCallback<List<PunchRecord>> {
    public final PunchActivity activity;
    public final boolean makeup;

    public PunchListCallback(PunchActivity activity, boolean makeup) {
        this.activity = activity;
        this.makeup = makeup;
    }

    @Override
    public void onResult(int code, String msg, List<PunchRecord> data, AwardResult award) {
        if (code == 1) {
            // Clearing first means each result replaces the list rather than appending, before
            // notifyDataSetChanged redraws the cards.
            activity.punchRecords.clear();
            activity.punchRecords.addAll(data);
            activity.cardAdapter.notifyDataSetChanged();
            activity.showAwardDialog(award);
            activity.updateProgress();
            // The makeup flag set at construction picks which analytics event name is sent.
            if (makeup) {
                AnalyticsManager.getInstance().trackEventName("inner_makeup_punch");
            } else {
                AnalyticsManager.getInstance().trackEventName("inner_punch");
            }
        } else {
            ToastUtil.show(msg);
        }
    }
}
