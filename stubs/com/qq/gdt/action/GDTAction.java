// Stand-in for Tencent GDT's user-action SDK (com.qq.gdt.action), which no registry serves: it
// sends nothing and logs each action under the tag GDTAction.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    public static void init(Context context, String actionSetId, String secretKey) {
        Log.i("GDTAction", "init " + actionSetId);
    }

    public static void logAction(String action, JSONObject params) {
        Log.i("GDTAction", action + " " + params);
    }
}
