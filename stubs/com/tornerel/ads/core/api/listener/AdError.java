// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): why an ad failed to load.
package com.tornerel.ads.core.api.listener;

public class AdError {
    private final int code;
    private final String kind;
    private final StringBuilder message = new StringBuilder();

    private AdError(int code, String kind) {
        this.code = code;
        this.kind = kind;
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError(1, "INTERNAL_ERROR");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError(2, "INVALID_REQUEST");
    }

    public static AdError TIMEOUT() {
        return new AdError(3, "TIMEOUT");
    }

    public static AdError NO_FILL() {
        return new AdError(4, "NO_FILL");
    }

    public static AdError NETWORK_ERROR() {
        return new AdError(5, "NETWORK_ERROR");
    }

    public AdError appendError(String msg) {
        message.append(message.length() > 0 ? "; " : "").append(msg);
        return this;
    }

    public AdError appendError(int code, String msg) {
        return appendError(code + ": " + msg);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return kind + "(" + code + ")" + (message.length() > 0 ? ": " + message : "");
    }
}
