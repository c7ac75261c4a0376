/*
 * Handles AppsFlyer's conversion callbacks: a successful conversion copies af_status into
 * preferences under "sp_af_status" and into AntiDetector at once, failures are only logged, and
 * app-open attribution is ignored.
 */
package unnamed;

import com.appsflyer.AppsFlyerConversionListener;
import com.melrilin.punch.app.App;

import java.util.Map;

/**
 * Keeps the install's attribution status (af_status), which App hands to AntiDetector at the next
 * start.
 */
public class AppsFlyerListener implements AppsFlyerConversionListener {
    public final App app;

    public AppsFlyerListener(App app) {
        this.app = app;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        // A null map or a missing key leaves the stored status untouched, so the last saved value
        // survives.
        Object status = data == null ? null : data.get("af_status");
        if (status != null) {
            SpUtil.putString("sp_af_status", status.toString());
            AntiDetector.getInstance().setStatus(status.toString());
        }
    }

    @Override
    public void onConversionDataFail(String error) {
        DebugLog.log("AppsFlyer conversion failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
    }

    @Override
    public void onAttributionFailure(String error) {
        DebugLog.log("AppsFlyer attribution failed: " + error);
    }
}
