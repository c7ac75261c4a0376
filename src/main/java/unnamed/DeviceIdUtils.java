package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id: its IMEI where the phone permission gives it, else the Android id.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String imei = AppUtils.getDeviceId2(context);
        if (!StringUtils.isEmpty(imei)) {
            return imei;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
