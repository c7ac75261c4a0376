// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), which no registry serves: it sends
// nothing and logs the screens it is asked to trace under the tag StatService.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void autoTrace(Context context) {
        Log.i("StatService", "autoTrace " + context.getClass().getSimpleName());
    }
}
