// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: a splash ad. It loads on
// creation and, after a short delay on the main looper, fills the container with a plain placeholder
// and a "跳过" label; it is dismissed when its 5 s are up or on a tap of the label.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaiduSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduSplashAd(final Context context, final ViewGroup container, final BaiduSplashAdListener listener,
                         String adPlaceId, boolean canClick) {
        handler.postDelayed(() -> {
            FrameLayout ad = new FrameLayout(context);
            ad.setBackgroundColor(0xFF4A90D9);
            if (canClick) {
                ad.setOnClickListener(v -> listener.onAdClick());
            }
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.WHITE);
            skip.setOnClickListener(v -> {
                handler.removeCallbacksAndMessages(null);
                listener.onAdDismissed();
            });
            ad.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            handler.postDelayed(listener::onAdDismissed, SHOW_MILLIS);
        }, 200);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
