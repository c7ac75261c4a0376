package unnamed;

import com.melrilin.punch.app.acts.bubble.BubbleActivity;

/**
 * The bubble game's page client under its other name.
 */
public class BubblePageClient extends BubbleWebViewClient {
    public BubblePageClient(BubbleActivity activity) {
        super(activity);
    }
}
