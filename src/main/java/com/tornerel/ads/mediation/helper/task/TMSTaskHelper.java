/*
 * Turns one TMS task ad request into exactly one AdInfo result. requestAdInfo wraps the AdConfig
 * in AdRequestData and hands it to the caller's RequestAdImpl, which reports back through
 * RequestAdListener. Each of the listener's two calls leads to one onFinish. An error becomes
 * INTERNAL_ERROR with the error's text appended. A null or empty list becomes NO_FILL. Any other
 * list is passed on with no error.
 */
package com.tornerel.ads.mediation.helper.task;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdRequestData;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.List;

/**
 * Requests a TMS coin task's ads: the task's ad position goes to the caller's request, and its
 * result, ads or an error, comes back as one AdInfo.
 */
public class TMSTaskHelper {
    public interface RequestAdImpl {
        void requestAd(AdRequestData data, RequestAdListener listener);
    }

    public interface RequestAdListener {
        void onAdError(ADError error);

        void onAdLoaded(List<AdMetaInfo> list);
    }

    public interface AdInfoListener {
        void onFinish(AdInfo adInfo);
    }

    /**
     * As built in requestAdInfo, exactly one of adError and adMetaInfoList is non-null.
     */
    public static class AdInfo {
        public final AdError adError;
        public final List<AdMetaInfo> adMetaInfoList;

        public AdInfo(AdError adError, List<AdMetaInfo> adMetaInfoList) {
            this.adError = adError;
            this.adMetaInfoList = adMetaInfoList;
        }

        public AdError getAdError() {
            return adError;
        }

        /**
         * Returns the same list as the field, as a raw List.
         */
        public List getAdMetaInfoList() {
            return adMetaInfoList;
        }
    }

    public static void requestAdInfo(final String tag, Context context, AdConfig adConfig, RequestAdImpl impl,
                                     final AdInfoListener listener) {
        impl.requestAd(new AdRequestData(adConfig), new RequestAdListener() {
            @Override
            public void onAdError(ADError error) {
                LogUtil.d(tag, "requestAd error: " + error);
                // The error's text is appended via String.valueOf, so a null error still yields
                // "null" rather than throwing.
                listener.onFinish(new AdInfo(AdError.INTERNAL_ERROR().appendError(String.valueOf(error)), null));
            }

            @Override
            public void onAdLoaded(List<AdMetaInfo> list) {
                // An empty list is treated like no list, giving NO_FILL, so listeners never see a
                // success with zero ads.
                if (list == null || list.isEmpty()) {
                    listener.onFinish(new AdInfo(AdError.NO_FILL(), null));
                } else {
                    listener.onFinish(new AdInfo(null, list));
                }
            }
        });
    }
}
