// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: the native response it
// hands out, with a plain placeholder creative. A click or an impression is reported to the
// listener of the BaiduNativeAd that loaded it.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class si implements BaiduFeedAdData {
    private final String adPlaceId;
    private final int index;
    private final BaiduNativeAd.BaiduNativeLoadListener listener;
    private boolean impressed;

    public si(String adPlaceId, int index, BaiduNativeAd.BaiduNativeLoadListener listener) {
        this.adPlaceId = adPlaceId;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + adPlaceId + "-" + index;
    }

    @Override
    public String getDesc() {
        return "A placeholder creative";
    }

    @Override
    public String getIconUrl() {
        return "placeholder:icon";
    }

    @Override
    public String getImageUrl() {
        return "placeholder:image";
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return "placeholder:baidu-logo";
    }

    @Override
    public String getAdLogoUrl() {
        return "placeholder:ad-logo";
    }

    @Override
    public boolean isDownloadApp() {
        return false;
    }

    @Override
    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    @Override
    public void handleClick(View view) {
        if (listener instanceof BaiduNativeAd.BaiduNativeEventListener) {
            ((BaiduNativeAd.BaiduNativeEventListener) listener).onAdClick();
        }
    }

    @Override
    public void recordImpression(View view) {
        impressed = true;
    }

    public boolean isImpressed() {
        return impressed;
    }

    @Override
    public List<String> a() {
        return new ArrayList<>();
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public int c() {
        return getMaterialType().ordinal();
    }

    @Override
    public String d() {
        return "Baidu";
    }
}
