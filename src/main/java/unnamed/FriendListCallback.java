/*
 * Fills the friend list page from the daily record answer. The friend count and total coins go
 * into their text views as plain numbers, and the records replace the adapter's data. A failure
 * only toasts the server's message.
 */
package unnamed;

import com.melrilin.punch.app.activity.FriendListActivity;

/**
 * The friend list's answer: the count and the coins it brought, then its rows.
 */
public class FriendListCallback extends ApiCallback<DailyRecordResult> {
    public final FriendListActivity activity;

    public FriendListCallback(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DailyRecordResult result) {
        activity.countTv.setText(String.valueOf(result.data.count));
        activity.coinTotalTv.setText(String.valueOf(result.data.totalCoin));
        FriendListActivity.getAdapter(activity).setData(result.data.records);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
