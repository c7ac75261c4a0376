// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: where it keeps
// its downloaded code (obfuscated name): a folder in the app's files.
package com.baidu.mobads.f;

import android.content.Context;

import java.io.File;

public class g {
    public static String a(Context context) {
        return new File(context.getFilesDir(), "baidu_ad_sdk").getAbsolutePath();
    }
}
