package com.inmobi.ads.omid;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.inmobi.adsession.AdSessionContext;
import com.iab.omid.library.inmobi.adsession.VerificationScriptResource;
import com.inmobi.ads.AdConfig;

import java.util.List;

/**
 * The base versions of the session methods return null, so callers must treat null as "no
 * session".
 */
public abstract class AdSessionFactory {

    /**
     * The holder class creates AdSessionFactoryImpl only on first use, and class initialization
     * runs it once.
     */
    private static final class InstanceHolder {
        public static AdSessionFactory INSTANCE = new AdSessionFactoryImpl();
    }

    /**
     * Initializes the implementation
     *
     * @param context  Context
     * @param adConfig Ad configuration
     */
    public abstract void initialize(Context context, AdConfig adConfig);

    /**
     * @return true if the implementation is enabled
     */
    public abstract boolean isEnabled();

    /**
     * Creates an ad session context for a list of verification scripts
     *
     * @param verificationScriptResources List of javascript resources to be verified.
     * @param partnerName                 Name of the partner
     * @return null by default
     */
    public AdSessionContext createNativeSession(List<VerificationScriptResource> verificationScriptResources, String partnerName) {
        // Subclasses that support native sessions override this.
        return null;
    }

    /**
     * Creates an ad session context for a WebView
     *
     * @param webView     The WebView which will render this ad.
     * @param partnerName Name of the partner
     * @return null by default
     */
    public AdSessionContext createHtmlSession(WebView webView, String partnerName) {
        return null;
    }
}
