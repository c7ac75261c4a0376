/*
 * Answers the ad template's IExtraInfo queries by delegating each one: the Context supplies the
 * package name, the NathAdsCore singleton the app id, and AppInfo and NetworkUtil the version name
 * and connection type.
 */
package unnamed;

import android.content.Context;

import com.nath.ads.core.NathAdsCore;
import com.nath.ads.template.express.IExtraInfo;

public class AdsExtraInfo implements IExtraInfo {
    @Override
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getAppId(Context context) {
        return NathAdsCore.getInstance().getAppId();
    }

    @Override
    public String getAppVersion(Context context) {
        return AppInfo.getVersionName(context);
    }

    @Override
    public int getConnectionType(Context context) {
        return NetworkUtil.getConnectionType(context);
    }
}
