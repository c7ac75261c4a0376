/*
 * Reacts to the outcome of a New Year withdrawal request. On success, if the activity is not
 * finishing, it reloads the winner records, shows a confirmation dialog whose button closes the
 * activity, claims the withdraw task for the stored id and tracks an analytics event for the
 * logged-in user. On failure it shows one of two message dialogs, chosen by the error code.
 */
package unnamed;

import android.content.Context;

import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;
import com.melrilin.punch.app.view.dialog.MessageDialog;

import java.util.HashMap;

public class NewYearWithdrawCallback extends ApiCallback<WithdrawResult> {

    public final NewYearWithDrawActivity activity;
    public final Context context;
    public final String withdrawId;

    public NewYearWithdrawCallback(NewYearWithDrawActivity activity, Context context, String withdrawId) {
        this.activity = activity;
        this.context = context;
        this.withdrawId = withdrawId;
    }

    @Override
    public void onSuccess(WithdrawResult result) {
        // A finishing activity cannot host the dialog, so the whole success path, including the
        // claim, is skipped then.
        if (activity.isFinishing()) {
            return;
        }

        NewYearHelper.getInstance().loadWinnerRecords(context);
        MessageDialog alert = new MessageDialog(context);
        alert.setTitle("\u63d0\u73b0\u7533\u8bf7\u6210\u529f!");
        alert.setMessage("\u63d0\u73b0\u6210\u529f\uff0c\u8bf7\u524d\u5f80\u5fae\u4fe1\u67e5\u6536");
        alert.setButtonText("");
        // Only the button tap finishes the screen; the claim and the tracking below run right
        // after show(), without waiting for that tap.
        alert.setOnButtonClickListener(view -> activity.finish());
        alert.show();
        NewYearWithDrawActivity.accessClaimWithDrawTask(activity, withdrawId);
        UserInfo user = UserManager.getUser();
        // With no logged-in user the claim has already been made; only the analytics event is
        // skipped.
        if (user == null) {
            return;
        }
        // Any exception from building or sending the event is swallowed, so it never escapes the
        // success callback.
        try {
            String userId = user.userId;
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            AnalyticsManager.getInstance().trackEvent("lantern_withdraw_success", map);
        } catch (Exception e) {
            //ignored
        }
    }

    @Override
    public void onFailure(int error, String message) {
        // Code -201 has its own message; every other code shows the same generic failure dialog,
        // and the server's message text is not shown.
        if (error == -201) {
            MessageDialog alert = new MessageDialog(context);
            alert.setTitle("");
            alert.setMessage("\u4eca\u65e5\u63d0\u73b0\u6b21\u6570\u8fc7\u591a\uff0c\u8bf7\u660e\u65e5\u518d\u8bd5");
            alert.setButtonText("");
            alert.show();
        } else {
            MessageDialog alert = new MessageDialog(context);
            alert.setTitle("");
            alert.setMessage("\u63d0\u73b0\u5931\u8d25, \u8bf7\u68c0\u67e5\u60a8\u586b\u5199\u7684\u5b9e\u540d\u4fe1\u606f, \u5982\u679c\u4fe1\u606f\u65e0\u8bef, \u8bf7\u8054\u7cfb\u5ba2\u670d. \u63d0\u73b0\u5931\u8d25\u4e0d\u4f1a\u6263\u9664\u60a8\u7684\u91d1\u5e01");
            alert.setButtonText("");
            alert.show();
        }
    }
}
