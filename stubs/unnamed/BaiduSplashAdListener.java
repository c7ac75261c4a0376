// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: the events of a splash ad.
package unnamed;

public interface BaiduSplashAdListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdClick();
}
