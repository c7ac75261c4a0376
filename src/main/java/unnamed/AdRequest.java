/*
 * Builds one ad request as a JSON object. A Builder collects the tag id, bid floor and optional
 * banner, video and native parts, an AdRequest copies them, and toJson writes each field that is
 * present plus a set of fixed flags. Each put has its own try block, so a JSONException on one key
 * only prints a stack trace and the keys after it are still written.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequest {
    public String tagId;
    public float bidFloor;
    public Banner banner;
    public Video video;
    public NativeAd nativeAd;

    /**
     * The byte argument is never read; this overload only delegates to the Builder copy
     * constructor.
     */
    public AdRequest(Builder builder, byte ignored) {
        this(builder);
    }

    public AdRequest() {
    }

    public AdRequest(Builder builder) {
        this.tagId = builder.tagId;
        this.bidFloor = builder.bidFloor;
        this.banner = builder.banner;
        this.video = builder.video;
        this.nativeAd = builder.nativeAd;
    }

    /**
     * tagid and each nested part are written only when non-null, so missing parts are left out of
     * the JSON instead of being written as null. bidfloor is written even when it is 0, which is
     * its value after the no-argument constructor.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (this.tagId != null) {
                result.put("tagid", this.tagId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result.put("bidfloor", this.bidFloor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // These five keys take hard-coded values and do not depend on any field of the
            // request.
            result.put("secure", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result.put("deeplink", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result.put("download", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result.put("displaymanager", "NathAds");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result.put("displaymanagerver", 119);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.banner != null) {
                result.put("banner", this.banner.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.video != null) {
                result.put("video", this.video.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.nativeAd != null) {
                result.put("native", this.nativeAd.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static final class Builder {
        public String tagId;
        /**
         * The default floor is 0.05. Builder has no setters for bidFloor, tagId or video, so
         * callers assign those public fields directly.
         */
        public float bidFloor = 0.05f;
        public Banner banner;
        public Video video;

        public NativeAd nativeAd;

        /**
         * Each setter turns the nested builder into its finished part when called and returns this
         * for chaining. Calling a setter again replaces the earlier part.
         */
        public final Builder setBanner(Banner.Builder banner) {
            this.banner = new Banner(banner, (byte) 0);
            return this;
        }

        public final Builder setNativeAd(NativeAd.Builder nativeAds) {
            this.nativeAd = new NativeAd(nativeAds, (byte) 0);
            return this;
        }
    }
}
