package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * App-wide values sent with requests: the channel, the user, the news city, the union feed's
 * signature, the video stream's ad unit and the news extra red packet's coin rule.
 */
public class AppConfig {
    public static String channel = "local";
    /** The city of the news local channel; the city picker sets it. */
    public static String currentCity = "";

    public static String getUserId() {
        UserInfo user = UserManager.getUser();
        return user == null ? null : user.userId;
    }

    /** The union feed's signature: SHA-1 hex of secret, timestamp and nonce sorted and joined. */
    public static String sign(String nonce, String secret, String timestamp) {
        String[] parts = {secret, timestamp, nonce};
        Arrays.sort(parts);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((parts[0] + parts[1] + parts[2]).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The native ad unit shown between the videos of the stream. */
    public static String getPlacementId() {
        return AdUnits.adSource.getFeedAdId();
    }

    public static TaskConfig.ZxV2Config getCoinRule() {
        return CoinConfig.config().zxV2;
    }
}
