/*
 * Shows a full-screen vertical pager of videos, with ad pages inserted between them. Callers fill
 * the static video list and start index through startVideoPlay before the activity starts, and
 * setupViewPager hands that list to the adapter. One ad is requested up front and held in
 * loadedAd; addAdPage places it at a pager position, refreshes the pager and requests the next
 * one. The adapter maps each position to an ad fragment or a video fragment and remembers the
 * visible video fragment, so an upward swipe can advance it. Coin dialogs and the red-packet guide
 * depend on a shared preference flag.
 */
package com.melrilin.punch.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.news.fragment.VideoPlayAdFragment;
import com.melrilin.punch.news.fragment.VideoPlayFragment;
import com.melrilin.punch.news.view.NewsCoinDialog;
import com.melrilin.punch.news.view.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AdManager.AdLoader;
import unnamed.AdManager.AdView;
import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.CloudPolicyManager;
import unnamed.SpUtil;
import unnamed.VideoPageChangeListener;
import unnamed.VideoListData.VideoInfo;

public class VideoPlayActivity extends _BaseActivity implements CancelAdapt {

    /**
     * Static so startVideoPlay can fill it before the activity exists; the adapter is given this
     * same list object, so a later launch clearing it also changes what an open pager reads.
     */
    private static final List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Used as a pager position in setupViewPager, before any ad page exists, so there it equals
     * the video index.
     */
    private static int initialPosition = 0;

    private VerticalViewPager viewPager;
    private VideoPagerAdapter pagerAdapter;
    private ImageView closeButton;

    /**
     * Set by setPrimaryItem and null while an ad page is showing, in which case the swipe-up
     * shortcut falls through to normal dispatch.
     */
    private VideoPlayFragment currentFragment;

    private LottieAnimationView nextGuideLottie;
    private LottieAnimationView redPacketLottie;

    private AdLoader adLoader;
    /**
     * Holds at most one ready ad that has not been placed yet; addAdPage clears it once the ad is
     * used.
     */
    private AdView loadedAd;

    /**
     * Reported as play_count when the activity is destroyed.
     */
    public int playCount = 0;

    private boolean pageScrolled = false;
    private float downY = 0;
    private float downX = 0;
    private class VideoPagerAdapter extends FragmentStatePagerAdapter {

        private List<VideoInfo> videos = new ArrayList<>();
        /**
         * Keys are absolute pager positions, not video indices, and each entry adds one page to
         * getCount.
         */
        private final SparseArray<AdView> adViews = new SparseArray<>();

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Pages are videos plus placed ads, e.g. 10 videos and 2 ads give 12 pages.
            int count = videos == null ? 0 : videos.size();
            count += adViews == null ? 0 : adViews.size();
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            if (adViews.get(position) != null) {
                return new VideoPlayAdFragment(adViews.get(position));
            }
            // Turns a pager position into a video index by subtracting the ads placed before it;
            // with ads at 3 and 6, position 7 gives index 5.
            int index = position;
            for (int i = 0; i < position; ++i) {
                if (adViews.get(i) != null) {
                    index--;
                }
            }
            VideoInfo video = videos.get(index);
            return new VideoPlayFragment(video);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt on notifyDataSetChanged, which is needed because inserting an
            // ad shifts which video sits at each later position.
            return PagerAdapter.POSITION_NONE;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            // Drop the saved fragment states so pages are rebuilt on restore
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Any non-video page clears currentFragment, so goNext is only called on a video.
            if (object instanceof VideoPlayFragment) {
                currentFragment = (VideoPlayFragment) object;
            } else {
                currentFragment = null;
            }
            super.setPrimaryItem(container, position, object);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // An upward swipe on release moves to the next video
                float deltaY = event.getRawY() - downY;
                // Only a release that moved up more than 60 raw pixels and drifted under 200
                // sideways counts; down at y=900 and up at y=800 gives deltaY -100, which
                // qualifies. Returning true keeps the pager from also handling this up event.
                if ((deltaY < 0) && Math.abs(event.getRawY() - downY) > 60.0f && Math.abs(event.getRawX() - downX) < 200) {
                    if (currentFragment != null) {
                        currentFragment.goNext();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.act_video_play_layout);

        closeButton = findViewById(R.id.video_play_close);

        viewPager = findViewById(R.id.video_play_pager);

        nextGuideLottie = findViewById(R.id.video_play_next_guide_lottery);

        redPacketLottie = findViewById(R.id.video_redpacket_lottie);

        closeButton.setOnClickListener((v) -> {
            finish();
        });

        redPacketLottie.setOnClickListener((v)->{
            showRedPacketDialog();
        });

        // The dialog shows on entry only when the flag is set, and the flag is cleared so it
        // appears once.
        showCoinDialogIfNeeded();

        setupViewPager();
        loadAd();

        // The swipe guide plays while this preference is unset or false.
        if (!SpUtil.getBoolean("video_play_next_guide", false)) {
            nextGuideLottie.setVisibility(View.VISIBLE);
            nextGuideLottie.playAnimation();
        }

    }

    private void showRedPacketGuide() {
        if (SpUtil.getBoolean("news_extra_redpacket", false)) {
            // Only starts when hidden, so repeated calls don't restart the animation.
            if (redPacketLottie.getVisibility() == View.GONE) {
                redPacketLottie.playAnimation();
                redPacketLottie.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadAd() {
        String zdPlacementId = AppConfig.getPlacementId();
        adLoader = AdManager.getInstance().requestAd(this, zdPlacementId, null, AdLayoutFactory.createVideoPlayAd(this, zdPlacementId), 3);
        // Each loaded ad replaces whatever is held, so only the latest one is kept for addAdPage.
        adLoader.setListener((ad) -> {
            loadedAd = ad;
        });
    }

    public static void showRedPacketGuideOf(VideoPlayActivity activity) {
        activity.showRedPacketGuide();
    }

    /** Puts the loaded ad on the page at position, once, and loads the next one. */
    public static void addAdPage(VideoPlayActivity activity, int position) {
        // Does nothing if no ad is ready or the position already holds one, so a position never
        // gets two ads and a missed call waits for a later one.
        if (activity.loadedAd == null || activity.pagerAdapter.adViews.get(position) != null) {
            return;
        }
        activity.pagerAdapter.adViews.put(position, activity.loadedAd);
        activity.loadedAd = null;
        activity.pagerAdapter.notifyDataSetChanged();
        // Starts the next request right away so an ad may be ready for the following position.
        activity.loadAd();
    }

    private void showRedPacketDialog() {
        NewsCoinDialog coinDialog = new NewsCoinDialog(this);
        coinDialog.setActivity(this);
        coinDialog.setCoinRule(AppConfig.getCoinRule());
        coinDialog.setAdEnabled(AdUnits.adSource.isEnabled());
        coinDialog.show();
        // Hides the guide and clears the flag, so neither the guide nor the entry dialog returns
        // until the flag is set again.
        redPacketLottie.cancelAnimation();
        redPacketLottie.setVisibility(View.GONE);
        SpUtil.putBoolean("news_extra_redpacket", false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // The caller launched with request code 1001 and receives result code 1002.
        setResult(1002);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(1002);
        Map<String, String> params = new HashMap<>();
        params.put("play_count", playCount + "");
        AnalyticsManager.getInstance().trackEvent("video_stream_close", params);
    }

    public static void startVideoPlay(Fragment fragment, List<VideoInfo> videos, int position) {
        videoList.clear();
        videoList.addAll(videos);
        initialPosition = position;
        Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
        fragment.startActivityForResult(intent, 1001);

        // Assigned after startActivityForResult, which still comes before the new activity's
        // onCreate because the launch is asynchronous.
        VideoPlayFragment.currentVideo = videos.get(position);
    }

    private void showCoinDialogIfNeeded() {
        if (SpUtil.getBoolean("news_extra_redpacket", false)) {
            NewsCoinDialog coinDialog = new NewsCoinDialog(this);
            coinDialog.setActivity(this);
            coinDialog.setCoinRule(AppConfig.getCoinRule());
            coinDialog.setAdEnabled(AdUnits.adSource.isEnabled());
            coinDialog.show();
            SpUtil.putBoolean("news_extra_redpacket", false);
        }
    }

    private void setupViewPager() {
        // Passed on to the page change listener, which receives this activity as well.
        int thirdAdPosition = CloudPolicyManager.getInstance().getZxThirdLimit();
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());
        pagerAdapter.videos = videoList;
        viewPager.addOnPageChangeListener(new VideoPageChangeListener(this, thirdAdPosition));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPosition);
        // Keeps two pages on each side alive, so nearby video fragments are not rebuilt on every
        // swipe.
        viewPager.setOffscreenPageLimit(2);

    }
}
