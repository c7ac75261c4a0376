/*
 * Shows one page of the video stream, each page with its own ExoPlayer. onCreateView shows the
 * title and cover, builds a looping player and asks the union feed for the video's address. When
 * the address arrives, the player is prepared and plays only if the page is visible.
 * setUserVisibleHint, onResume and onPause all gate playback through the visible flag.
 * onDestroyView releases the player and sets it to null, and the pending callback checks for that
 * null. Static accessors let outside code read the item and cover, and read or set readyTime.
 */
package com.melrilin.punch.news.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melrilin.punch.app.R;

import com.bumptech.glide.Glide;
import unnamed.ToastUtil;
import unnamed.UnionApi;
import unnamed.VideoListData.VideoInfo;
import unnamed.VideoPlayerListener;
import unnamed.VideoUrlResponse;

/**
 * One video of the stream: its cover until the player is ready, then the video, which plays while
 * its page is the one shown. The playable address is asked of the union feed.
 */
public class VideoPlayFragment extends Fragment {
    /** The video the stream opened on. */
    public static VideoInfo currentVideo;

    /** The page's video and, once known, its playable address. */
    public static class VideoItem {
        public VideoInfo info;
        /**
         * Null until fetchVideoUrl succeeds.
         */
        public String url;

        public VideoItem(VideoInfo info) {
            this.info = info;
        }
    }

    /**
     * Final, but its info is replaced in onCreate from the arguments, which a recreated page
     * carries while its constructor saw null.
     */
    private final VideoItem videoItem;
    private ImageView coverView;
    /**
     * Null before onCreateView and after onDestroyView. Every use after the view exists must allow
     * for that.
     */
    public SimpleExoPlayer player;
    /**
     * Long.MAX_VALUE means no time has been set yet. It changes only through setReadyTime.
     */
    private long readyTime = Long.MAX_VALUE;
    /**
     * Kept so that an address arriving later, or onResume, starts playback only on the shown page.
     */
    private boolean visible;

    /** For the fragment manager, which makes the page again from its arguments. */
    public VideoPlayFragment() {
        this(null);
    }

    public VideoPlayFragment(VideoInfo info) {
        videoItem = new VideoItem(info);
        Bundle args = new Bundle();
        // VideoInfo must be Serializable to be put in the Bundle.
        args.putSerializable("video", info);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoItem.info = (VideoInfo) requireArguments().getSerializable("video");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_video_play_layout, container, false);
        coverView = view.findViewById(R.id.video_play_cover_iv);
        ((TextView) view.findViewById(R.id.video_play_title_tv)).setText(videoItem.info.title);
        // The cover is loaded at once so something shows before the player is ready.
        Glide.with(coverView).load(videoItem.info.cover_image).into(coverView);
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        player.addListener(new VideoPlayerListener(this));
        // REPEAT_MODE_ONE loops the single video instead of stopping at its end.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        ((PlayerView) view.findViewById(R.id.video_play_player_view)).setPlayer(player);
        UnionApi.fetchVideoUrl(getContext(), videoItem.info.video_id, new UnionApi.VideoUrlCallback() {
            @Override
            public void onSuccess(VideoUrlResponse.Data data) {
                // A null player means the view was destroyed before the address came back.
                // Returning here avoids using a released player.
                if (player == null) {
                    return;
                }
                videoItem.url = data.url;
                player.setMediaItem(MediaItem.fromUri(Uri.parse(data.url)));
                player.prepare();
                // The video starts only if this page is the visible one. Otherwise it waits until
                // setUserVisibleHint(true).
                player.setPlayWhenReady(visible);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() != null) {
                    ToastUtil.show(msg);
                }
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after onDestroyView, so the flag is always
        // stored and the player is touched only if it exists.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            // Set only when a page becomes visible. Hiding a page does not clear it.
            currentVideo = videoItem.info;
        }
        if (player != null) {
            player.setPlayWhenReady(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only for the visible page. Other pages stay paused.
        player.setPlayWhenReady(visible);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released and then set to null, so the address callback and setUserVisibleHint skip it
        // afterwards.
        player.release();
        player = null;
    }

    /** Moves the stream on to the next page. */
    public void goNext() {
        // Looks the pager up in the host activity by id. On the last page, ViewPager clamps the
        // index, so the page stays where it is.
        ViewPager pager = requireActivity().findViewById(R.id.video_play_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public static VideoItem getVideoItem(VideoPlayFragment fragment) {
        return fragment.videoItem;
    }

    public static ImageView getCoverView(VideoPlayFragment fragment) {
        return fragment.coverView;
    }

    public static long getReadyTime(VideoPlayFragment fragment) {
        return fragment.readyTime;
    }

    public static void setReadyTime(VideoPlayFragment fragment, long readyTime) {
        fragment.readyTime = readyTime;
    }
}
