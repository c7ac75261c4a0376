// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what an ad's content is
// known to be.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    /** Whether the ad promotes an app. */
    public enum IsApp {
        YES, NO, UNkNOWN
    }

    public enum ContentType {
        GROUP_IMAGE, LARGE_IMAGE, VIDEO, UNKNOWN
    }

    private String title;
    private String body;
    private String advertiser;
    private String pkgName;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private String callToAction;
    private IsApp isApp = IsApp.UNkNOWN;
    private ContentType contentType = ContentType.UNKNOWN;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The stand-in's creatives have no subtitle. */
    public String getSubTitle() {
        return null;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /** How the ad is drawn: natives are drawn by the app's layout. */
    public String getRenderType() {
        return "NATIVE";
    }

    /** The ad's display mode; the stand-in's creatives have one, 0. */
    public int getAdMode() {
        return 0;
    }

    public IsApp getIsApp() {
        return isApp;
    }

    public void setIsApp(IsApp isApp) {
        this.isApp = isApp;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }
}
