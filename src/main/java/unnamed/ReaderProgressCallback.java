package unnamed;

import com.melrilin.punch.app.activity.MainActivity;

/**
 * Follows the reading progress that MainActivity's welfare float shows.
 */
public class ReaderProgressCallback implements ReaderManager.ProgressListener {
    public final MainActivity activity;

    public ReaderProgressCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        DebugLog.log("ZX-PROGRESS " + progress + "%");
    }
}
