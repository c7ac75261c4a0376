package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melrilin.punch.news.activity.VideoPlayActivity;

/**
 * VideoPlayActivity's page change: counts the pages played, shows the red-packet guide when one is
 * due, and after every adInterval pages puts the loaded feed ad on the next page.
 */
public class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VideoPlayActivity activity;
    public final int adInterval;

    public VideoPageChangeListener(VideoPlayActivity activity, int adInterval) {
        this.activity = activity;
        this.adInterval = adInterval;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.playCount++;
        SpUtil.putBoolean("video_play_next_guide", true);
        VideoPlayActivity.showRedPacketGuideOf(activity);
        if (adInterval > 0 && activity.playCount % adInterval == 0) {
            VideoPlayActivity.addAdPage(activity, position + 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
