package unnamed;

/**
 * A WeChat binding the server accepted: the user is stored and the caller gets the open id.
 */
public class WeChatAuthCallback extends ApiCallback<LoginResult> {
    public final WeChatLoginHelper.LoginCallback callback;

    public WeChatAuthCallback(WeChatLoginHelper.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginResult result) {
        UserManager.saveUser(result.data);
        callback.onTokenReceived(result.data.token);
        callback.onSuccess(result.data.wechatOpenId);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onError(msg);
    }
}
