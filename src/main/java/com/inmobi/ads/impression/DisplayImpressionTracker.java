/*
 * Wraps another ViewableAd, forwards each view, config, listener and lifecycle call to it, and
 * around those calls drives ExposureTracker for each of the ad's tracking URLs. Exposure starts at
 * most once, either from startTrackingForImpression when the delegate's config enables OMID
 * viewability or from activity state 0. Stopping, through stopTrackingForImpression or activity
 * states 1 and 2, acts only after a start, and ad event 4 finishes tracking. The impressionTracked
 * flag is the state these paths share. Exceptions from each tracking step go to ErrorReporter, and
 * a finally block hands the call to the delegate whether or not tracking failed.
 */
package com.inmobi.ads.impression;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.ads.AdConfig;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.ViewableAdWrapper;

import java.util.List;

import unnamed.ExposureTracker;

public class DisplayImpressionTracker extends ViewableAdWrapper {
    public static final String TAG = "com.inmobi.ads.f.b.a";
    /**
     * Set by the first start and never cleared here, so it blocks a repeat start and makes any
     * stop before a start do nothing.
     */
    public boolean impressionTracked;
    /**
     * Kept by reference from the constructor; destroy empties it, after which every tracking loop
     * runs zero times.
     */
    @NonNull
    public List<String> trackingUrls;

    /**
     * Receives every intercepted call after this wrapper's own tracking step.
     */
    @NonNull
    public ViewableAd delegate;

    public DisplayImpressionTracker(
            @NonNull final ViewableAd delegate,
            @NonNull List<String> trackingUrls) {
        // No ad container is handed to the superclass; nothing in this class reads one.
        super();
        this.trackingUrls = trackingUrls;
        this.delegate = delegate;
    }

    //----------------------------------------------------------------------------------------------
    // Helpers
    //----------------------------------------------------------------------------------------------

    // Stops tracking for every URL once an impression has started
    private void notifyImpressionEnded() {
        // A stop before any start is a no-op, so activity state 1 or 2 arriving first sends
        // nothing to ExposureTracker.
        if (!impressionTracked) {
            return;
        }
        for (String url : trackingUrls) {
            ExposureTracker.getInstance().stopTracking(url);
        }
    }

    // Starts tracking only once per ad
    private void notifyImpressionStarted() {
        if (impressionTracked) {
            return;
        }
        // The flag is set before the loop, so if one URL throws, later start calls return early
        // and the remaining URLs are not retried.
        impressionTracked = true;
        for (String url : trackingUrls) {
            // The delegate's ad view is fetched at start time and passed with each URL under the
            // event name onAdViewExpose.
            ExposureTracker.getInstance().trackExposure("onAdViewExpose", url, delegate.getAdView());
        }
    }


    //----------------------------------------------------------------------------------------------
    // Intercepted Methods
    //----------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */

    @Override
    @Nullable
    public final View buildView(View convertView, ViewGroup parent, boolean isContainerCollapsed) {
        return delegate.buildView(convertView, parent, isContainerCollapsed
                                          );
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final ViewableAd.Listener getListener() {
        return delegate.getListener();
    }

    @NonNull
    @Override
    public final AdConfig getAdConfig() {
        return delegate.getAdConfig();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final void stopTrackingForImpression() {
        try {
            // Exceptions from the stop loop are reported instead of thrown, and the finally block
            // still forwards the stop to the delegate.
            notifyImpressionEnded();
        } catch (Exception e) {
            new StringBuilder("Exception in stopTrackingForImpression with message : ").append(e.getMessage());
            com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ExceptionEvent(e));
        } finally {
            delegate.stopTrackingForImpression();
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final void destroy() {
        super.destroy();

        // The list is the one the caller passed in, so clearing it empties the caller's list too;
        // later stop, start or finish loops then have nothing to visit.
        trackingUrls.clear();
        delegate.destroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public final View getContainerView() {
        return delegate.getContainerView();
    }

    @Override
    @Nullable
    public final View getAdView() {
        return delegate.getAdView();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final void onActivityStateChanged(final Context context, final int state) {
        try {
            try {
                // Only states 0, 1 and 2 touch tracking; any other state is only forwarded in the
                // finally block. Example: state 0 then state 1 starts and then stops each URL,
                // while state 1 alone does nothing because no start has happened.
                switch (state) {
                    case 0:
                        notifyImpressionStarted();
                        break;
                    case 1:
                    case 2:
                        notifyImpressionEnded();
                        break;
                }
            } catch (Exception e) {
                new StringBuilder("Exception in onActivityStateChanged with message : ").append(e.getMessage());
                com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ExceptionEvent(e));
            }
        } finally {
            // Runs even if tracking threw, so the delegate sees each state change.
            delegate.onActivityStateChanged(context, state);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final void startTrackingForImpression(@Nullable View... visibilityChecks) {
        try {
            // When OMID viewability is off in the delegate's config, this path does not start
            // tracking; only activity state 0 can then start it.
            if (delegate.getAdConfig().viewability.omid.enabled) {
                notifyImpressionStarted();
            }
        } catch (Exception e) {
            new StringBuilder("Exception in startTrackingForImpression with message : ").append(e.getMessage());
            com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ExceptionEvent(e));
        } finally {
            delegate.startTrackingForImpression(visibilityChecks);
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public final void onAdEvent(int state) {
        try {
            switch (state) {
                // Finishing ignores impressionTracked, so it is sent for each URL even if no start
                // happened, and the flag is left unchanged.
                case 4: // Finish tracking for every URL
                    try {
                        for (String url : trackingUrls) {
                            ExposureTracker.getInstance().finishTracking(url);
                        }
                    } catch (Exception e) {
                        new StringBuilder("Exception in onAdEvent with message : ").append(e.getMessage());
                        com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ExceptionEvent(e));
                    }
                    break;
            }
        } finally {
            // Every event, including 4, reaches the delegate after the wrapper's own handling.
            delegate.onAdEvent(state);
        }
    }
}
