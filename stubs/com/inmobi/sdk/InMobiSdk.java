// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the SDK's entry point. It contacts no server.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private static String accountId;
    private static JSONObject consent;

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        InMobiSdk.consent = consent;
    }

    public static void setLogLevel(LogLevel logLevel) {
    }
}
