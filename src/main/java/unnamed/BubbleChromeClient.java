package unnamed;

import android.webkit.WebChromeClient;

import com.melrilin.punch.app.acts.bubble.BubbleActivity;

/**
 * The bubble game's WebChromeClient (the page's dialogs and title go through the default one).
 */
public class BubbleChromeClient extends WebChromeClient {
    public final BubbleActivity activity;

    public BubbleChromeClient(BubbleActivity activity) {
        this.activity = activity;
    }
}
