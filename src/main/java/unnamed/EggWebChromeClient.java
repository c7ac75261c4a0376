package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;

/**
 * The egg page's load progress in the bar above it; the bar hides when done.
 */
public class EggWebChromeClient extends WebChromeClient {
    public final BreakEggActivity activity;

    public EggWebChromeClient(BreakEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressView != null) {
            activity.progressView.setProgress(newProgress);
            activity.progressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
