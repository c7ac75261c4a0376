/*
 * Chrome client tied to a CommonWebActivity. Its title callback only passes through to the default
 * behaviour, so this class does nothing with the received title.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melrilin.punch.app.activity.CommonWebActivity;

public class CommonWebChromeClient extends WebChromeClient {
    public final CommonWebActivity activity;

    public CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String s) {
        super.onReceivedTitle(view, s);
    }
}
