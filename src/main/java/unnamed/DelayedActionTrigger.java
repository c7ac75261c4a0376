/*
 * When the host's delayed action fires, loads the stored page index and size from
 * DownloadEventSource using the app-wide context, unless the host reports that a load is already
 * in progress.
 */
package unnamed;

import android.content.Context;

public class DelayedActionTrigger implements DelayedActionHost.ActionListener {

    public final DelayedActionHost owner;
    public final int pageIndex;
    public final int pageSize;

    public DelayedActionTrigger(DelayedActionHost delayedActionHost, int pageIndex, int pageSize) {
        owner = delayedActionHost;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void onTrigger() {
        LoadingState state = DelayedActionHost.getLoadingState(this.owner);
        // Returning here keeps a second load from starting while one is still running.
        if (state.isLoading()) {
            return;
        }
        Context context = AppContextHolder.getContext();
        DownloadEventSource.getInstance().load(context, pageIndex, pageSize);
    }
}
