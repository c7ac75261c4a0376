package unnamed;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;

/**
 * The WeChat authorization of the slot machine's withdrawal: a success is shown on the screen.
 */
public class WithdrawAuthCallback implements WeChatLoginHelper.SimpleLoginCallback {
    public final TigerWithDrawActivity activity;

    public WithdrawAuthCallback(TigerWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String openId) {
        activity.weChatCheckStatusText.setText("已授权");
    }

    @Override
    public void onCancel() {
    }
}
