/*
 * Static helpers that turn Baidu native responses into this mediation layer's data and views.
 * Server-extras readers pull the app id, ad place id and integer mode settings, and getAdError
 * maps Baidu error codes onto AdError categories. For rendering, getFeedType picks a group-image,
 * large-image or video layout. The two fill methods populate a NativeAdLayout, attach a media
 * view, register clicks and impressions through InteractionChecker, and start or pause playback as
 * the layout becomes visible or hidden. Callers hear about clicks and impressions through
 * FilllNativeResponseListener, which each fill method invokes after forwarding the event to the
 * NativeResponse.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.component.FeedPortraitVideoView;
import com.baidu.mobads.component.IFeedPortraitListener;
import com.baidu.mobads.component.XNativeView;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;

import java.util.List;
import java.util.Map;

import unnamed.Fi;
import unnamed.si;

public class BaiduHelper {

    public static final String TAG = "BaiduHelper";
    /**
     * Keys looked up in the line item's server extras map.
     */
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_ADPLACE_ID = "adplace_id";
    public static final String KEY_FEEDLIST_MODE = "feedlist_mode";
    public static final String KEY_NATIVE_MODE = "native_mode";

    /**
     * Supplied by callers of the fill methods; onAdClicked fires after handleClick and onAdShown
     * after recordImpression, both with the response that was filled.
     */
    public interface FilllNativeResponseListener {
        void onAdClicked(NativeResponse nativeResponse);

        void onAdShown(NativeResponse nativeResponse);
    }

    /**
     * Returns null when the key is absent; the value is logged but not checked.
     */
    public static String getAppId(Map<String, String> serverExtras) {
        String appId = serverExtras.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getAdPlaceId(Map<String, String> serverExtras) {
        String adPlaceId = serverExtras.get(KEY_ADPLACE_ID);
        LogUtil.d(TAG, KEY_ADPLACE_ID + ": " + adPlaceId);
        return adPlaceId;
    }

    /**
     * A missing, empty or whitespace-only value yields 0; otherwise the trimmed text is parsed, so
     * " 2 " gives 2 and a non-numeric value throws NumberFormatException to the caller.
     */
    public static int getNativeMode(Map<String, String> serverExtras) {
        String nativeModeStr = serverExtras.get(KEY_NATIVE_MODE);
        if (nativeModeStr == null) nativeModeStr = "";
        nativeModeStr = nativeModeStr.trim();

        int adNum;
        if (TextUtils.isEmpty(nativeModeStr)) {
            adNum = 0;
        } else {
            adNum = Integer.parseInt(nativeModeStr);
        }
        LogUtil.d(TAG, KEY_NATIVE_MODE + ": " + adNum);
        return adNum;
    }

    /**
     * Parses the feedlist_mode key the same way as getNativeMode: null or blank gives 0, and "1"
     * gives 1.
     */
    public static int getFeedListMode(Map<String, String> serverExtras) {
        String nativeModeStr = serverExtras.get(KEY_FEEDLIST_MODE);
        if (nativeModeStr == null) nativeModeStr = "";
        nativeModeStr = nativeModeStr.trim();

        int adNum;
        if (TextUtils.isEmpty(nativeModeStr)) {
            adNum = 0;
        } else {
            adNum = Integer.parseInt(nativeModeStr);
        }
        LogUtil.d(TAG, KEY_NATIVE_MODE + ": " + adNum);
        return adNum;
    }

    public static void init(Context context, String appId) {
        Fi.a(context).setAppSid(appId);
    }

    /**
     * Starts from INTERNAL_ERROR so codes not listed in the switch keep that category; only
     * CONFIG_ERROR maps to INVALID_REQUEST. The enum name is appended as detail, so CONFIG_ERROR
     * gives an invalid-request error carrying the text "CONFIG_ERROR"; a null code keeps
     * INTERNAL_ERROR with a fixed note.
     */
    public static AdError getAdError(NativeErrorCode nativeErrorCode) {
        AdError adError = AdError.INTERNAL_ERROR();
        if (nativeErrorCode != null) {
            switch (nativeErrorCode) {
                case INTERNAL_ERROR:
                case LOAD_AD_FAILED:
                case UNKNOWN:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                case CONFIG_ERROR:
                    adError = AdError.INVALID_REQUEST();
                    break;
                default:
                    break;
            }
            adError.appendError(nativeErrorCode.name());
        } else {
            adError.appendError("NativeErrorCode Is Null");
        }
        return adError;
    }


    /**
     * getFeedData and getNativeData both go through fillAdContentInfo, so both carry the same
     * fields from one response.
     */
    public static FeedData getFeedData(NativeResponse nativeResponse) {
        FeedData feedData = new FeedData();
        fillAdContentInfo(feedData, nativeResponse);
        return feedData;
    }

    public static NativeData getNativeData(NativeResponse nativeResponse) {
        NativeData nativeData = new NativeData();
        fillAdContentInfo(nativeData, nativeResponse);
        return nativeData;
    }

    /**
     * Copies the text, app and media fields of the response into any AdContentInfo subtype.
     */
    public static void fillAdContentInfo(AdContentInfo info, NativeResponse nativeResponse) {
        info.setTitle(nativeResponse.getTitle());
        info.setBody(nativeResponse.getDesc());
        info.setAdvertiser(nativeResponse.d());
        info.setPkgName(nativeResponse.b());
        info.setIsApp(nativeResponse.isDownloadApp() ?
                AdContentInfo.IsApp.YES : AdContentInfo.IsApp.NO);
        info.setContentType(getContentType(nativeResponse));
        info.setIconUrl(nativeResponse.getIconUrl());
        // Prefers the single image URL; when it is empty, falls back to the first entry of the
        // list from a(), and leaves the image URL unset if that list is null or empty.
        String imageUrl = nativeResponse.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            info.setImageUrl(imageUrl);
        } else {
            List<String> groupImageList = nativeResponse.a();
            if (groupImageList != null && !groupImageList.isEmpty()) {
                info.setImageUrl(groupImageList.get(0));
            }
        }
        info.setVideoUrl(nativeResponse.getVideoUrl());
    }

    /**
     * Binds a non-portrait response into the layout. Media and ad-choices views are attached
     * before the interactive view list is read and registered for clicks, and impression tracking
     * is registered on the root layout last.
     */
    public static void fillNormalNativeResponse(final NativeAdLayout convertViewLayout,
                                                final NativeResponse nativeResponse,
                                                final FilllNativeResponseListener listener) {
        LogUtil.d(TAG, "materialType: " + nativeResponse.getMaterialType().name());
        LogUtil.d(TAG, "AdMaterialType: " + nativeResponse.c());

        convertViewLayout.setTitle(nativeResponse.getTitle());
        convertViewLayout.setBody(nativeResponse.getDesc());
        convertViewLayout.setAdvertiser(nativeResponse.d());
        // Chooses between two fixed call-to-action labels depending on isDownloadApp().
        convertViewLayout.setCallToAction(nativeResponse.isDownloadApp() ? "下载应用" : "立即查看");
        convertViewLayout.setIcon(nativeResponse.getIconUrl());

        Context context = convertViewLayout.getRootLayout().getContext();

        // Group-image responses (three or more images) put the image list in the media slot;
        // large-image, video and unknown types all get an XNativeView bound to the response.
        FeedType feedListType = getFeedType(nativeResponse);
        if (convertViewLayout.hasMediaViewLayout()) {
            if (feedListType == FeedType.GROUP_IMAGE) {
                List<String> groupImageList = nativeResponse.a();
                convertViewLayout.setMediaGroupImageList(groupImageList);
            } else {
                XNativeView mediaView = new XNativeView(context);
                mediaView.setNativeItem(nativeResponse);
                convertViewLayout.setMediaView(mediaView);
            }
        }

        if (convertViewLayout.hasAdChoicesLayout()) {
            convertViewLayout.setAdChoicesView(generateLogoLayout(context, nativeResponse));
        }

        List<View> clickViewList = convertViewLayout.getInteractiveViewList();
        // For video ads the media slot is taken out of the click list, so taps on it are not sent
        // to handleClick or reported through listener.onAdClicked.
        if (feedListType == FeedType.VIDEO) {
            View mediaViewLayout = convertViewLayout.getMediaViewLayout();
            clickViewList.remove(mediaViewLayout);
        }

        InteractionChecker interactionChecker = new InteractionChecker(context);
        interactionChecker.checkClick(clickViewList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view itself is passed to handleClick; the portrait variant passes the
                // call-to-action view instead.
                nativeResponse.handleClick(view);
                listener.onAdClicked(nativeResponse);
            }
        });

        interactionChecker.checkImpression(convertViewLayout.getRootLayout(), new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                View rootLayout = convertViewLayout.getRootLayout();
                // recordImpression is given the root layout, the same view InteractionChecker
                // watches for impressions.
                nativeResponse.recordImpression(rootLayout);
                listener.onAdShown(nativeResponse);
            }

            @Override
            public void onVisible() {
                // Only an XNativeView is rendered and resumed, each time the layout becomes
                // visible; a group-image slot has no player to start.
                View mediaView = convertViewLayout.getMediaView();
                if (mediaView instanceof XNativeView) {
                    XNativeView nativeMediaView = (XNativeView) mediaView;
                    nativeMediaView.render();
                    nativeMediaView.resume();
                }
            }

            @Override
            public void onHiden() {
                // Pausing on hide stops an XNativeView while it is off screen; onVisible resumes
                // it.
                View mediaView = convertViewLayout.getMediaView();
                if (mediaView instanceof XNativeView) {
                    XNativeView nativeMediaView = (XNativeView) mediaView;
                    nativeMediaView.pause();
                }
            }
        });
    }

    /**
     * Binds a portrait-video response. When the layout has a media slot it holds an unmuted
     * FeedPortraitVideoView whose playback callbacks are only logged. Unlike the normal variant,
     * the media slot stays in the click list, and every click passes the call-to-action view to
     * handleClick.
     */
    public static void fillPortraitVideoNativeResponse(final NativeAdLayout convertViewLayout,
                                                       final NativeResponse nativeResponse,
                                                       final FilllNativeResponseListener listener) {
        convertViewLayout.setTitle(nativeResponse.getTitle());
        convertViewLayout.setBody(nativeResponse.getDesc());
        convertViewLayout.setAdvertiser(nativeResponse.d());
        convertViewLayout.setCallToAction(nativeResponse.isDownloadApp() ? "下载应用" : "立即查看");
        convertViewLayout.setIcon(nativeResponse.getIconUrl());

        Context context = convertViewLayout.getRootLayout().getContext();

        if (convertViewLayout.hasMediaViewLayout()) {
            FeedPortraitVideoView mediaView = new FeedPortraitVideoView(context);
            // setAdData takes an si, so the response must be an si instance or this cast throws
            // ClassCastException.
            mediaView.setAdData((si) nativeResponse);
            mediaView.setVideoMute(false);
            mediaView.setFeedPortraitListener(new IFeedPortraitListener() {

                @Override
                public void playCompletion() {
                    LogUtil.d(TAG, "playCompletion");
                }

                @Override
                public void playError() {
                    LogUtil.d(TAG, "playError");
                }

                @Override
                public void playRenderingStart() {
                    LogUtil.d(TAG, "playRenderingStart");
                }
            });
            convertViewLayout.setMediaView(mediaView);
        }

        if (convertViewLayout.hasAdChoicesLayout()) {
            convertViewLayout.setAdChoicesView(generateLogoLayout(context, nativeResponse));
        }

        List<View> clickViewList = convertViewLayout.getInteractiveViewList();
        InteractionChecker interactionChecker = new InteractionChecker(context);
        interactionChecker.checkClick(clickViewList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeResponse.handleClick(convertViewLayout.getCallToAction());
                listener.onAdClicked(nativeResponse);
            }
        });

        interactionChecker.checkImpression(convertViewLayout.getRootLayout(), new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                View rootLayout = convertViewLayout.getRootLayout();
                nativeResponse.recordImpression(rootLayout);
                listener.onAdShown(nativeResponse);
            }

            @Override
            public void onVisible() {
                View mediaView = convertViewLayout.getMediaView();
                if (mediaView instanceof FeedPortraitVideoView) {
                    FeedPortraitVideoView feedPortraitVideoView = (FeedPortraitVideoView) mediaView;
                    // play and resume run only when the video is not already playing, so repeated
                    // visible events do not call play again.
                    if (!feedPortraitVideoView.isPlaying()) {
                        feedPortraitVideoView.play();
                        feedPortraitVideoView.resume();
                    }
                }
            }

            @Override
            public void onHiden() {
                View mediaView = convertViewLayout.getMediaView();
                if (mediaView instanceof FeedPortraitVideoView) {
                    FeedPortraitVideoView feedPortraitVideoView = (FeedPortraitVideoView) mediaView;
                    feedPortraitVideoView.pause();
                }
            }
        });
    }

    /**
     * Builds the ad-choices view: the Baidu logo at 18x18 dp followed by the ad logo at 36x18 dp,
     * side by side in a horizontal row and vertically centred.
     */
    public static View generateLogoLayout(Context context, NativeResponse nativeResponse) {
        ImageView baiduLogoView = new ImageView(context);
        NativeAdLayout.loadImage(nativeResponse.getBaiduLogoUrl(), baiduLogoView);

        ImageView adLogoView = new ImageView(context);
        NativeAdLayout.loadImage(nativeResponse.getAdLogoUrl(), adLogoView);

        LinearLayout logoParent = new LinearLayout(context);
        logoParent.setOrientation(LinearLayout.HORIZONTAL);
        logoParent.setGravity(Gravity.CENTER_VERTICAL);
        logoParent.addView(baiduLogoView, ScreenUtil.dip2px(context, 18),
                ScreenUtil.dip2px(context, 18));
        logoParent.addView(adLogoView, ScreenUtil.dip2px(context, 36),
                ScreenUtil.dip2px(context, 18));
        return logoParent;
    }

    /**
     * A NORMAL response counts as GROUP_IMAGE only when the list from a() has at least three
     * entries, so two images give LARGE_IMAGE. VIDEO maps to VIDEO, HTML to UNKNOWN, and any other
     * material type falls through to LARGE_IMAGE. A null material type throws NullPointerException
     * at the switch.
     */
    public static AdContentInfo.ContentType getContentType(NativeResponse nativeResponse) {
        NativeResponse.MaterialType materialType = nativeResponse.getMaterialType();
        switch (materialType) {
            case NORMAL:
                List<String> groupImageList = nativeResponse.a();
                if (null != groupImageList && !groupImageList.isEmpty()
                        && groupImageList.size() >= 3) {
                    return AdContentInfo.ContentType.GROUP_IMAGE;
                } else {
                    return AdContentInfo.ContentType.LARGE_IMAGE;
                }
            case VIDEO:
                return AdContentInfo.ContentType.VIDEO;
            case HTML:
                return AdContentInfo.ContentType.UNKNOWN;
        }
        return AdContentInfo.ContentType.LARGE_IMAGE;
    }

    /**
     * Uses the same rules as getContentType but returns FeedType values, so the layout chosen in
     * fillNormalNativeResponse agrees with the content type set by fillAdContentInfo.
     */
    public static FeedType getFeedType(NativeResponse nativeResponse) {
        NativeResponse.MaterialType materialType = nativeResponse.getMaterialType();
        switch (materialType) {
            case NORMAL:
                List<String> groupImageList = nativeResponse.a();
                if (null != groupImageList && !groupImageList.isEmpty()
                        && groupImageList.size() >= 3) {
                    return FeedType.GROUP_IMAGE;
                } else {
                    return FeedType.LARGE_IMAGE;
                }
            case VIDEO:
                return FeedType.VIDEO;
            case HTML:
                return FeedType.UNKNOWN;
        }
        return FeedType.LARGE_IMAGE;
    }
}
