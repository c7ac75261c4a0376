/*
 * Keeps a static table of per-channel settings and the name of the channel the app runs as. The
 * static block fills channelMap once at class load; init reads the channel name from the manifest
 * meta-data key MY_APP_CHANNEL_NAME and, when it is not empty, replaces the default "local";
 * getCurrentChannel then looks that name up in the table. Until init has run successfully,
 * getCurrentChannel returns the local entry.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

/**
 * 渠道配置
 */
public class ChannelConfig {

    /**
     * Keyed by the same string each entry stores as channelName; the shown code writes it only in
     * the static block and afterwards only reads it.
     */
    public static final HashMap<String, ChannelInfo> channelMap = new HashMap<>();

    /**
     * Stays "local" when init is never called, throws, or finds an empty value.
     */
    public static String currentChannel = "local";

    static {
        // Clearing the freshly created map changes nothing on first load; each put below uses the
        // entry's own channel name as its key.
        channelMap.clear();
        // Constructor arguments in order: channelName, enableDmpAction, dmpActionSetId,
        // dmpActionSecret, enableInteractAd, adUnitTag, store name, enableLocalPrivacy,
        // needPassAllAdByCfg; local and xchannel are the only entries with enableInteractAd true.
        channelMap.put("local", new ChannelInfo("local", false, "", "", true, "default", "0", false, false));
        channelMap.put("xchannel", new ChannelInfo("xchannel", false, "", "", true, "default", "0", false, false));
        channelMap.put("huawei", new ChannelInfo("huawei", false, "", "", false, "default", "HW", false, false));
        channelMap.put("yingyongbao", new ChannelInfo("yingyongbao", false, "", "", false, "default", "YYB", false, false));
        channelMap.put("yingyongbao_inv", new ChannelInfo("yingyongbao_inv", false, "", "", false, "default", "0", false, false));
        channelMap.put("yingyongbao_share", new ChannelInfo("yingyongbao_share", false, "", "", false, "default", "0", false, false));
        // vivo and oppo are the only entries with needPassAllAdByCfg set.
        channelMap.put("vivo", new ChannelInfo("vivo", false, "", "", false, "default", "VIVO", false, true));
        channelMap.put("xiaomi", new ChannelInfo("xiaomi", false, "", "", false, "default", "XM", false, false));
        channelMap.put("oppo", new ChannelInfo("oppo", false, "", "", false, "default", "OPPO", false, true));

        // toutiao_in001 and kuaishou001 are the only entries whose adUnitTag differs from
        // "default".
        channelMap.put("toutiao_in001", new ChannelInfo("toutiao_in001", false, "", "", false, "douyin", "0", false, false));
        channelMap.put("toutiao_out001", new ChannelInfo("toutiao_out001", false, "", "", false, "default", "0", false, false));

        channelMap.put("XMtoutiao001", new ChannelInfo("XMtoutiao001", false, "", "", false, "default", "0", false, false));

        channelMap.put("JZCMtoutiao001", new ChannelInfo("JZCMtoutiao001", false, "", "", false, "default", "0", false, false));

        channelMap.put("XYtoutiao001", new ChannelInfo("XYtoutiao001", false, "", "", false, "default", "0", false, false));

        // gdt001 and gdt002 are the only entries with enableDmpAction on and with set id and
        // secret strings; every other entry passes empty strings for both.
        channelMap.put("gdt001", new ChannelInfo("gdt001", true, "YOUR_DMP_ACTION_SET_ID", "YOUR_DMP_ACTION_SECRET", false, "default", "0", false, false));
        channelMap.put("gdt002", new ChannelInfo("gdt002", true, "YOUR_DMP_ACTION_SET_ID", "YOUR_DMP_ACTION_SECRET", false, "default", "0", false, false));

        channelMap.put("test_1205", new ChannelInfo("test_1205", false, "", "", false, "default", "0", false, false));

        channelMap.put("kuaishou001", new ChannelInfo("kuaishou001", false, "", "", false, "kuaishou", "0", false, false));
    }

    /**
     * A missing meta-data bundle throws inside the try and is only printed, like a package lookup
     * failure, leaving currentChannel unchanged. The name is not checked against channelMap, so an
     * unlisted name is accepted here and later makes getCurrentChannel return null.
     */
    public static void init(Application application) {
        final String tag = "ChannelCfg";
        Log.e(tag, "init...");
        ApplicationInfo appInfo = null;
        try {
            appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("MY_APP_CHANNEL_NAME");
            if (!StringUtils.isEmpty(channelName)) {
                currentChannel = channelName;
                Log.e(tag, "current channel is " + channelName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when currentChannel is not a key, e.g. a manifest value "xyz" that init
     * accepted; there is no fallback to the local entry, and the log line then reads "null".
     */
    public static ChannelInfo getCurrentChannel() {
        ChannelInfo channel = channelMap.get(currentChannel);
        Log.e("ChannelCfg", "find current channel item " + channel);
        return channel;
    }


    /**
     * 渠道信息
     */
    public static class ChannelInfo {
        public String channelName;
        public boolean enableDmpAction = false;
        public String dmpActionSetId = "";
        public String dmpActionSecret = "";
        public boolean enableInteractAd = false;
        public String adUnitTag = "";
        /**
         * Holds the store-name constructor argument, such as HW, YYB, VIVO, XM or OPPO, and "0"
         * for most entries.
         */
        public String afStoreName;
        public boolean enableLocalPrivacy;
        public boolean needPassAllAdByCfg;


        /**
         * Leaves the field initialisers in place: false flags, empty dmp and adUnitTag strings,
         * and null channelName, afStoreName.
         */
        public ChannelInfo() {

        }

        public ChannelInfo(String channelName, boolean enableDmpAction, String dmpActionSetId, String dmpActionSecret, boolean enableInteractAd, String adUnitTag, String storeName, boolean enableLocalPrivacy, boolean needPassAllAdByCfg) {
            this.channelName = channelName;
            this.enableDmpAction = enableDmpAction;
            this.dmpActionSetId = dmpActionSetId;
            this.dmpActionSecret = dmpActionSecret;
            this.enableInteractAd = enableInteractAd;
            this.adUnitTag = adUnitTag;
            this.afStoreName = storeName;
            this.enableLocalPrivacy = enableLocalPrivacy;
            this.needPassAllAdByCfg = needPassAllAdByCfg;
        }

        /**
         * Prints every setting except channelName, one per line; getCurrentChannel logs this text
         * for the entry it finds.
         */
        @Override
        public String toString() {
            return "ENABLE_DMP_ACTION is " + enableDmpAction + "\n"
                    + " TENCENT_DMP_ACTION_SETID is " + dmpActionSetId + "\n"
                    + " TENCENT_DMP_ACTION_SECRET is " + dmpActionSecret + "\n"
                    + " ENABLE_INTERACT_AD is " + enableInteractAd + "\n"
                    + " AD_UNIT_TAG is " + adUnitTag + "\n"
                    + " AF_STORE_NAME is " + afStoreName + "\n"
                    + " ENABLE_LOCAL_PRIVACY is " + enableLocalPrivacy + "\n"
                    + " NEED_PASS_ALL_AD_BY_CFG is " + needPassAllAdByCfg;
        }
    }
}
