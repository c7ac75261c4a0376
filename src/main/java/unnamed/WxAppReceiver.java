/*
 * Every broadcast it receives registers appId again with the app-wide WeChat API from
 * App.getWxApi(). The broadcast's action and extras make no difference.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrilin.punch.app.App;

/**
 * WeChat asks registered apps to register again when it refreshes.
 */
public class WxAppReceiver extends BroadcastReceiver {
    public final App app;
    public final String appId;

    public WxAppReceiver(App app, String appId) {
        this.app = app;
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getWxApi().registerApp(appId);
    }
}
