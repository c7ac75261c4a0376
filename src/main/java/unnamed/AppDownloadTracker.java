/*
 * Funnels app-download events from three ad SDK listener base classes into one per-ad tracker.
 * Each nested listener keeps the tracker as its owner and, after calling the base implementation,
 * forwards the event to the matching onTikTok, onGdt or onTms hook. The constructor builds all
 * three listeners up front, so a caller hands tikTokListener, gdtListener or tmsListener to
 * whichever SDK serves the ad, and that SDK's events then land on the same tracker and its adId.
 * Finish events are written to DebugLog with the file name, store name or image path.
 */
package unnamed;

import com.tornerel.ads.mediation.networkconfig.GDTAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TikTokAppDownloadListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

/**
 * Helper class to track the status of the download
 */
public class AppDownloadTracker {
    /**
     * Created in the constructor and final, so every callback routed through these fields reaches
     * the same listener instance for the tracker's whole life.
     */
    public final TmsDownloadListener tmsListener;
    public final GdtDownloadListener gdtListener;
    public final TikTokDownloadListener tikTokListener;
    /**
     * Ad identifier fixed at construction and stored exactly as passed, so it is null when the
     * caller passes null.
     */
    public final String adId;

    /**
     * adId is assigned first; each listener constructor only stores this as its owner and calls
     * nothing on it, so no hook runs while the tracker is still being built.
     */
    public AppDownloadTracker(String adId) {
        this.adId = adId;
        tikTokListener = new TikTokDownloadListener(this);
        gdtListener = new GdtDownloadListener(this);
        tmsListener = new TmsDownloadListener(this);
    }

    public void onTikTokIdle() {
    }

    public void onTikTokDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onTikTokInstalled(String fileName, String appName) {
    }

    /**
     * Logs the finished file name only; totalBytes and appName reach this hook but are not part of
     * the log line.
     */
    public void onTikTokDownloadFinished(long totalBytes, String fileName, String appName) {
        DebugLog.log("on tiktok onDownloadFinished: " + fileName);
    }

    public void onTikTokDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onTikTokDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    /**
     * Unlike the TikTok progress hook, which receives total and current byte counts, GDT progress
     * arrives as a store name and a whole percent.
     */
    public void onGdtDownloadActive(String appStoreName, int percent) {
    }

    public void onGdtIdle(String appStoreName) {
    }
    public void onGdtDownloadFailed(String appStoreName) {
    }
    public void onGdtDownloadPaused(String appStoreName) {
    }

    public void onGdtDownloadFinished(String appStoreName) {
        DebugLog.log("on gdt onDownloadFinished: " + appStoreName);
    }

    public void onGdtInstalled(String appStoreName) {
    }

    public void onTmsAppOpened(AdMetaInfo adMetaInfo) {

    }

    /**
     * Called from TmsDownloadListener.onDownloadSuccess, so the image path logged here is the
     * second argument of that success callback.
     */
    public void onTmsDownloadFinished(AdMetaInfo adMetaInfo, String imagePath) {
        DebugLog.log("on tms onDownloadFinished: " + imagePath);
    }

    public void onTmsDownloadStart(AdMetaInfo adMetaInfo) {

    }

    public void onTmsAppInstalled(AdMetaInfo adMetaInfo) {

    }

    /**
     * Relays each TikTok download callback to the owner after super runs, so the base class always
     * finishes its own handling before the tracker hook sees the event.
     */
    public static class TikTokDownloadListener extends TikTokAppDownloadListener {
        public final AppDownloadTracker owner;

        public TikTokDownloadListener(AppDownloadTracker tracker) {
            owner = tracker;
        }

        @Override
        public void onIdle() {
            super.onIdle();
            // owner is final and set only in the constructor; the check covers a listener built
            // directly with a null tracker, in which case only the base behaviour runs.
            if (owner != null) {
                owner.onTikTokIdle();
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            super.onDownloadActive(totalBytes, currBytes, fileName, appName);
            if (owner != null) {
                owner.onTikTokDownloadActive(totalBytes, currBytes, fileName, appName);
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            super.onInstalled(fileName, appName);
            if (owner != null) {
                owner.onTikTokInstalled(fileName, appName);
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            super.onDownloadFinished(totalBytes, fileName, appName);
            if (owner != null) {
                owner.onTikTokDownloadFinished(totalBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            super.onDownloadPaused(totalBytes, currBytes, fileName, appName);
            if (owner != null) {
                owner.onTikTokDownloadPaused(totalBytes, currBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            super.onDownloadFailed(totalBytes, currBytes, fileName, appName);
            if (owner != null) {
                owner.onTikTokDownloadFailed(totalBytes, currBytes, fileName, appName);
            }
        }
    }

    /**
     * Overrides six GDT callbacks and passes the store name, plus the percent for progress,
     * unchanged to the matching onGdt hook.
     */
    public static class GdtDownloadListener extends GDTAppDownloadListener {

        public final AppDownloadTracker owner;

        public GdtDownloadListener(AppDownloadTracker tracker) {
            owner = tracker;
        }

        @Override
        public void onDownloadActive(String appStoreName, int percent) {
            super.onDownloadActive(appStoreName, percent);
            if (owner != null) {
                owner.onGdtDownloadActive(appStoreName, percent);
            }
        }

        @Override
        public void onIdle(String appStoreName) {
            super.onIdle(appStoreName);
            if (owner != null) {
                owner.onGdtIdle(appStoreName);
            }
        }

        @Override
        public void onDownloadFailed(String appStoreName) {
            super.onDownloadFailed(appStoreName);
            if (owner != null) {
                owner.onGdtDownloadFailed(appStoreName);
            }
        }

        @Override
        public void onDownloadPaused(String appStoreName) {
            super.onDownloadPaused(appStoreName);
            if (owner != null) {
                owner.onGdtDownloadPaused(appStoreName);
            }
        }

        @Override
        public void onDownloadFinished(String appStoreName) {
            super.onDownloadFinished(appStoreName);
            if (owner != null) {
                owner.onGdtDownloadFinished(appStoreName);
            }
        }

        @Override
        public void onInstalled(String appStoreName) {
            super.onInstalled(appStoreName);
            if (owner != null) {
                owner.onGdtInstalled(appStoreName);
            }
        }
    }

    /**
     * Overrides four TMS callbacks; onDownloadSuccess is forwarded to onTmsDownloadFinished, so
     * the owner receives the same finished naming used for the other two SDKs.
     */
    public static class TmsDownloadListener extends TMSAppDownloadListener {
        public final AppDownloadTracker owner;

        public TmsDownloadListener(AppDownloadTracker tracker) {
            owner = tracker;
        }

        @Override
        public void onAppInstalled(AdMetaInfo adMetaInfo) {
            super.onAppInstalled(adMetaInfo);
            if (owner != null) {
                owner.onTmsAppInstalled(adMetaInfo);
            }
        }

        @Override
        public void onAppOpened(AdMetaInfo adMetaInfo) {
            super.onAppOpened(adMetaInfo);
            if (owner != null) {
                owner.onTmsAppOpened(adMetaInfo);
            }
        }

        @Override
        public void onDownloadStart(AdMetaInfo adMetaInfo) {
            super.onDownloadStart(adMetaInfo);
            if (owner != null) {
                owner.onTmsDownloadStart(adMetaInfo);
            }
        }

        @Override
        public void onDownloadSuccess(AdMetaInfo adMetaInfo, String imagePath) {
            super.onDownloadSuccess(adMetaInfo, imagePath);
            if (owner != null) {
                owner.onTmsDownloadFinished(adMetaInfo, imagePath);
            }
        }
    }

}
