package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;

/**
 * The egg page loaded: the day's eggs are reset if due, handed to the page, and the ads load.
 */
public class EggWebViewClient extends WebViewClient {
    public final BreakEggActivity activity;

    public EggWebViewClient(BreakEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BreakEggActivity.resetDailyEggInfoFor(activity);
        activity.updateEggList();
        BreakEggActivity.showEggAdFor(activity);
    }
}
