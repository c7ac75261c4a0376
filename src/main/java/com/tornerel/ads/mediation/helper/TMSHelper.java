/*
 * Reads the TMS network's global config from the TorneRelAds default instance. Both
 * getGlobalConfig and getGlobalChannle return null when there are no global configs or no TMS
 * entry. init stores in sHasInit whether that config has a non-empty account id, and HasInit
 * returns the stored value until init runs again. getTaskTypeId reads an integer from server
 * extras with a fallback.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.mediation.networkconfig.TMSGlobalConfig;

import java.util.Map;

/**
 * The TMS network's settings: it counts as initialised once the app's global TMS config names an
 * account.
 */
public class TMSHelper {
    public static final String TAG = "TMSHelper";
    public static final String KEY_TASK_TYPE_ID = "task_type_id";
    /**
     * False until init runs. Because it is cached, a config added later counts only after init is
     * called again.
     */
    public static boolean sHasInit;

    public static TMSGlobalConfig getGlobalConfig() {
        NetworkConfigs configs = TorneRelAds.getDefault().getGlobalNetworkConfigs();
        return configs == null ? null : configs.getConfig(TMSGlobalConfig.class);
    }

    public static synchronized void init(Context context) {
        TMSGlobalConfig config = getGlobalConfig();
        // For example, a config with an empty or null account id gives false, as does no config at
        // all.
        sHasInit = config != null && !TextUtils.isEmpty(config.getAccountId());
        LogUtil.d(TAG, "init: " + sHasInit);
    }

    public static boolean HasInit() {
        return sHasInit;
    }

    /** A missing or non-numeric value gives def. */
    public static int getTaskTypeId(Map<String, String> serverExtras, int def) {
        try {
            // Any runtime failure gives def. A missing key gets null and trim throws; "abc" fails
            // to parse; a null map throws too. " 12 " is trimmed and gives 12.
            return Integer.parseInt(serverExtras.get(KEY_TASK_TYPE_ID).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static String getGlobalChannle() {
        TMSGlobalConfig config = getGlobalConfig();
        return config == null ? null : config.getChannel();
    }
}
