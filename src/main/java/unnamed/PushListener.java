/*
 * A callback for the XG push registration that only writes to the debug log. On success it logs
 * the token, and on failure it logs the error code and message.
 */
package unnamed;

import com.melrilin.punch.app.activity.SplashActivity;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Logs the result of the push registration.
 */
public class PushListener implements XGIOperateCallback {
    public final SplashActivity activity;

    public PushListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // On success, data carries the registration token. It is logged through its toString.
        DebugLog.log("push registered, token " + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        DebugLog.log("push registration failed " + errCode + " " + msg);
    }
}
