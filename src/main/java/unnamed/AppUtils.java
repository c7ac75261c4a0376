/*
 * Static helpers that read facts about the installed app and the device through the Android
 * package and telephony services. Each method catches failures and returns a fallback instead of
 * throwing: 0 for the install time, false for the install check and null for the device id.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melrilin.punch.app.App;

import java.text.DateFormat;

public class AppUtils {
    /**
     * Reads firstInstallTime for this app's own package through the application instance. Any
     * failure yields 0, which getInstallDate then formats as it is.
     */
    public static long getInstallTime() {
        try {
            ContextWrapper contextWrapper = App.getInstance();
            PackageManager packageManager = contextWrapper.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(contextWrapper.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * A null format selects DateUtil's default formatting; any other format is passed through.
     */
    public static String getInstallDate(DateFormat dateFormat) {
        long installTime = getInstallTime();
        if (dateFormat == null)
            return DateUtil.formatDefault(installTime);
        return DateUtil.format(installTime, dateFormat);
    }

    /**
     * Returns true only when the package lookup succeeds. A null or empty name returns false
     * before any lookup, and a failed lookup also gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or the telephony call throws. The
     * telephony call is attempted only after the permission check passes.
     */
    public static String getDeviceId2(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") ==
                PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getDeviceId();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
