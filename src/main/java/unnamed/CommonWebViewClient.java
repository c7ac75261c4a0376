/*
 * Redirects each navigation that a page starts back into the WebView that raised it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrilin.punch.app.activity.CommonWebActivity;

/**
 * Keeps every link of CommonWebActivity's page inside its WebView.
 */
public class CommonWebViewClient extends WebViewClient {
    public final CommonWebActivity activity;

    public CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl tells WebView that the host took the URL, so no browser is
        // launched.
        view.loadUrl(url);
        return true;
    }
}
