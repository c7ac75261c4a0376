/*
 * Keeps each partner's union feed access token in preferences, under union_access_token_ followed
 * by the partner name, and asks for a new one by registering the device. getToken returns an empty
 * string when no token is stored. refreshToken only sends the request and stores nothing itself;
 * the answer goes to the callback.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * The union feed's access token of each partner, kept in prefs; refreshToken registers the device
 * for a new one (access_token/register/device/v1).
 */
public class TokenStore {
    public static class TokenResponse {
        public int ret;
        public String msg;
        public Data data;

        public static class Data {
            public String access_token;
            public long expires_in;
        }
    }

    public static String getToken(Context context, String partner) {
        return SpUtil.getString("union_access_token_" + partner, "");
    }

    public static void saveToken(Context context, String partner, String token) {
        SpUtil.putString("union_access_token_" + partner, token);
    }

    public static void refreshToken(Context context, String partner, String secret, RefreshTokenCallback callback) {
        // The same timestamp and nonce are used both in the signature and in the request, so each
        // is computed once here.
        String timestamp = DeviceInfo.getTimestamp() + "";
        String nonce = NonceGenerator.generate();
        HashMap<String, String> params = new HashMap<>();
        params.put("signature", AppConfig.sign(nonce, secret, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", partner);
        params.put("uuid", AppConfig.getUserId());
        params.put("openudid", DeviceInfo.getOpenUdid(context));
        params.put("os", "Android");
        params.put("os_version", DeviceInfo.getOsVersion());
        // Posts the fields as parameters to the union API's device registration path.
        HttpClient.getInstance().post(UnionApi.url("access_token/register/device/v1/"), params, callback);
    }
}
