package com.tornerel.ads.mediation.networkconfig;

/**
 * Hears the download of a GDT app ad; the app subclasses it.
 */
public class GDTAppDownloadListener {
    public void onIdle(String appName) {
    }

    public void onDownloadActive(String appName, int percent) {
    }

    public void onDownloadPaused(String appName) {
    }

    public void onDownloadFailed(String appName) {
    }

    public void onDownloadFinished(String appName) {
    }

    public void onInstalled(String appName) {
    }
}
