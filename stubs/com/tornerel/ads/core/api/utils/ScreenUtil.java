// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): screen sizes and dp.
package com.tornerel.ads.core.api.utils;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, int dip) {
        return dp2px(context, dip);
    }
}
