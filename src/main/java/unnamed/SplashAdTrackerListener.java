/*
 * Turns ad tracker callbacks into analytics events. For shows and clicks, it reads twelve ad
 * attributes into a string map and replaces missing ones with a placeholder. It sends a
 * type-specific report for ad types 8 and 4, and always sends an all-ads event. When an ad closes
 * and its type matches the interstitial type, it reports task 11 to TigerManager.
 */
package unnamed;

import com.melrilin.punch.app.activity.SplashActivity;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import java.util.HashMap;

public class SplashAdTrackerListener extends SimpleTrackerListener {

    public final SplashActivity activity;

    public SplashAdTrackerListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdCallShow(TrackerInfo trackerInfo) {
        // The parent handler runs first, before any of the analytics work below.
        super.onAdCallShow(trackerInfo);
        DebugLog.log("onAdCallShow the track info is " + trackerInfo.getAdContentInfo());

        // Every local starts as null, so any value the try block does not reach ends up as the
        // placeholder in the map.
        String ad_type = null;
        String network_id = null;
        String ad_title = null;
        String ad_sub_title = null;
        String ad_body = null;
        String ad_advertiser = null;
        String ad_call_to_action = null;
        String ad_pkg_name = null;
        String ad_is_app = null;
        String ad_content_type = null;
        String ad_render_type = null;
        String ad_mode = null;
        try {

            // With a null trackerInfo, all twelve values stay null. Every map entry then becomes
            // the placeholder, and only the all-ads event is sent.
            if (trackerInfo != null) {
                // Concatenating with "" turns the numeric type into text, for example 8 becomes
                // "8", so it is never empty.
                ad_type = trackerInfo.getAdType() + "";
                network_id = trackerInfo.getNetworkId() + "";
                // Only the title read checks getAdContentInfo for null. If it is null, title
                // becomes null and the next line throws. Then adType and networkId keep their
                // values and subTitle through adMode stay null.
                ad_title = trackerInfo.getAdContentInfo() == null ? null :
                        trackerInfo.getAdContentInfo().getTitle();
                ad_sub_title = trackerInfo.getAdContentInfo().getSubTitle();
                ad_body = trackerInfo.getAdContentInfo().getBody();
                ad_advertiser = trackerInfo.getAdContentInfo().getAdvertiser();
                ad_call_to_action = trackerInfo.getAdContentInfo().getCallToAction();
                ad_pkg_name = trackerInfo.getAdContentInfo().getPkgName();
                // Calling toString on a null result throws, which leaves isApp and every later
                // field null.
                ad_is_app = trackerInfo.getAdContentInfo().getIsApp().toString();
                ad_content_type = trackerInfo.getAdContentInfo().getContentType().toString();
                ad_render_type = trackerInfo.getAdContentInfo().getRenderType().toString();
                ad_mode = trackerInfo.getAdContentInfo().getAdMode() + "";
            }
        }  catch (Exception e) {
            // fields after the failing getter stay null
        }


        // The map always has all twelve keys. A value that is null or empty, as judged by
        // StringUtils.isEmpty, becomes "未知", so the analytics side never receives a null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("adType", (StringUtils.isEmpty(ad_type) ? "未知" : ad_type));
        map.put("networkId",(StringUtils.isEmpty(network_id) ? "未知" : network_id));
        map.put("title", (StringUtils.isEmpty(ad_title) ? "未知" : ad_title));
        map.put("subTitle", (StringUtils.isEmpty(ad_sub_title) ? "未知" : ad_sub_title));
        map.put("body", (StringUtils.isEmpty(ad_body) ? "未知" : ad_body));
        map.put("advertiser", (StringUtils.isEmpty(ad_advertiser) ? "未知" : ad_advertiser));
        map.put("callToAction", (StringUtils.isEmpty(ad_call_to_action) ? "未知" : ad_call_to_action));
        map.put("pkgName", (StringUtils.isEmpty(ad_pkg_name) ? "未知" : ad_pkg_name));
        map.put("isApp", (StringUtils.isEmpty(ad_is_app) ? "未知" : ad_is_app));
        map.put("contentType", (StringUtils.isEmpty(ad_content_type) ? "未知" : ad_content_type));
        map.put("renderType", (StringUtils.isEmpty(ad_render_type) ? "未知" : ad_render_type));
        map.put("adMode", (StringUtils.isEmpty(ad_mode) ? "未知" : ad_mode));

        // The two type checks cannot both match, so at most one type-specific event goes out,
        // besides the all-ads event.
        if (trackerInfo != null && trackerInfo.getAdType() == 8) {
            AnalyticsManager.getInstance().trackEvent("fl_ad_show_report", map);
        }
        if (trackerInfo != null && trackerInfo.getAdType() == 4) {
            AnalyticsManager.getInstance().trackEvent("rv_ad_show_report", map);
        }
        // Sent on every show, whatever the type, even when trackerInfo is null.
        AnalyticsManager.getInstance().trackEvent("ad_all_show", map);

    }

    @Override
    public void onAdClicked(TrackerInfo trackerInfo) {
        super.onAdClicked(trackerInfo);

        String ad_type = null;
        String network_id = null;
        String ad_title = null;
        String ad_sub_title = null;
        String ad_body = null;
        String ad_advertiser = null;
        String ad_call_to_action = null;
        String ad_pkg_name = null;
        String ad_is_app = null;
        String ad_content_type = null;
        String ad_render_type = null;
        String ad_mode = null;
        try {

            if (trackerInfo != null) {
                ad_type = trackerInfo.getAdType() + "";
                network_id = trackerInfo.getNetworkId() + "";
                // As in the show handler, a null content info gives a null title, and the next
                // getter then throws.
                ad_title = trackerInfo.getAdContentInfo() == null ? null :
                        trackerInfo.getAdContentInfo().getTitle();
                ad_sub_title = trackerInfo.getAdContentInfo().getSubTitle();
                ad_body = trackerInfo.getAdContentInfo().getBody();
                ad_advertiser = trackerInfo.getAdContentInfo().getAdvertiser();
                ad_call_to_action = trackerInfo.getAdContentInfo().getCallToAction();
                ad_pkg_name = trackerInfo.getAdContentInfo().getPkgName();
                ad_is_app = trackerInfo.getAdContentInfo().getIsApp().toString();
                ad_content_type = trackerInfo.getAdContentInfo().getContentType().toString();
                ad_render_type = trackerInfo.getAdContentInfo().getRenderType().toString();
                ad_mode = trackerInfo.getAdContentInfo().getAdMode() + "";
            }
        }  catch (Exception e) {
            // fields after the failing getter stay null
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("adType", (StringUtils.isEmpty(ad_type) ? "未知" : ad_type));
        map.put("networkId",(StringUtils.isEmpty(network_id) ? "未知" : network_id));
        map.put("title", (StringUtils.isEmpty(ad_title) ? "未知" : ad_title));
        map.put("subTitle", (StringUtils.isEmpty(ad_sub_title) ? "未知" : ad_sub_title));
        map.put("body", (StringUtils.isEmpty(ad_body) ? "未知" : ad_body));
        map.put("advertiser", (StringUtils.isEmpty(ad_advertiser) ? "未知" : ad_advertiser));
        map.put("callToAction", (StringUtils.isEmpty(ad_call_to_action) ? "未知" : ad_call_to_action));
        map.put("pkgName", (StringUtils.isEmpty(ad_pkg_name) ? "未知" : ad_pkg_name));
        map.put("isApp", (StringUtils.isEmpty(ad_is_app) ? "未知" : ad_is_app));
        map.put("contentType", (StringUtils.isEmpty(ad_content_type) ? "未知" : ad_content_type));
        map.put("renderType", (StringUtils.isEmpty(ad_render_type) ? "未知" : ad_render_type));
        map.put("adMode", (StringUtils.isEmpty(ad_mode) ? "未知" : ad_mode));

        if (trackerInfo != null && trackerInfo.getAdType() == 8) {
            AnalyticsManager.getInstance().trackEvent("fl_ad_click_report", map);
        }
        if (trackerInfo != null && trackerInfo.getAdType() == 4) {
            AnalyticsManager.getInstance().trackEvent("rv_ad_click_report", map);
        }
        // Sent on every click, whatever the type.
        AnalyticsManager.getInstance().trackEvent("ad_all_click", map);
    }

    @Override
    public void onAdClosed(TrackerInfo trackerInfo) {
        super.onAdClosed(trackerInfo);
        if (trackerInfo.getAdType() == AdType.Interstitial.getType()){
            TigerManager.getInstance().reportTask(11);
        }
    }
}
