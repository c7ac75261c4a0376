// Stand-in for the privacy-policy module's policy page: it shows the agreement text that ships with
// the app (assets user_privacy.html, user_service.html) for the Tag ordinal it is given. The extra's
// name is hidden in the app, so the page reads the one int extra it is started with.
package privacy.web.page;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.nefarian.privacy.policy.Tag;

public class PolicyActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tag = Tag.PRIVACY_POLICY.ordinal();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                tag = extras.getInt(key, tag);
            }
        }
        webView = new WebView(this);
        webView.loadUrl(tag == Tag.USER_AGREEMENT.ordinal()
                ? "file:///android_asset/user_service.html"
                : "file:///android_asset/user_privacy.html");
        setContentView(webView);
    }
}
