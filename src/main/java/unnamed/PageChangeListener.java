/*
 * Each selection runs in a fixed order: the tab buttons, the activity's current tab, the timing
 * switch chosen by the selected fragment's type, and last the tip and welfare refreshes, which run
 * after the sp flags are written.
 */
package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.news.fragment.NewsFragment;
import com.melrilin.punch.news.fragment.VideosFragment;

import java.util.List;

/**
 * MainActivity's tab change: selects the tab's button, times the news and video tabs, marks a
 * clicked tab's tip as seen and shows or hides the welfare progress.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;
    public final List<Fragment> fragments;

    public PageChangeListener(MainActivity activity, List<Fragment> fragments) {
        this.activity = activity;
        this.fragments = fragments;
    }

    /**
     * Scroll progress and scroll state are ignored; only a settled selection acts.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        List<ImageView> buttons = MainActivity.getTabButtons(activity);
        // Button i is selected only when i equals position, so position 1 of three buttons selects
        // only the second.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        MainActivity.setCurrentTab(activity, position);
        // position indexes the fragments list, which needs an entry for every page.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof VideosFragment) {
            // Moving from one timed tab to the other ends the old timer before starting the new
            // one; any other tab ends both.
            MainActivity.endNewsTiming(activity);
            MainActivity.beginVideoTiming(activity);
            // The flag is written as true on every selection of the tab, not only the first.
            SpUtil.putBoolean("sp_click_video_tab", true);
        } else if (fragment instanceof NewsFragment) {
            MainActivity.endVideoTiming(activity);
            MainActivity.beginNewsTiming(activity);
            SpUtil.putBoolean("sp_click_news_tab", true);
        } else {
            MainActivity.endNewsTiming(activity);
            MainActivity.endVideoTiming(activity);
        }
        activity.refreshTabTips();
        MainActivity.refreshWelfareProgress(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
