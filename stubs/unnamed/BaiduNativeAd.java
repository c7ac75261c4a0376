// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: a native ad request. A
// load fills after a short delay on the main looper with as many placeholder responses as asked.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd {
    public interface BaiduNativeLoadListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public interface BaiduNativeEventListener extends BaiduNativeLoadListener {
        void onAdClick();

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final String adPlaceId;
    private final BaiduNativeLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNativeAd(Context context, String adPlaceId, BaiduNativeLoadListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public BaiduNativeAd(Context context, String adPlaceId, BaiduNativeEventListener listener) {
        this(context, adPlaceId, (BaiduNativeLoadListener) listener);
    }

    public void load(final BaiduAdRequestParameters parameters) {
        handler.postDelayed(() -> {
            List<NativeResponse> list = new ArrayList<>();
            for (int i = 0; i < parameters.count; i++) {
                list.add(new si(adPlaceId, i, listener));
            }
            listener.onNativeLoad(list);
        }, 200);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
