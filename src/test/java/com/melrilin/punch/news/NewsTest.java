/*
 * Exercises the news and videos tabs, the article page and the video stream against a local feed
 * server and API server, both started on free ports with their base URLs passed through system
 * properties. setUp then nulls the ApiClient, DaoManager and CoinManager instance fields and waits
 * for a daily-award request to succeed before any test runs. Network answers arrive on other
 * threads, so tests poll with await, which sleeps and drains the main looper, while idle only
 * advances looper time. Fragments are hosted in bare FragmentActivity instances, and lists are
 * measured and laid out by hand so their rows get view holders.
 */
package com.melrilin.punch.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.melrilin.punch.news.activity.VideoPlayActivity;
import com.melrilin.punch.news.activity.WebActivity;
import com.melrilin.punch.news.citypicker.CityPickerDialogFragment;
import com.melrilin.punch.news.fragment.NewsFragment;
import com.melrilin.punch.news.fragment.VideoPlayAdFragment;
import com.melrilin.punch.news.fragment.VideoPlayFragment;
import com.melrilin.punch.news.fragment.VideosFragment;
import com.melrilin.punch.news.view.NewsCoinDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import union.FeedServer;
import unnamed.AdUnits;
import unnamed.AdViewHolder;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.CoinDoubleDialog;
import unnamed.CoinManager;
import unnamed.DaoManager;
import unnamed.ReaderManager;
import unnamed.ApiCallback;
import unnamed.RewardVideoHelper;
import unnamed.SpUtil;
import unnamed.UnionApi;
import unnamed.UserManager;
import unnamed.VideoListData.VideoInfo;

/**
 * The news and videos tabs, the news page and the video stream against the union feed stand-in
 * (and the backend stand-in for the rewards).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Collects the reports the article page sends, each as a map of its fields.
     */
    FeedServer feed;
    ApiServer api;
    String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back to build the base
        // URL.
        feed = FeedServer.start(0);
        base = "http://127.0.0.1:" + feed.server.getAddress().getPort() + "/";
        System.setProperty(UnionApi.BASE_SETTING, base);
        api = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + api.server.getAddress().getPort() + "/");
        // Nulled after the base URLs are set, so no instance left by an earlier test carries into
        // this one.
        ApiClient.instance = null;
        DaoManager.instance = null;
        CoinManager.instance = null;
        boolean[] loggedIn = {false};
        // Only the success callback matters here: it marks the point from which the API has
        // answered. A failure leaves the flag false and setUp fails with "timed out".
        CoinDoubleDialog.requestDailyAward(null, 0, 0L, false, new ApiCallback<Object>() {
            public void onSuccess(Object result) {
                loggedIn[0] = true;
            }

            public void onFailure(int code, String msg) {
            }
        });
        await(() -> loggedIn[0]);
    }

    @After
    public void tearDown() {
        feed.stop();
        api.stop();
        System.clearProperty("cloudmatch.config");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds of real time; each round drains the main
        // looper so callbacks posted from worker threads run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with "timed out" instead of letting
        // the test go on.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle(long millis) {
        // Runs tasks due within the span without waiting in real time; idle(0) runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact 1080×1920 layout makes the RecyclerView create and bind holders for the rows
        // that fit; findViewHolderForAdapterPosition returns null for rows without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // The list is laid out again before each lookup so rows loaded since the last layout have
        // holders.
        return ((TextView) list(list, list.getId()).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabListsCategoryReloadsLocalChannelForChosenCityAndOpensItem() throws Exception {
        // Saved before the fragment is built, so the picker shows it first at position 0.
        SpUtil.putString("sp_history_city", "北京");
        NewsFragment fragment = new NewsFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView news = fragment.getView().findViewById(R.id.news_recycler);
        await(() -> news.getAdapter().getItemCount() == 2);
        assertEquals("Morning walk routes opened along the river", text(news, 0, R.id.news_item_title_tv));

        View categories = fragment.getView().findViewById(R.id.news_category_layout);
        // Category tabs are found by tag, and selecting one reloads the list with that category's
        // items.
        categories.findViewWithTag("news_hot").performClick();
        await(() -> news.getAdapter().getItemCount() == 1);
        assertEquals("Spring festival travel rush begins", text(news, 0, R.id.news_item_title_tv));
        assertTrue(categories.findViewWithTag("news_hot").isSelected());

        NewsFragment.getCityView(fragment).performClick();
        // Runs the posted work that adds the picker under the "city_picker" tag.
        idle(0);
        CityPickerDialogFragment picker = (CityPickerDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("city_picker");
        RecyclerView cities = list(picker.getView(), R.id.city_recycler);
        assertEquals("北京", text(cities, 0, R.id.city_name_tv));
        // Position 2 is Shanghai; picking it switches to the local category, reloads and stores
        // the city.
        cities.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Both count and title are polled, since the old one-item list already matches the count
        // alone.
        await(() -> news.getAdapter().getItemCount() == 1 && "Shanghai: riverside park reopens".equals(text(news, 0, R.id.news_item_title_tv)));
        assertEquals("上海", NewsFragment.getCityView(fragment).getText().toString());
        assertEquals("上海", SpUtil.getString("sp_history_city", ""));
        assertTrue(categories.findViewWithTag("news_local").isSelected());

        list(news, R.id.news_recycler).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The item's article address is passed in the "web_url" extra.
        assertEquals(base + "article/l2", opened.getStringExtra("web_url"));
    }

    @Test
    public void newsPageFillsReadingProgressOnTouchRequestsRewardOnceAndReportsReadTimeAndDepth() throws Exception {
        _BaseFragment fragment = new _BaseFragment();
        FragmentActivity host = host(fragment);
        // The recorded start intent is used to build the page, so it receives the same extras.
        WebActivity.startWebPage(host, base + "article/a1", "news_type", fragment, "a1", base + "article/a1", 1013);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity page = controller.get();

        // The float that MainActivity puts up for the news tab, with its reward as the callback.
        ReaderManager.getInstance().createProgressView();
        AdViewHolder progressView = ReaderManager.getInstance().getProgressView();
        int[] rewards = {0};
        progressView.setProgressCallBack(() -> rewards[0]++);
        progressView.startProgress(100);
        // Half the full duration fills the float to 50, and it is then stopped so the touch below
        // has to resume it.
        idle(AdViewHolder.FULL_MILLIS / 2);
        progressView.stopProgress();
        View web = ((android.view.ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP on the page's web view resumes the stopped float.
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(progressView.running);
        assertEquals(50, AdViewHolder.progress);
        // A full duration is more than the half left; progress stops at 100.
        idle(AdViewHolder.FULL_MILLIS);
        assertEquals(100, AdViewHolder.progress);
        // A second touch after completion must not pay again: the callback count stays 1.
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(AdViewHolder.FULL_MILLIS);
        assertEquals(1, rewards[0]);

        page.finish();
        // Finishing the page sends two reports, one for read time and one for scroll depth.
        await(() -> feed.reports.size() == 2);
        // The two reports travel on their own requests, so they may arrive in either order.
        Map<String, String> duration = report(feed, "read_duration");
        assertEquals("a1", duration.get("group_id"));
        // Only the group id and a non-negative value are checked, since the read time depends on
        // the run.
        assertTrue(Long.parseLong(duration.get("value")) >= 0);
        assertEquals(base + "article/a1", report(feed, "scroll_depth").get("url"));
    }

    private static Map<String, String> report(FeedServer feed, String event) {
        // findFirst().get() throws if no report of that event arrived.
        return feed.reports.stream().filter(r -> event.equals(r.get("event"))).findFirst().get();
    }

    @Test
    public void videosTabLoadsPagesAndOpensStreamAtItem() throws Exception {
        VideosFragment fragment = new VideosFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView videos = fragment.getView().findViewById(R.id.videos_recycler);
        await(() -> videos.getAdapter().getItemCount() == 2);
        // The loading view is hidden once the first page of two items is shown.
        assertEquals(View.GONE, VideosFragment.getLoadingView(fragment).getVisibility());
        // Laying out binds the last row, which asks for the next page and brings the count to 3.
        list(videos, R.id.videos_recycler);
        await(() -> videos.getAdapter().getItemCount() == 3);
        assertEquals("How to fold a paper crane", VideosFragment.getVideoList(fragment).get(2).title);
        // The last page said there are no more: binding its last item again asks for none.
        list(videos, R.id.videos_recycler);
        // Idling, a real 300 ms sleep for any request on another thread, then idling again gives a
        // page request time to land before the count is checked.
        idle(0);
        Thread.sleep(300);
        idle(0);
        assertEquals(3, videos.getAdapter().getItemCount());

        list(videos, R.id.videos_recycler).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        // The clicked position 1 sets the static current video to vid2.
        assertEquals("vid2", VideoPlayFragment.currentVideo.video_id);
    }

    @Test
    public void videoStreamPlaysItemSwipesOnShowsAdPageRedPacketRewardAndReportsClose() throws Exception {
        File cloud = File.createTempFile("cloud", ".json");
        // The config file with a zx_policy setting is named before the stream is built; the test
        // then expects the pager's item 2 to be an ad page.
        Files.write(cloud.toPath(), "{\"zx_policy\":{\"thirdLimit\":1}}".getBytes());
        System.setProperty("cloudmatch.config", cloud.getPath());
        // Releases any helper held for the reward video unit before the stream is built.
        RewardVideoHelper.release(AdUnits.adSource.getRewardVideoAdId(), null);
        VideosFragment fragment = new VideosFragment();
        FragmentActivity host = host(fragment);
        await(() -> VideosFragment.getVideoList(fragment).size() == 2);
        // The stream is built from the intent the fragment recorded, so it gets the same list and
        // start index 0.
        VideoPlayActivity.startVideoPlay(fragment, VideosFragment.getVideoList(fragment), 0);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        VideoPlayActivity stream = controller.get();
        ViewPager pager = stream.findViewById(R.id.video_play_pager);
        VideoPlayFragment first = (VideoPlayFragment) stream.getSupportFragmentManager().getFragments().get(0);
        await(() -> first.player.getCurrentMediaItem() != null);
        assertEquals(Uri.parse(base + "media/vid1"), first.player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(first.player.getPlayWhenReady());
        idle(300);

        // Set before the swipe so the red packet is shown on the next item.
        SpUtil.putBoolean("news_extra_redpacket", true);
        long now = SystemClock.uptimeMillis();
        // An upward drag of 500 px in 100 ms moves the pager from item 0 to item 1 and counts one
        // play.
        stream.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        stream.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 1000, 0));
        idle(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, stream.playCount);
        // instantiateItem returns the page the adapter holds for index 2.
        Object adPage = pager.getAdapter().instantiateItem(pager, 2);
        assertTrue(adPage instanceof VideoPlayAdFragment);

        View redPacket = stream.findViewById(R.id.video_redpacket_lottie);
        assertEquals(View.VISIBLE, redPacket.getVisibility());
        int coins = UserManager.getCoins();
        redPacket.performClick();
        idle(300);
        // Called directly: butterknife's click debounce may still be off from an earlier test class.
        NewsCoinDialog dialog = (NewsCoinDialog) ShadowDialog.getLatestDialog();
        dialog.viewClick(dialog.findViewById(R.id.news_coin_open_tv));
        // Twenty seconds of looper time let the reward flow run before polling for the extra-times
        // counter.
        idle(20000);
        await(() -> SpUtil.getInt("sp_news_extra_times", 0) == 1);
        assertTrue(UserManager.getCoins() > coins);
        // A paid red packet clears its flag, so it is not offered again.
        assertTrue(!SpUtil.getBoolean("news_extra_redpacket", false));

        // Clearing the log keeps earlier events from matching the close-event check below.
        ShadowLog.clear();
        stream.findViewById(R.id.video_play_close).performClick();
        // Closing sets result code 1002; the close event with one play is checked after destroy.
        assertEquals(1002, shadowOf(stream).getResultCode());
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("PageEventTracker").stream().anyMatch(l -> l.msg.equals("video_stream_close {play_count=1}")));
    }

    @Test
    public void videoStreamPausesWithItsScreenAndIsBuiltAgainWhenRecreated() throws Exception {
        VideosFragment fragment = new VideosFragment();
        FragmentActivity host = host(fragment);
        await(() -> VideosFragment.getVideoList(fragment).size() == 2);
        VideoPlayActivity.startVideoPlay(fragment, VideosFragment.getVideoList(fragment), 1);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ViewPager shownPager = controller.get().findViewById(R.id.video_play_pager);
        // Index 1 is the start position, so instantiateItem returns the page already shown.
        VideoPlayFragment shown = (VideoPlayFragment) shownPager.getAdapter().instantiateItem(shownPager, 1);
        await(() -> shown.player.getCurrentMediaItem() != null);
        // Pausing the activity clears the player's playWhenReady and resuming sets it again.
        controller.pause();
        assertFalse(shown.player.getPlayWhenReady());
        controller.resume();
        assertTrue(shown.player.getPlayWhenReady());
        controller.pause().stop();
        // recreate builds a new activity and pager; its current page must play vid2 again, the
        // video at start index 1.
        controller.recreate();
        ViewPager pager = controller.get().findViewById(R.id.video_play_pager);
        VideoPlayFragment page = (VideoPlayFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        await(() -> page.player.getCurrentMediaItem() != null);
        assertEquals(Uri.parse(base + "media/vid2"), page.player.getCurrentMediaItem().playbackProperties.uri);
    }
}
