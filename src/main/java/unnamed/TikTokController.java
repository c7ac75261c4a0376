package unnamed;

import android.content.Context;

/**
 * The app's privacy controller that the TikTok (Pangle) network is configured with. No TikTok
 * adapter is in the project, so nothing asks it anything; it holds the screen that made it.
 */
public class TikTokController {
    public final Context context;

    public TikTokController(Context context) {
        this.context = context;
    }
}
