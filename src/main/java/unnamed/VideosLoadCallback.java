/*
 * Applies the result of one video stream load to VideosFragment. loadMore, fixed at construction,
 * decides whether a success appends to or replaces the current list, and whether a failure marks
 * the adapter's load-more as failed. Both paths hide the loading view and stop a running
 * pull-to-refresh before touching the adapter.
 */
package unnamed;

import android.view.View;

import com.melrilin.punch.news.fragment.VideosFragment;

import java.util.List;

public class VideosLoadCallback implements UnionApi.StreamCallback {
    public final VideosFragment fragment;
    public final boolean loadMore;

    public VideosLoadCallback(VideosFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailure(int stamp, String message) {
        if (VideosFragment.getLoadingView(fragment).getVisibility() == View.VISIBLE) {
            VideosFragment.getLoadingView(fragment).setVisibility(View.GONE);
        }
        // A failed first load or refresh leaves the adapter's load-more state as it was; only a
        // failed page load reports loadMoreFail.
        if (loadMore) {
            VideosFragment.getAdapter(fragment).loadMoreFail();
        }
        if (VideosFragment.getRefreshLayout(fragment).isRefreshing()) {
            VideosFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The toast is skipped once the fragment has no activity, e.g. after it has been detached.
        if (fragment.getActivity() != null){
            ToastUtil.show(message);
        }
    }

    @Override
    public void onSuccess(List<VideoListData.VideoInfo> list, boolean hasMore) {
        if (VideosFragment.getLoadingView(fragment).getVisibility() == View.VISIBLE) {
            VideosFragment.getLoadingView(fragment).setVisibility(View.GONE);
        }
        if (loadMore) {
            VideosFragment.addVideos(fragment, list);
        } else {
            // Replacing clears first, so a reload of 20 items over an existing 40 leaves 20, not
            // 60.
            VideosFragment.getVideoList(fragment).clear();
            VideosFragment.addVideos(fragment, list);
        }

        if (VideosFragment.getRefreshLayout(fragment).isRefreshing()) {
            // 如果是刷新要设置成 false
            VideosFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The grid asks for the next page only while the answer says there is one.
        if (hasMore) {
            VideosFragment.getAdapter(fragment).loadMoreComplete();
        } else {
            VideosFragment.getAdapter(fragment).loadMoreEnd();
        }
        // A full notify after either branch redraws both cleared and appended rows.
        VideosFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
