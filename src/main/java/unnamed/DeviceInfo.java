/*
 * Static helpers read Build fields, system settings, network interfaces and display metrics; dt is
 * the only stored value, filled once by init.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device values the union feed's requests carry.
 */
public class DeviceInfo {
    private static String dt;

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        // Division drops the remainder, so 5999 ms gives 5.
        return System.currentTimeMillis() / 1000;
    }

    public static void init(Context context) {
        // Only the first init sets dt; before any init, getDt returns null.
        if (dt == null) {
            dt = Build.MODEL;
        }
    }

    public static String getDt() {
        return dt;
    }

    /** The first IPv4 address that is not a loopback, or "" when there is none. */
    public static String getIp(Context context) {
        try {
            // Interfaces and their addresses are scanned in enumeration order, so with several
            // networks the first IPv4 address found wins; any exception falls through to the empty
            // result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOpenUdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getClientVersion(Context context) {
        try {
            // The manifest's versionName, or "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Width x height in pixels, e.g. "1080*1920". */
    public static String getResolution(Context context) {
        // The metrics follow the current orientation, so in landscape the larger number comes
        // first.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
