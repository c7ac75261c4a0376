package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The video list's ad runs the same start-up as the scratch-card list's.
 */
public class VideoListAdRunnable extends LuckCardAdRunnable {
    public VideoListAdRunnable(View mainView, Context context) {
        super(mainView, context);
    }
}
