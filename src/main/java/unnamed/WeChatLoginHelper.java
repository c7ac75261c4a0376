/*
 * Runs the WeChat authorization login. It checks that WeChat is installed, sends an auth request
 * with the snsapi_userinfo scope and sets a listener on WXEntryActivity to receive the returned
 * code. That code is exchanged for an access token through CoinDoubleDialog, with the full or
 * simple callback wrapped in WeChatAuthCallback or WeChatTokenCallback.
 */
package unnamed;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.CoinDoubleDialog.LoadingView;

/**
 * 微信授权登录帮助类
 */

public class WeChatLoginHelper {

    public static String pendingCode;

    public static boolean isWeChatInstalled() {
        if (!App.getWxApi().isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    public interface LoginCallback {
        void onSuccess(String openId);

        void onCancel();

        void onError(String message);
        void onTokenReceived(String token);
    }

    /**
     * Without WeChat installed, only a toast appears and the callback is never called. The code
     * listener is one static field, so a later login call replaces an earlier one that is still
     * waiting for its code.
     */
    public static void loginWithCallback(LoadingView view, String txt, LoginCallback callback) {
        if (!isWeChatInstalled()) {
            ToastUtil.show("");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi().sendReq(req);
        WXEntryActivity.codeListener = code -> fetchAccessToken(view, code, callback);
    }

    public interface SimpleLoginCallback {
        void onSuccess(String openId);

        void onCancel();
    }

    public static String getPendingCode() {
        return pendingCode;
    }

    /**
     * Same flow as loginWithCallback, ending in the two-method SimpleLoginCallback.
     */
    public static void loginWithListener(LoadingView view, SimpleLoginCallback callback) {
        if (!isWeChatInstalled()) {
            ToastUtil.show("");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi().sendReq(req);
        WXEntryActivity.codeListener = code -> fetchAccessTokenListener(view, code, callback);
    }

    public static void fetchAccessToken(LoadingView view, String code, LoginCallback callback) {
        // The app id comes from the wx_appid string resource of the application instance.
        CoinDoubleDialog.authorizeWeChat(view, App.getInstance().getString(R.string.wx_appid), code, new WeChatAuthCallback(callback));
    }

    public static void fetchAccessTokenListener(LoadingView view, String code, SimpleLoginCallback callback) {
        CoinDoubleDialog.authorizeWeChatSimple(view, App.getInstance().getString(R.string.wx_appid), code, new WeChatTokenCallback(callback));
    }
}
