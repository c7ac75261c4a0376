/*
 * Shows the union feed's video category in a two-column grid. A first load runs on creation,
 * pull-to-refresh loads with loadMore false, and reaching the end loads with true. Each load
 * passes the fragment and that flag to VideosLoadCallback. That callback handles the result
 * through the static accessors for the loading view, refresh layout, adapter and list. The request
 * itself carries only the category. A click hands the whole list and the clicked position to the
 * play activity.
 */
package com.melrilin.punch.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.melrilin.punch.news.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.UnionApi;
import unnamed.VideoListData.VideoInfo;
import unnamed.VideosLoadCallback;

/**
 * The videos tab: a grid of the union feed's videos, refreshed by pulling down and extended page by
 * page at its end. A video opens the video stream at its position.
 */
public class VideosFragment extends _BaseFragment {
    private static final String CATEGORY = "video";

    private View loadingView;
    private SwipeRefreshLayout refreshLayout;
    private VideosAdapter adapter;
    /**
     * Final and shared with the adapter, so addVideos shows up in the grid once the adapter is
     * notified.
     */
    private final List<VideoInfo> videoList = new ArrayList<>();

    public static class VideosAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
        public VideosAdapter(List<VideoInfo> data) {
            super(R.layout.item_video_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            helper.setText(R.id.video_item_title_tv, item.title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_videos_layout, container, false);
        loadingView = view.findViewById(R.id.videos_loading_view);
        refreshLayout = view.findViewById(R.id.videos_refresh_layout);
        // false marks a refresh rather than a next page, and the callback acts on that flag.
        refreshLayout.setOnRefreshListener(() -> loadVideos(false));
        RecyclerView recyclerView = view.findViewById(R.id.videos_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VideosAdapter(videoList);
        adapter.setOnItemClickListener((a, v, position) -> VideoPlayActivity.startVideoPlay(this, videoList, position));
        // The adapter calls this when the grid is scrolled to its end, passing true for a next
        // page.
        adapter.setOnLoadMoreListener(() -> loadVideos(true), recyclerView);
        recyclerView.setAdapter(adapter);
        loadVideos(false);
        return view;
    }

    /** A grid that could not load (as before the user was made) loads when the tab is shown. */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only when nothing is shown yet, so switching tabs keeps an existing grid.
        if (videoList.isEmpty()) {
            loadVideos(false);
        }
    }

    private void loadVideos(boolean loadMore) {
        // The loadMore flag goes only to the callback, so how the result is merged or replaced is
        // decided there.
        UnionApi.fetchVideoStream(getContext(), CATEGORY, new VideosLoadCallback(this, loadMore));
    }

    public static View getLoadingView(VideosFragment fragment) {
        return fragment.loadingView;
    }

    public static VideosAdapter getAdapter(VideosFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(VideosFragment fragment) {
        return fragment.refreshLayout;
    }

    public static void addVideos(VideosFragment fragment, List<VideoInfo> videos) {
        // Appends without notifying the adapter, so the caller must notify it for the new videos
        // to appear.
        fragment.videoList.addAll(videos);
    }

    public static List<VideoInfo> getVideoList(VideosFragment fragment) {
        return fragment.videoList;
    }
}
