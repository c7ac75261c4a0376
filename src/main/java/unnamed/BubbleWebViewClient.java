/*
 * Web view client for BubbleActivity that hides the activity's loading view two seconds after a
 * page finishes loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrilin.punch.app.acts.bubble.BubbleActivity;

public class BubbleWebViewClient extends WebViewClient {
    public final BubbleActivity activity;

    public BubbleWebViewClient(BubbleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The Handler binds to the looper of the thread running this callback. hide runs 2000 ms
        // later, whether or not another page has started in the meantime.
        new Handler().postDelayed(() -> activity.loadingView.hide(), 2000);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
