package com.tornerel.ads.mediation.networkconfig;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

/**
 * Hears the download of a TMS app ad; the app subclasses it.
 */
public class TMSAppDownloadListener {
    public void onDownloadStart(AdMetaInfo adMetaInfo) {
    }

    public void onDownloadSuccess(AdMetaInfo adMetaInfo, String filePath) {
    }

    public void onAppInstalled(AdMetaInfo adMetaInfo) {
    }

    public void onAppOpened(AdMetaInfo adMetaInfo) {
    }
}
