/*
 * Client for a content feed's stream and video-URL endpoints. Each request signs a fresh nonce and
 * timestamp with a partner secret and sends the access token stored for that partner.
 * fetchStreamWithLogin first requires a user id. If no token is stored, it refreshes one and
 * passes every stream argument to RefreshTokenCallback; otherwise it builds the request directly
 * in requestStream. Stream requests are POSTed and video-URL requests use GET, each wrapping the
 * caller's callback in a response adapter.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class UnionApi {
    /**
     * Two credential pairs: a default pair for fetchDefaultStream and a video pair used by both
     * fetchVideoStream and fetchVideoUrl.
     */
    private static final String PARTNER = "YOUR_PARTNER_ID";
    private static final String PARTNER_VIDEO = "YOUR_VIDEO_PARTNER_ID";
    private static final String SECRET = "YOUR_PARTNER_SECRET";
    private static final String SECRET_VIDEO = "YOUR_VIDEO_PARTNER_SECRET";
    /** The setting (system property) that points the feed's requests at another server. */
    public static final String BASE_SETTING = "punch.union.base";

    public static String url(String path) {
        // The built-in base is used when the property is unset, and path is appended directly, so
        // an overriding base must end with a slash.
        return System.getProperty(BASE_SETTING, "https://open-hl.snssdk.com/") + path;
    }

    public interface StreamCallback {
        void onSuccess(List<VideoListData.VideoInfo> data,boolean hasMore);

        void onFailure(int code, String msg);
    }
    public interface VideoUrlCallback {
        void onSuccess(VideoUrlResponse.Data data);

        void onFailure(int code, String msg);
    }
    /**
     * Goes straight to requestStream, skipping the user-id and token checks and sending whatever
     * token is stored.
     */
    public static void fetchStream(Context context,String partner,String secret, String category, StreamCallback callback) {
        requestStream(context,partner,secret, category, callback);
    }

    public static void fetchVideoStream(Context context, String category, StreamCallback callback) {
        fetchStreamWithLogin(context,PARTNER_VIDEO,SECRET_VIDEO, category, callback);
    }
    public static void fetchStreamWithLogin(Context context,String partner,String secret, String category, StreamCallback callback) {
        // Without a known user id it fails with -3000 before any network work; a null callback
        // simply returns.
        if (StringUtils.isEmpty(AppConfig.getUserId())){
            if (callback!=null) callback.onFailure(-3000,"未获取到用户ID");
            return;
        }
        if (StringUtils.isEmpty(TokenStore.getToken(context,partner))) {
            // The refresh callback receives the caller's callback plus every argument the stream
            // request needs.
            TokenStore.refreshToken(context,partner,secret, new RefreshTokenCallback(callback, context, partner, secret, category));
        } else {
            requestStream(context,partner,secret, category, callback);
        }
    }

    public static void fetchDefaultStream(Context context,String category, StreamCallback callback){
        fetchStreamWithLogin(context,PARTNER,SECRET,category,callback);
    }
    public static void requestStream(Context context,String partner,String secret, String category, StreamCallback callback){

        // The same timestamp and nonce are passed to sign and sent as params, so neither may be
        // regenerated in between.
        String timestamp = DeviceInfo.getTimestamp() + "";
        String nonce = NonceGenerator.generate();
        String accessToken = TokenStore.getToken(context,partner);
        DeviceInfo.init(context);
        String dt = DeviceInfo.getDt();
        // Connection type is always sent as wifi, type as 1 and allow_stick as 0, whatever the
        // device's state.
        String ac = "wifi";
        String ip = DeviceInfo.getIp(context);
        // uuid is a second, independent value from the generator, not the signing nonce.
        String uuid = NonceGenerator.generate();
        String openudid = DeviceInfo.getOpenUdid(context);
        String type = "1";
        String os = "Android";
        String osVersion = DeviceInfo.getOsVersion();
        String deviceBrand = DeviceInfo.getDeviceBrand();
        String clientVersion = DeviceInfo.getClientVersion(context);
        String allowStick = "0";
        String city = AppConfig.currentCity;
        String resolution = DeviceInfo.getResolution(context);

        String signature = AppConfig.sign(nonce,secret,timestamp);


        HashMap<String, String> params = new HashMap<>();
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", partner);
        params.put("access_token", accessToken);
        params.put("category", category);
        params.put("dt", dt);
        params.put("ac", ac);
        // An empty IP is replaced by a fixed fallback value.
        params.put("ip", StringUtils.isEmpty(ip) ?"172.0.0.1":ip);
        params.put("uuid", uuid);
        params.put("openudid", openudid);
        params.put("type", type);
        params.put("os", os);
        params.put("os_version", osVersion);
        params.put("device_brand", deviceBrand);
        params.put("clientVersion", clientVersion);
        params.put("allow_stick", allowStick);
        params.put("city", city);
        params.put("resolution", resolution);

        String url = url("data/stream/v3/");

        HttpClient.getInstance().post(url, params, new StreamResponseCallback(callback, context, partner));
    }

    /**
     * Always uses the video partner's token and secret. It checks no user id and refreshes no
     * token, so an empty stored token is sent unchanged.
     */
    public static void fetchVideoUrl(Context context, String videoId, final VideoUrlCallback callback) {
        String timestamp = DeviceInfo.getTimestamp() + "";
        String nonce = NonceGenerator.generate();
        String accessToken = TokenStore.getToken(context,PARTNER_VIDEO);
        String signature = AppConfig.sign(nonce, SECRET_VIDEO,timestamp);

        HashMap<String, String> params = new HashMap<>();
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PARTNER_VIDEO);
        params.put("access_token", accessToken);
        params.put("video_id", videoId);

        String url = url("data/video/url/v1/");

        // Unlike the POSTed stream request, this one is a GET carrying the same signing fields
        // plus video_id.
        HttpClient.getInstance()
                .get(url, params, new VideoUrlResponseCallback(callback,context));
    }

}
