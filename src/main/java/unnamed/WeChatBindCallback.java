/*
 * Ends a WeChat binding started from the exchange page: success, cancel and error all dismiss the
 * page's loading. Success and error also show a toast, with the error's own message for errors.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;

/**
 * 兑换页面绑定微信的结果
 */
public class WeChatBindCallback implements WeChatLoginHelper.LoginCallback {
    public final TurntableExchangeActivity activity;

    public WeChatBindCallback(TurntableExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String openId) {
        activity.dismissLoading();
        ToastUtil.show("绑定成功");
    }

    @Override
    public void onCancel() {
        activity.dismissLoading();
    }

    @Override
    public void onError(String message) {
        activity.dismissLoading();
        ToastUtil.show(message);
    }

    /**
     * The token is not used on the exchange page.
     */
    @Override
    public void onTokenReceived(String token) {
    }
}
