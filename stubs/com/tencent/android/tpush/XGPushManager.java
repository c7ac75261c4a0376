// Stand-in for Tencent's XG push SDK (com.tencent.android.tpush), which no registry serves: no
// push service is reached; registering gives the device a random token, and the account and tag
// are held.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    public static String token;
    public static String account;
    public static String tag;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        callback.onSuccess(token, 0);
    }

    public static void bindAccount(Context context, String account) {
        XGPushManager.account = account;
    }

    public static void setTag(Context context, String tag) {
        XGPushManager.tag = tag;
    }
}
