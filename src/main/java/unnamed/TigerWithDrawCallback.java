/*
 * Handles the result of a withdrawal request made from TigerWithDrawActivity. On success it saves
 * the token and amount, applies the cash on the activity, reports the withdrawal to TigerManager
 * and shows a dialog whose button finishes the activity. On failure it shows an error dialog, with
 * its own message for code -201.
 */
package unnamed;

import android.content.Context;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.view.dialog.MessageDialog;

public class TigerWithDrawCallback extends ApiCallback<WithdrawResult> {
    public final TigerWithDrawActivity activity;
    public final Context context;

    public TigerWithDrawCallback(TigerWithDrawActivity tigerWithDrawActivity, Context context) {
        activity = tigerWithDrawActivity;
        this.context = context;
    }

    @Override
    public void onSuccess(WithdrawResult withdrawResult) {
        // Once the activity is finishing, nothing is saved or reported and no dialog opens on the
        // closing window.
        if (activity.isFinishing()) {
            return;
        }
        WithdrawResult.Data data = withdrawResult.data;
        UserManager.saveWithdraw(data.token, data.amount);
        TigerWithDrawActivity.applyCash(activity, withdrawResult.data.amount);
        TigerManager.getInstance().reportWithdraw();
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitle("提现申请成功!");
        messageDialog.setMessage("提现成功，请前往微信查收");
        messageDialog.setButtonText("好的");
        messageDialog.setOnButtonClickListener(view -> activity.finish());
        messageDialog.show();
    }

    @Override
    public void onFailure(int code, String message) {
        // Code -201 gets the too-many-withdrawals-today message and returns early; every other
        // code falls through to the generic message.
        if (code == -201) {
            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.setTitle("提现失败");
            messageDialog.setMessage("今日提现次数过多，请明日再试");
            messageDialog.setButtonText("知道了");
            messageDialog.show();
            return;
        }
        // The generic message asks the user to check their real-name details.
        MessageDialog messageDialog2 = new MessageDialog(context);
        messageDialog2.setTitle("提现失败");
        messageDialog2.setMessage("提现失败, 请检查您填写的实名信息, 如果信息无误, 请联系客服. 提现失败不会扣除您的金币");
        messageDialog2.setButtonText("知道了");
        messageDialog2.show();
    }
}
