package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with every backend request: the Android id.
 */
public class DeviceUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
