package com.tornerel.ads.mediation.networkconfig;

/**
 * Hears the download of a TikTok (Pangle) app ad; the app subclasses it.
 */
public class TikTokAppDownloadListener {
    public void onIdle() {
    }

    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    public void onInstalled(String fileName, String appName) {
    }
}
