package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;

/**
 * The WeChat authorization of the lantern withdrawal: a success marks the page authorized and
 * shows it.
 */
public class WechatAuthCallback implements WeChatLoginHelper.SimpleLoginCallback {
    public final NewYearWithDrawActivity activity;

    public WechatAuthCallback(NewYearWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String openId) {
        NewYearWithDrawActivity.accessSetWechatAuthorized(activity, true);
        activity.weChatCheckStatusText.setText("已授权");
    }

    @Override
    public void onCancel() {
    }
}
