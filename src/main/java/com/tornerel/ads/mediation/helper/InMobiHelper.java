/*
 * Connects the mediation layer's configuration to the InMobi SDK. init reads the account id from
 * server extras and initialises the SDK only when that id is non-empty and differs from the last
 * one used, which it remembers in the shared static mAccountId. Debug logging is switched on first
 * when the mediation layer marks InMobi as being in network debug mode. Other helpers read the
 * numeric placement id, build and push the GDPR consent object, and translate InMobi request
 * statuses into AdError categories.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiHelper {
    public static final String TAG = "InMobiHelper";
    public static final String KEY_ACCOUNT_ID = "account_id";
    public static final String KEY_PLACEMENT_ID = "placement_id";
    /**
     * Last account id passed to InMobiSdk.init; in this class only init writes it, so repeated
     * calls with the same id skip re-initialisation.
     */
    public static String mAccountId;

    /**
     * Synchronized on the class, so two adapters created at the same moment cannot both see a new
     * id and initialise the SDK twice.
     */
    public static synchronized void init(Context applicationContext,
                                         Map<String, String> serverExtras) {
        String accountId = getAccountId(serverExtras);
        if (!TextUtils.isEmpty(accountId) && !TextUtils.equals(mAccountId, accountId)) {
            if (isDebugMode()) {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            }
            InMobiSdk.init(applicationContext, accountId);
            mAccountId = accountId;
            LogUtil.d(TAG, "Init");
        } else {
            LogUtil.d(TAG, "Same AccountId");
        }
    }

    public static boolean isDebugMode() {
        boolean isNetworkDebugMode = TorneRelAds.getDefault().isNetworkDebugMode(Network.INMOBI);
        LogUtil.d(TAG, "isDebugMode: " + isNetworkDebugMode);
        return isNetworkDebugMode;
    }

    public static String getAccountId(Map<String, String> serverExtras) {
        String accountId = serverExtras.get(KEY_ACCOUNT_ID);
        LogUtil.d(TAG, KEY_ACCOUNT_ID + ": " + accountId);
        return accountId;
    }

    /**
     * Returns 0 when the key is missing or empty; otherwise parses the value as a long, so "1234"
     * gives 1234 and a non-numeric value throws NumberFormatException.
     */
    public static long getPlacementId(Map<String, String> serverExtras) {
        long placementId = 0;
        String placementIdStr = serverExtras.get(KEY_PLACEMENT_ID);
        if (!TextUtils.isEmpty(placementIdStr)) {
            placementId = Long.parseLong(placementIdStr);
        }
        LogUtil.d(TAG, KEY_PLACEMENT_ID + ": " + placementId);
        return placementId;
    }

    /**
     * Sets gdpr_consent_available to true, and sets gdpr to the string "1" when consent was given
     * or "0" otherwise. A JSONException is only printed, leaving whatever keys were already put.
     */
    public static JSONObject getGdprConsentObject() {
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);
            String gdprConsentValue = "0";
            if (TorneRelAds.getDefault().isGdprConsent()) {
                gdprConsentValue="1";
            }
            consentObject.put("gdpr", gdprConsentValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return consentObject;
    }

    /**
     * Rebuilds the consent object from the current flag on each call, so the SDK only sees a
     * change in consent once this runs again.
     */
    public static void updateGdprConsent() {
        InMobiSdk.updateGDPRConsent(getGdprConsentObject());
    }

    /**
     * Groups InMobi status codes into AdError categories: timeouts, invalid or repeated requests,
     * no-fill and an unreachable network each get their own category, and every other code becomes
     * INTERNAL_ERROR. The ordinal of the status code and the SDK message are appended as detail,
     * so NO_FILL yields a no-fill error carrying that ordinal and the message.
     */
    public static AdError getAdError(InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdError adError;
        if (inMobiAdRequestStatus != null) {
            switch (inMobiAdRequestStatus.getStatusCode()) {
                case AD_ACTIVE:
                case INTERNAL_ERROR:
                case AD_NO_LONGER_AVAILABLE:
                case SERVER_ERROR:
                case EARLY_REFRESH_REQUEST:
                case REQUEST_PENDING:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                case REQUEST_TIMED_OUT:
                    adError = AdError.TIMEOUT();
                    break;
                case REQUEST_INVALID:
                case REPETITIVE_LOAD:
                case GDPR_COMPLIANCE_ENFORCED:
                case MISSING_REQUIRED_DEPENDENCIES:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case NO_FILL:
                    adError = AdError.NO_FILL();
                    break;
                case NETWORK_UNREACHABLE:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case LOAD_CALLED_AFTER_GET_SIGNALS:
                case GET_SIGNALS_NOT_CALLED_FOR_LOAD_WITH_RESPONSE:
                case GET_SIGNALS_CALLED_WHILE_LOADING:
                case FETCHING_SIGNALS_STATE_ERROR:
                case LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING:
                case INVALID_RESPONSE_IN_LOAD:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(inMobiAdRequestStatus.getStatusCode().ordinal(),
                    inMobiAdRequestStatus.getMessage()
            );
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError( "InMobiAdRequestStatus Is Null");
        }
        return adError;
    }
}
