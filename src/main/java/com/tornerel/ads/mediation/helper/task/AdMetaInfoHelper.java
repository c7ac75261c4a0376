/*
 * Copies a TMS ad's title, description, button text and icon URL into the native layout. It then
 * moves the layout's root into a new NativeAdContainer and returns that container. getUniqueKey
 * builds a short label from the position id and title for the log line.
 */
package com.tornerel.ads.mediation.helper.task;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Binds a TMS ad into a native layout, inside the GDT container that the SDK tracks.
 */
public class AdMetaInfoHelper {
    public static String getUniqueKey(AdMetaInfo adMetaInfo) {
        // For example, position "p1" and title "News" give "p1:News". A null ad gives null, and a
        // null title gives "p1:null".
        return adMetaInfo == null ? null : adMetaInfo.positionId + ":" + adMetaInfo.title;
    }

    public static NativeAdContainer fillNativeAdLayout(String tag, Context context, AdMetaInfo adMetaInfo,
                                                       NativeAdLayout nativeAdLayout) {
        LogUtil.d(tag, "fillNativeAdLayout: " + getUniqueKey(adMetaInfo));
        nativeAdLayout.setTitle(adMetaInfo.title);
        nativeAdLayout.setBody(adMetaInfo.desc);
        nativeAdLayout.setCallToAction(adMetaInfo.btnText);
        nativeAdLayout.setIcon(adMetaInfo.iconUrl);
        NativeAdContainer container = new NativeAdContainer(context);
        ViewGroup root = nativeAdLayout.getRootLayout();
        // The root may still be attached from an earlier fill, and a View can have only one
        // parent, so it is detached first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // The caller must attach the returned container, not the layout's root, since the root now
        // lives inside it.
        container.addView(root);
        return container;
    }
}
