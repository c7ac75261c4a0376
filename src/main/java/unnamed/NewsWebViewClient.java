package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrilin.punch.news.activity.WebActivity;

/**
 * Keeps the news page's links inside its WebView; links to other schemes (app links) are dropped.
 */
public class NewsWebViewClient extends WebViewClient {
    public final WebActivity activity;

    public NewsWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
        }
        return true;
    }
}
