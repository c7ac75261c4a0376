package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.view.View;

import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;

/**
 * Wires a TMS ad's call to action: an app ad opens its app page and starts its download, any other
 * opens its landing page.
 */
public class TMSAppHelper {
    public static void create(Context context, final AdMetaInfo adMetaInfo, final H5BrowserListener browserListener,
                              final TMSAppDownloadListener downloadListener, Object downloadConfig, View ctaView) {
        if (ctaView == null) {
            return;
        }
        ctaView.setOnClickListener(v -> {
            if (adMetaInfo.isApp) {
                browserListener.openAppDetailPage(adMetaInfo);
                if (downloadListener != null) {
                    downloadListener.onDownloadStart(adMetaInfo);
                }
            } else {
                browserListener.openH5(adMetaInfo.jumpUrl);
            }
        });
    }
}
