/*
 * Routes download events to a DownloadCallback, choosing the callback method by action code and
 * passing along only the values that method takes. test and getString forward unchanged.
 */
package unnamed;

import com.ss.android.socialbase.downloader.g.c;

public class DownloadListenerAdapter implements DownloadEventListener2 {

    public final DownloadEventSource eventHandler;

    public final DownloadCallback callback;

    public DownloadListenerAdapter(DownloadEventSource eventHandler, DownloadCallback callback) {
        this.eventHandler = eventHandler;
        this.callback = callback;
    }

    @Override
    public boolean test(boolean value) {
        return callback.test(value);
    }

    @Override
    public String getString() {
        return callback.getString();
    }

    @Override
    public void onEvent(int action, c downloadInfo, String str, String extraRef) {
        // Actions 1, 3, 5, 6 and 7 read ub() and L() from the info; 8 reads d(); 9 passes the
        // context from Utils instead of the info; 10 hands over the whole info; any other action
        // is ignored.
        switch (action) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
                callback.onEvent(action, str, downloadInfo.ub(), downloadInfo.L());
                return;
            case 8:
                callback.onEventById(action, downloadInfo.d(), str, extraRef);
                return;
            case 9:
                callback.onContextEvent(Utils.getContext(), str);
                return;
            case 10:
                callback.onDownloadInfo(downloadInfo);
                return;
            default:
                return;
        }
    }
}
