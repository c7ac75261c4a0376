// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: its logger
// (obfuscated name), which writes to the Android log.
package com.baidu.mobads.utils;

import android.util.Log;

public class m {
    private static final m INSTANCE = new m();

    public static m a() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
