package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.melrilin.punch.news.fragment.VideoPlayFragment;

public class VideoPlayerListener implements Player.EventListener {

    public final VideoPlayFragment owner;

    public VideoPlayerListener(VideoPlayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "]" + playWhenReady + " playbackState:" + playbackState);
        if(playbackState == Player.STATE_READY) {
            // 延迟隐藏封面
            ThreadHelper.getInstance().postDelayed(() -> {
                DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "] 隐藏封面");
                VideoPlayFragment.getCoverView(owner).setVisibility(View.GONE);
            }, 600L);
            VideoPlayFragment.setReadyTime(owner, Math.min(VideoPlayFragment.getReadyTime(owner), System.currentTimeMillis()));
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

        DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "] 出错:" + error.type);
        //TYPE_SOURCE:0
        if(error.type == ExoPlaybackException.TYPE_SOURCE) {
            DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "] 出错类型=>TYPE_SOURCE\n" + error.getSourceException());
        }
        //TYPE_RENDERER:1
        if(error.type == ExoPlaybackException.TYPE_RENDERER) {
            DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "] 出错类型=>TYPE_RENDERER\n" + error.getRendererException());
        }
        //TYPE_UNEXPECTED:2
        if(error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
            DebugLog.log("ZX-VIDEO:[" + VideoPlayFragment.getVideoItem(owner).info.id + "] 出错类型=>TYPE_UNEXPECTED\n" + error.getUnexpectedException());
        }
    }
}
