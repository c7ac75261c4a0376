package unnamed;

/**
 * A WeChat binding by code: the user is stored and the caller gets the open id, or a cancel.
 */
public class WeChatTokenCallback extends ApiCallback<LoginResult> {
    public final WeChatLoginHelper.SimpleLoginCallback callback;

    public WeChatTokenCallback(WeChatLoginHelper.SimpleLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginResult result) {
        UserManager.saveUser(result.data);
        callback.onSuccess(result.data.wechatOpenId);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onCancel();
    }
}
