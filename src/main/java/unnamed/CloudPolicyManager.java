package unnamed;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.List;

public class CloudPolicyManager {
    public static CloudPolicyManager instance;

    public static CloudPolicyManager getInstance() {
        if (instance == null) {
            instance = new CloudPolicyManager();
        }
        return instance;
    }

    public String getSplashSkipDecoded() {
        try {
            SplashSkipPolicy skipPolicy = getSplashSkipPolicy();
            if (skipPolicy != null) {
                byte[] bytes;
                bytes = Base64.decode(skipPolicy.encodedText, Base64.NO_WRAP);
                return new String(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public SplashSkipPolicy getSplashSkipPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("splash_skip_disable_policy", ""), SplashSkipPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRewardPerformDecodedB() {
        try {
            ActConfig rewardPerformPolicy = getRewardPerformPolicy();
            if (rewardPerformPolicy != null && rewardPerformPolicy.ttActBase64 != null) {
                try {
                    return new String(Base64.decode(rewardPerformPolicy.ttActBase64, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ActConfig getRewardPerformPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("reward_video_perform_policy", ""), ActConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isZxEnabled() {
        try {
            String enable_zx = (String) LocalSettings.get("enable_zx", "no");
            if (!StringUtils.equals(enable_zx, "yes")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isPrivacyUpdateEnabled() {
        return Boolean.parseBoolean(CloudMatch.get().getCloudConfig("enable_privacyupdate", "false"));
    }

    public boolean isFlAdPfAllowed(String placementId, int netType, AdContentInfo.IsApp isApp) {
        try {
            FlAdPfPolicy flAdPfPolicy = getFlAdPfPolicy();
            if (flAdPfPolicy != null && flAdPfPolicy.items != null) {
                FlAdPfPolicy.FlAdPfItem flAdPfItem = getFlAdPfItem(placementId);
                if (flAdPfItem == null) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "app") && isApp != AdContentInfo.IsApp.YES) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "no_app") && isApp != AdContentInfo.IsApp.NO) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "unknown") && isApp != AdContentInfo.IsApp.UNkNOWN) {
                    return false;
                }
                if (flAdPfItem.netRates == null) {
                    return RandomUtils.hitPercent(flAdPfItem.rate);
                }
                String key = "net_" + netType;
                JsonElement jsonElement = flAdPfItem.netRates.get(key);
                if (jsonElement != null && !jsonElement.isJsonNull()) {
                    return RandomUtils.hitPercent(jsonElement.getAsInt());
                } else {
                    return RandomUtils.hitPercent(flAdPfItem.rate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public FlAdPfPolicy.FlAdPfItem getFlAdPfItem(String placementId) {
        try {
            FlAdPfPolicy flAdPfPolicy = getFlAdPfPolicy();
            if (flAdPfPolicy != null && flAdPfPolicy.items != null) {
                for (FlAdPfPolicy.FlAdPfItem item : flAdPfPolicy.items) {
                    if (item != null && StringUtils.equals(item.id, placementId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FlAdPfPolicy getFlAdPfPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("fl_ad_pf_policy", ""), FlAdPfPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getZxFirstLimit() {
        try {
            ZxPolicy policy = getZxPolicy();
            return policy.firstLimit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4;
    }

    public String getCloudConfigString(String key) {
        return CloudMatch.get().getCloudConfig(key, "");
    }

    public boolean isFullTouchEnabled(String placementId) {
        try {
            FullTouchPolicy.FullTouchItem item = getFullTouchItem(placementId);
            if (item != null) {
                return RandomUtils.hitPercent(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public CoinRulePolicy getCoinRulePolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("coin_rule_set_policy", ""), CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FullTouchPolicy.FullTouchItem getFullTouchItem(String placementId) {
        try {
            FullTouchPolicy policy = getFullTouchPolicy();
            if (policy != null && policy.items != null) {
                for (FullTouchPolicy.FullTouchItem item : policy.items) {
                    if (item != null && StringUtils.equals(item.id, placementId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FullTouchPolicy getFullTouchPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("fl_ad_full_touch_policy", ""), FullTouchPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public EnableConfig getRewardBackupPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("reward_video_backup_policy", ""), EnableConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSplashSkipPlacementEnabled(String placementId, String key) {
        try {

            if (!isSplashSkipAllowed(key)) {
                return false;
            }
            SplashSkipPolicy.SplashSkipItem item = getSplashSkipItem(placementId);
            if (item != null) {
                return RandomUtils.hitPercent(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isInRewardHeList(String param) {
        try {
            if (!isRewardHeEnabled()) {
                return false;
            }
            List<String> list = getRewardHeList();
            if (list != null && list.size() > 0) {
                return list.contains(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getRewardPerformIntervalMillis() {
        try {
            ActConfig rewardPerformPolicy = getRewardPerformPolicy();
            if (rewardPerformPolicy != null) {
                return rewardPerformPolicy.triggerIntervalSec * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 600000;
    }

    public ActConfig.ItemRate getRewardPerformItem(String placementId) {
        try {
            ActConfig rewardPerformPolicy = getRewardPerformPolicy();
            if (rewardPerformPolicy != null && rewardPerformPolicy.items != null) {
                for (ActConfig.ItemRate item : rewardPerformPolicy.items) {
                    if (StringUtils.equals(item.unit, placementId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isPerformAllowed(String child) {
        try {
            if (StringUtils.isEmpty(child)) {
                return true;
            }
            ActConfig rewardPerformPolicy = getRewardPerformPolicy();
            if (rewardPerformPolicy != null && rewardPerformPolicy.disabledCities != null) {
                for (String mother : rewardPerformPolicy.disabledCities) {
                    if (StringUtils.matches(child, mother)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLddAdPreferEnabled() {
        try {
            LddAdPreferPolicy policy = getLddAdPreferPolicy();
            if (policy != null && policy.preferConfig != null && StringUtils.equals("yes", policy.preferConfig.enable)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSplashSkipAllowed(String child) {
        try {
            if (StringUtils.isEmpty(child)) {
                return true;
            }
            SplashSkipPolicy skipPolicy = getSplashSkipPolicy();
            if (skipPolicy != null && skipPolicy.blockList != null) {
                for (String mother : skipPolicy.blockList) {
                    if (StringUtils.matches(child, mother)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public LddAdPreferPolicy getLddAdPreferPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("ldd_ad_prefer_policy", ""), LddAdPreferPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RewardHePolicy getRewardHePolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("reward_video_he_policy", ""), RewardHePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRewardHeEnabled() {
        try {
            RewardHePolicy rewardHePolicy = getRewardHePolicy();
            if (rewardHePolicy != null) {
                return StringUtils.equals(rewardHePolicy.enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ZxPolicy getZxPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("zx_policy", ""), ZxPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getZxThirdLimit() {
        try {
            ZxPolicy policy = getZxPolicy();
            return policy.thirdLimit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 6;
    }

    public String getRawCloudConfig(String key) {
        return CloudMatch.get().getCloudConfig(key, "");
    }

    public SplashSkipPolicy.SplashSkipItem getSplashSkipItem(String placementId) {
        try {
            SplashSkipPolicy skipPolicy = getSplashSkipPolicy();
            if (skipPolicy != null && skipPolicy.items != null) {
                for (SplashSkipPolicy.SplashSkipItem item : skipPolicy.items) {
                    if (item != null && StringUtils.equals(item.id, placementId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public StorePassPolicy getStorePassPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("store_pass_policy", ""), StorePassPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int[] getRewardHeSteps() {
        try {
            RewardHePolicy rewardHePolicy = getRewardHePolicy();
            if (rewardHePolicy != null && rewardHePolicy.steps != null && rewardHePolicy.steps.length > 0) {
                return rewardHePolicy.steps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{10, 30, 90, 270};
    }

    public CloudSwitchData getInterstitialBackupPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("interstitial_backup_policy", ""), CloudSwitchData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FullFlInterstitialPolicy getFullFlInterstitialPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("full_fl_to_interstitial_policy", ""), FullFlInterstitialPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isStorePassValid(String packageName) {
        try {
            StorePassPolicy storePassPolicy = getStorePassPolicy();
            StorePassPolicy.StorePassItem item = null;
            if (storePassPolicy != null) {
                if (StringUtils.equals(packageName, "vivo")) {
                    item = storePassPolicy.vivo;
                } else if (StringUtils.equals(packageName, "oppo")) {
                    item = storePassPolicy.oppo;
                } else if (StringUtils.equals(packageName, "xiaomi")) {
                    item = storePassPolicy.xiaomi;
                } else if (StringUtils.equals(packageName, "huawei")) {
                    item = storePassPolicy.huawei;
                } else if (StringUtils.equals(packageName, "yingyongbao")) {
                    item = storePassPolicy.yingyongbao;
                }
            }

            if (item != null) {
                if (item.status != 10066) {
                    return false;
                } else if (StringUtils.isEmpty(item.expireTime)) {
                    return false;
                } else if (DateUtil.now() - DateUtil.parseTime(item.expireTime) < 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public CoinRulePolicy getDefaultCoinRule() {
        try {
            return JsonUtil.fromJson(App.getInstance().getString(R.string.cloud_config_default_coin_rule), CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRpFlAdAllowed(String placementId, int netType, AdContentInfo.IsApp isApp) {
        try {
            RpFlAdPfPolicy flAdPfPolicy = getRpFlAdPfPolicy();
            if (flAdPfPolicy != null && flAdPfPolicy.items != null) {
                RpFlAdPfPolicy.RpFlAdPfItem flAdPfItem = getRpFlAdPfItem(placementId);
                if (flAdPfItem == null) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "app") && isApp != AdContentInfo.IsApp.YES) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "no_app") && isApp != AdContentInfo.IsApp.NO) {
                    return false;
                }
                if (StringUtils.equals(flAdPfItem.appType, "unknown") && isApp != AdContentInfo.IsApp.UNkNOWN) {
                    return false;
                }
                if (flAdPfItem.netRates == null) {
                    return false;
                }
                String key = "net_" + netType;
                JsonElement jsonElement = flAdPfItem.netRates.get(key);
                if (!jsonElement.isJsonNull()) {
                    return RandomUtils.hitPercent(jsonElement.getAsInt());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public RpFlAdPfPolicy getRpFlAdPfPolicy() {
        try {
            return JsonUtil.fromJson(CloudMatch.get().getCloudConfig("rp_fl_ad_pf_policy", ""), RpFlAdPfPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RpFlAdPfPolicy.RpFlAdPfItem getRpFlAdPfItem(String placementId) {
        try {
            RpFlAdPfPolicy policy = getRpFlAdPfPolicy();
            if (policy != null && policy.items != null) {
                for (RpFlAdPfPolicy.RpFlAdPfItem item : policy.items) {
                    if (item != null && StringUtils.equals(item.id, placementId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRewardPerformDecodedA() {
        try {
            ActConfig rewardPerformPolicy = getRewardPerformPolicy();
            if (rewardPerformPolicy != null && rewardPerformPolicy.ttViewBase64 != null) {

                try {
                    return new String(Base64.decode(rewardPerformPolicy.ttViewBase64, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getRewardHeList() {
        try {
            RewardHePolicy rewardHePolicy = getRewardHePolicy();
            if (rewardHePolicy != null) {
                return rewardHePolicy.heList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isInterstitialBackupEnabled() {
        try {
            CloudSwitchData policy = getInterstitialBackupPolicy();
            if (policy != null) {
                return StringUtils.equals(policy.enableFlag, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getZxSecondLimit() {
        try {
            ZxPolicy policy = getZxPolicy();
            return policy.secondLimit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 5;
    }

    public boolean isRewardBackupEnabled() {
        try {
            EnableConfig config = getRewardBackupPolicy();
            if (config != null) {
                return StringUtils.equals(config.enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isRewardPerformEnabled(String placementId, String key) {
        try {

            if (!isPerformAllowed(key)) {
                return false;
            }
            ActConfig.ItemRate item = getRewardPerformItem(placementId);
            if (item != null) {
                return RandomUtils.hitPercent(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getRewardHeId() {
        try {
            RewardHePolicy rewardHePolicy = getRewardHePolicy();
            if (rewardHePolicy != null) {
                return rewardHePolicy.heId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getFullFlInterstitialTarget(String placementId) {
        try {
            FullFlInterstitialPolicy policy = getFullFlInterstitialPolicy();
            if (policy != null && policy.items != null) {
                for (FullFlInterstitialPolicy.FullFlInterstitialItem item : policy.items) {
                    if (item != null && StringUtils.equals(item.id, placementId)) {
                        if (RandomUtils.hitPercent(item.rate)) {
                            return item.target;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
