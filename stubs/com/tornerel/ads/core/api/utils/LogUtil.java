// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): its log helper, which
// TorneRelAds.setLogEnable turns off.
package com.tornerel.ads.core.api.utils;

import android.util.Log;

public class LogUtil {
    private static boolean enable = true;

    public static void setEnable(boolean enable) {
        LogUtil.enable = enable;
    }

    public static void d(String tag, String message) {
        if (enable) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (enable) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
