/*
 * Hosts the app's main tabbed screen. onCreate handles an exit request, binds views, registers
 * with EventBus and builds three or five ViewPager pages depending on the cloud news switch. It
 * then starts a chain of startup dialogs (the welfare dialog or message tip, then the tiger guide
 * or the activity guide), requests the daily award or syncs the user, and sets the tab tips. Time
 * spent on the news and video tabs is measured by start/stop pairs, paused and resumed on app
 * background and foreground events, and reported to analytics. A welfare progress view on those
 * tabs requests news coins, and static accessors let helper classes read and change this state.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.base.ActsGuideDialog;
import com.melrilin.punch.app.acts.base.ActsGuideDialogOld;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerGuideDialog;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.fragment.MineFragment;
import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.TipMessageDialog;
import com.melrilin.punch.news.fragment.NewsFragment;
import com.melrilin.punch.news.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.AdViewHolder;
import unnamed.AbTestManager;
import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import unnamed.ApiClient;
import unnamed.CloudPolicyManager;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.CoinManager;
import unnamed.DailyAwardCallback;
import unnamed.DateUtil;
import unnamed.DebugLog;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsonUtil;
import unnamed.LoginHelper;
import unnamed.MessageTipEntity;
import unnamed.NewsAwardCallback;
import unnamed.PageChangeListener;
import unnamed.ReaderManager;
import unnamed.ReaderProgressCallback;
import unnamed.SpUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.UserInfoCallback;
import unnamed.UserManager;
import unnamed.WelfareDialogHost;

public class MainActivity extends _BaseActivity {

    /**
     * Set through setNeedRefresh. When it is set, onRestart reruns checkDailyAward once and then
     * clears it.
     */
    public boolean needRefresh = false;
    /**
     * Time of the last back press that showed the exit toast. onKeyDown uses it for its 2000 ms
     * double-press window.
     */
    public long lastBackPressTime = 0;

    public ViewPager mainViewPager;

    public TextView newsTipTv;

    public TextView videoTipTv;

    /**
     * Index of the selected page as read by updateWelfareProgress. It is changed through the
     * static setCurrentTab.
     */
    public int currentTab = 1;
    /**
     * Holds the tab buttons in page order. initTabs fills it with 3 or 5 entries, and
     * updateWelfareProgress treats a size of 5 as news being enabled.
     */
    public final ArrayList<ImageView> tabButtons = new ArrayList<>();

    public PunchFragment punchFragment;
    /**
     * Progress view shared through ReaderManager. It is fetched on the first showWelfareProgress
     * call and is null until then.
     */
    public AdViewHolder welfareProgress;
    /**
     * Set once showWelfareProgress has run. After that, tab changes only show, hide, restart or
     * stop the existing view.
     */
    public boolean progressShown = false;

    /**
     * Lets other code observe every touch on this screen without consuming it.
     */
    public interface TouchListener {
        void handleTouch(MotionEvent event);
    }

    public final List<TouchListener> touchListeners = new ArrayList<>();

    /**
     * Each tab has a start time, an end time and a flag saying whether it is being timed. The flag
     * stays set across background pauses, so resumeTiming can restart the clock.
     */
    public long newsStartTime = 0;
    public long newsEndTime = 0;
    public boolean newsTiming = false;

    public long videoStartTime = 0;
    public long videoEndTime = 0;
    public boolean videoTiming = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event before normal dispatch and cannot stop it. They must not add or
        // remove listeners from inside handleTouch, since the list is iterated directly.
        if (touchListeners.size() > 0) {
            for (TouchListener listener : touchListeners) {
                listener.handleTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEnterForegroundEvent(App.SessionStartTask ev) {
        // Only the start time of a tab still flagged as timed is reset, so time spent in the
        // background is not counted.
        resumeTiming();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEnterBackgroundEvent(App.SessionEndTask ev) {
        pauseTiming();
    }

    public final void resumeTiming() {
        if (newsTiming) {
            DebugLog.log("ZX-DURATION \u65b0\u95fb\u6807\u7b7e\u8fdb\u5165\u524d\u53f0, \u5f00\u59cb\u8ba1\u65f6");
            newsStartTime = System.currentTimeMillis();
        }
        if (videoTiming) {
            DebugLog.log("ZX-DURATION \u89c6\u9891\u6807\u7b7e\u8fdb\u5165\u524d\u53f0, \u5f00\u59cb\u8ba1\u65f6");
            videoStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports the time since the last start for each timed tab but leaves the flags set, so a
     * later foreground event starts a new interval instead of ending timing. For example, 95000 ms
     * elapsed is reported as 95 s.
     */
    public final void pauseTiming() {
        if (newsTiming) {
            newsEndTime = System.currentTimeMillis();
            long duration = (newsEndTime - newsStartTime) / 1000;
            DebugLog.log("ZX-DURATION \u65b0\u95fb\u6807\u7b7e\u8fdb\u5165\u540e\u53f0, \u4e0a\u62a5\u65f6\u95f4 " + duration + "s");
            reportNewsStay(duration);
        }
        if (videoTiming) {
            videoEndTime = System.currentTimeMillis();
            long duration = (videoEndTime - videoStartTime) / 1000;
            DebugLog.log("ZX-DURATION \u89c6\u9891\u6807\u7b7e\u8fdb\u5165\u540e\u53f0, \u4e0a\u62a5\u65f6\u95f4 " + duration + "s");
            reportVideoStay(duration);
        }
    }

    /**
     * Ends news timing when the news tab is left. The flag check means repeated calls report only
     * once.
     */
    public final void stopNewsTiming() {
        if (newsTiming == false) {
            return;
        }
        newsTiming = false;
        newsEndTime = System.currentTimeMillis();
        long duration = (newsEndTime - newsStartTime) / 1000;
        DebugLog.log("ZX-DURATION \u65b0\u95fb\u6807\u7b7e\u79bb\u5f00, \u4e0a\u62a5\u65f6\u95f4 " + duration + "s");
        reportNewsStay(duration);
    }

    /**
     * Does nothing while already timing, so reselecting the tab keeps the original start time.
     */
    public final void startNewsTiming() {
        if (!newsTiming) {
            DebugLog.log("ZX-DURATION \u65b0\u95fb\u6807\u7b7e\u9009\u4e2d, \u5f00\u59cb\u8ba1\u65f6");
            newsTiming = true;
            newsStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Same as stopNewsTiming for the video tab, but its report has no bounds on the duration.
     */
    public final void stopVideoTiming() {
        if (videoTiming == false) {
            return;
        }
        videoTiming = false;
        videoEndTime = System.currentTimeMillis();
        long duration = (videoEndTime - videoStartTime) / 1000;
        DebugLog.log("ZX-DURATION \u89c6\u9891\u6807\u7b7e\u79bb\u5f00, \u4e0a\u62a5\u65f6\u95f4 " + duration + "s");
        reportVideoStay(duration);
    }

    public final void startVideoTiming() {
        if (!videoTiming) {
            DebugLog.log("ZX-DURATION \u89c6\u9891\u6807\u7b7e\u9009\u4e2d, \u5f00\u59cb\u8ba1\u65f6");
            videoTiming = true;
            videoStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so an exit intent ends the process without building the
        // screen.
        handleExitIntent(getIntent());
        setContentView(R.layout.act_main_layout);
        // Binding fills mainViewPager and the two tip views, which initTabs and refreshTabTips
        // need.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive
        // foreground, background and exit-ad events only while the activity exists.
        EventBus.getDefault().register(this);
        initTabs();
        showStartupDialogs();
        checkDailyAward();
        refreshTabTips();
    }

    public final void showStartupDialogs() {
        // When the privacy flag is unset, the welfare dialog shows once, recorded in
        // new_welfare_has_show before it is shown; otherwise the cloud message tip runs. Every
        // path ends in showTigerGuideOrActs, so the startup dialogs appear one after another.
        if (!SpUtil.getBoolean("sp_is_agree_privacy", false)) {
            if (!SpUtil.getBoolean("new_welfare_has_show", false)) {
                SpUtil.putBoolean("new_welfare_has_show", true);
                Dialog welfareDialog = new WelfareDialogHost(this);
                welfareDialog.show();
                // The listener is attached after show(). Dismissing the dialog continues the
                // startup chain.
                welfareDialog.setOnDismissListener(di -> showTigerGuideOrActs());
            } else {
                showMessageTip(() -> showTigerGuideOrActs());
            }
        } else {
            showMessageTip(() -> showTigerGuideOrActs());
        }
    }

    public final void refreshTabTips() {
        boolean clickNewsTab = SpUtil.getBoolean("sp_click_news_tab", false);
        boolean clickVideoTab = SpUtil.getBoolean("sp_click_video_tab", false);
        // Each tip stays visible until its matching clicked-tab flag is true in preferences.
        newsTipTv.setVisibility(clickNewsTab ? View.GONE : View.VISIBLE);
        videoTipTv.setVisibility(clickVideoTab ? View.GONE : View.VISIBLE);
    }

    public final void initTabs() {
        // Read once. The tab count and layout depend on this value for the life of the activity.
        final boolean isOpenZX = CloudPolicyManager.getInstance().isZxEnabled();


        punchFragment = new PunchFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(punchFragment);
        fragments.add(new TaskFragment());


        // Video comes before news, so with five pages their positions are 2 and 3, matching the
        // checks in updateWelfareProgress.
        if (isOpenZX) {
            fragments.add(new VideosFragment());
            fragments.add(new NewsFragment());
        }

        fragments.add(new MineFragment());

        // Keeps up to three pages on each side of the current one, so with three pages none is
        // destroyed on a tab switch.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));

        tabButtons.clear();
        // Buttons are added in the same order as the fragments, because button i selects page i.
        // The two middle tabs are made visible only when news is on.
        tabButtons.add(findViewById(R.id.main_tab_btn_1));
        tabButtons.add(findViewById(R.id.main_tab_btn_2));

        if (isOpenZX) {
            tabButtons.add(findViewById(R.id.main_tab_btn_3));
            tabButtons.add(findViewById(R.id.main_tab_btn_4));

            findViewById(R.id.main_tab_3).setVisibility(View.VISIBLE);
            findViewById(R.id.main_tab_4).setVisibility(View.VISIBLE);
        }
        tabButtons.add(findViewById(R.id.main_tab_btn_5));


        for (int i = 0; i < tabButtons.size(); i++) {
            // Copy of the loop index for the lambda, which needs an effectively final value.
            final int j = i;
            tabButtons.get(i).setOnClickListener(v -> mainViewPager.setCurrentItem(j));
        }

        mainViewPager.addOnPageChangeListener(new PageChangeListener(this, fragments));

        tabButtons.get(0).setSelected(true);
        // Page 0 holds punchFragment. Its button is marked selected by hand before the pager shows
        // it.
        mainViewPager.setCurrentItem(0); 
    }

    /**
     * Returns the prebuilt fragment instances by position, so getItem hands back the same objects
     * each time, including the one kept in punchFragment.
     */
    private static class FragmentTabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * These static accessors take the activity as a parameter so code outside it can read or
     * change its state. The setters return the value they store.
     */
    public static ArrayList getTabButtons(MainActivity main) {
        return main.tabButtons;
    }

    public static int getCurrentTab(MainActivity main) {
        return main.currentTab;
    }

    public static int setCurrentTab(MainActivity main, int currentTab) {
        main.currentTab = currentTab;
        return currentTab;
    }

    public static void refreshWelfareProgress(MainActivity main) {
        main.updateWelfareProgress();
    }

    public static void beginVideoTiming(MainActivity main) {
        main.startVideoTiming();
    }

    public static void endNewsTiming(MainActivity main) {
        main.stopNewsTiming();
    }

    public static void beginNewsTiming(MainActivity main) {
        main.startNewsTiming();
    }

    public static void endVideoTiming(MainActivity main) {
        main.stopVideoTiming();
    }

    public static PunchFragment getPunchFragment(MainActivity main) {
        return main.punchFragment;
    }

    public final void updateWelfareProgress() {
        // 2 and 3 are the positions of VideosFragment and NewsFragment in initTabs when news is
        // enabled (5 tabs); with 3 tabs, 2 is the mine page. 2 selects the video background.
        if (tabButtons.size() == 5 && (currentTab == 2 || currentTab == 3)) {
            // Records when a news or video tab was selected, in a static field of NewsFragment.
            NewsFragment.tabSelectedTime = System.currentTimeMillis();

            // The first time either tab shows, the view is created and started from 100. Later
            // selections reuse it, with the video background on tab 2 and the news background on
            // tab 3.
            if (!progressShown) {
                showWelfareProgress();
            } else if (welfareProgress != null) {
                welfareProgress.setIsVideoBg(currentTab == 2);
                welfareProgress.setVisibility(View.VISIBLE);
                if (!welfareProgress.running) {
                    // continue from the saved progress if there is one
                    if (AdViewHolder.progress != 0) {
                        // A saved progress of 30 gives startProgress(70). applyProgress resets the
                        // static value to 0 after an award.
                        welfareProgress.startProgress(100 - AdViewHolder.progress);
                    } else {
                        welfareProgress.startProgress(100);
                    }

                }
            }
        } else if (welfareProgress != null) {
            // On any other tab, or when there are only three tabs, the existing view is stopped
            // and hidden.
            welfareProgress.stopProgress();
            welfareProgress.setVisibility(View.GONE);
        }
    }

    public static boolean setNeedRefresh(MainActivity main, boolean needRefresh) {
        main.needRefresh = needRefresh;
        return main.needRefresh;
    }


    public final void showWelfareProgress() {
        // Set first, so later selections go through the reuse branch of updateWelfareProgress.
        progressShown = true;
        // ReaderManager owns the view. It is created on first use and then cached in
        // welfareProgress.
        if (ReaderManager.getInstance().getProgressView() == null) {
            ReaderManager.getInstance().createProgressView();
        }
        if (welfareProgress == null) {
            welfareProgress = ReaderManager.getInstance().getProgressView();
        }
        welfareProgress.setVisibility(View.VISIBLE);
        // When the progress callback fires, it requests the news award coins.
        welfareProgress.setProgressCallBack(() -> requestNewsAward());
        welfareProgress.startProgress(100);
        ReaderManager.getInstance().setProgressListener(new ReaderProgressCallback(this));
    }

    public final void requestNewsAward() {
        // The day's award count picks the coin amount, and both values are passed to
        // NewsAwardCallback. onResume resets the count when the day changes.
        int newsTodayTimes = SpUtil.getInt("sp_news_award_times", 0);
        int coin = CoinConfig.getNewsAwardCoin(newsTodayTimes);
        CoinDoubleDialog.requestTaskAward(this, false, "watch_news_awards_task", coin, 0, "\u65b0\u95fb\u7ea2\u5305", new NewsAwardCallback(this, newsTodayTimes, coin));
    }


    /**
     * Clears the shared saved progress and restarts the view from 100. The coin amount is shown
     * only when isDouble is true, and the method does nothing before the view exists.
     */
    public final void applyProgress(boolean isDouble, int coin) {
        if (welfareProgress == null) {
            return;
        }
        if (isDouble) {
            welfareProgress.showAward(coin);
        }
        AdViewHolder.progress = 0;
        welfareProgress.startProgress(100);
    }

    public static void applyWelfareProgress(MainActivity main, boolean isDouble, int coin) {
        main.applyProgress(isDouble, coin);
    }

    public final void checkDailyAward() {
        // When a user is stored, the API client, ads and login binding are set up with that user's
        // id and the profile is refreshed. Without a user, the daily award is requested instead.
        final UserInfo ui = UserManager.getUser();
        if (ui != null) {
            ApiClient.getInstance().setUserId(ui.userId);
            syncUserInfo();
            App.initTorneRelAds(ui.userId);
            LoginHelper.bindUser(this, ui.userId);
        } else {
            long installTime = AppUtils.getInstallTime();
            // days since install, scaled by 10000
            int appInstallDay = (int) ((System.currentTimeMillis() - AppUtils.getInstallTime()) / 86400000.0f * 10000);
            // For example, 1.5 days since install gives 15000, which is then capped at the daily
            // limit. newBubbleToday is true only while the scaled value stays below that limit.
            int dailyCap = CoinManager.getInstance().getDailyLimit();
            appInstallDay = Math.min(appInstallDay, dailyCap);
            boolean newBubbleToday = dailyCap > appInstallDay;
            // A negative value, such as when the install time is later than the clock, is sent as
            // 0.
            CoinDoubleDialog.requestDailyAward(this, appInstallDay <= 0 ? 0 : appInstallDay, installTime, newBubbleToday, new DailyAwardCallback(this));
        }
    }

    public final void syncUserInfo() {
        CoinDoubleDialog.requestUserInfo(this, false, new UserInfoCallback(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleExitIntent(intent);
    }

    /**
     * Only an exit extra equal to "true" finishes the activity and ends the whole process. A null
     * intent or any other value does nothing.
     */
    public final void handleExitIntent(Intent intent) {
        if (intent != null) {
            String exit = intent.getStringExtra("exit");
            DebugLog.log("exit = " + exit);
            if ("true".equals(exit)) {
                this.finish();
                System.exit(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only a restart, not the first start, rechecks the award.
        if (needRefresh) {
            checkDailyAward();
            needRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored date starts empty, so the first resume ever, and the first resume of each new
        // day, reset both news counters and store today's date.
        String todayDate = SpUtil.getString("sp_watch_news_date", "");
        if (!todayDate.equals(DateUtil.format(DateUtil.DAY_FORMAT))) {
            SpUtil.putInt("sp_news_award_times", 0);
            SpUtil.putInt("sp_news_extra_times", 0);
            SpUtil.putString("sp_watch_news_date", DateUtil.format(DateUtil.DAY_FORMAT));
        }
    }

    public final void showActsGuideDialog() {
        if (isFinishing()) {
            return;
        }
        // The A/B setting picks the old or new guide dialog and logs which one with
        // launch_acts_old_or_new. Both route turntable, idiom and scratch-card choices to their
        // screens with MainActivity as the source, and any other type dismisses the dialog with a
        // toast.
        if (AbTestManager.getInstance().isOldActs()) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("showActsGuideDialogIfNeed", "old");
            AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new", extras);
            DebugLog.log("\u8df3\u8f6cActsGuideDialog, \u4f7f\u7528\u65e7\u4ee3\u7801");
            ActsGuideDialogOld.showIfNeeded(this, (actsGuideDialog, view, type, eventSuffix) -> {
                if (type == ActsGuideDialogOld.Acts.TURNTABLE) {
                    AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_entry", "acts_turntable_group", "dialog " + eventSuffix);
                    TurntableActivity.loadAndStart(this, "\u8fdbapp\u7684\u5927\u62bd\u5956\u5f39\u7a97", MainActivity.class.getCanonicalName());
                    actsGuideDialog.dismiss();
                } else if (type == ActsGuideDialogOld.Acts.IDIOMS) {
                    GuessIdiomActivity.start(this, "\u8fdbapp\u7684\u6210\u8bed\u5f39\u7a97", MainActivity.class.getCanonicalName());
                    actsGuideDialog.dismiss();
                } else if (type == ActsGuideDialogOld.Acts.SCRATCH) {
                    ScratchCardListActivity.launch(this, MainActivity.class.getCanonicalName(), "\u8fdbapp\u7684\u522e\u5361\u5f39\u7a97");
                    actsGuideDialog.dismiss();
                } else {
                    actsGuideDialog.dismiss();
                    ToastUtil.show("\u5bf9\u4e0d\u8d77,\u60a8\u7684\u7248\u672c\u8fc7\u65e7,\u5347\u7ea7\u7248\u672c\u540e\u624d\u80fd\u53c2\u52a0\u6b64\u6d3b\u52a8!");
                }
            });
        } else {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("showActsGuideDialogIfNeed", "new");
            AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new", extras);
            DebugLog.log("\u8df3\u8f6cActsGuideDialog, \u4f7f\u7528\u65b0\u4ee3\u7801");
            // The new dialog also hands over a turntable entity, which is passed to
            // TurntableActivity.start instead of loading one with loadAndStart.
            ActsGuideDialog.showIfNeeded(this, (actsGuideDialog, view, type, eventSuffix, turntableActEntity2) -> {
                if (type == ActsGuideDialog.Acts.TURNTABLE) {
                    AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_entry", "acts_turntable_group", "dialog " + eventSuffix);
                    com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity.start(this, "\u8fdbapp\u7684\u5927\u62bd\u5956\u5f39\u7a97", MainActivity.class.getCanonicalName(), turntableActEntity2);
                    actsGuideDialog.dismiss();
                } else if (type == ActsGuideDialog.Acts.IDIOMS) {
                    GuessIdiomActivity.start(this, "\u8fdbapp\u7684\u6210\u8bed\u5f39\u7a97", MainActivity.class.getCanonicalName());
                    actsGuideDialog.dismiss();
                } else if (type == ActsGuideDialog.Acts.SCRATCH) {
                    ScratchCardListActivity.launch(this, MainActivity.class.getCanonicalName(), "\u8fdbapp\u7684\u522e\u5361\u5f39\u7a97");
                    actsGuideDialog.dismiss();
                } else {
                    actsGuideDialog.dismiss();
                    ToastUtil.show("\u5bf9\u4e0d\u8d77,\u60a8\u7684\u7248\u672c\u8fc7\u65e7,\u5347\u7ea7\u7248\u672c\u540e\u624d\u80fd\u53c2\u52a0\u6b64\u6d3b\u52a8!");
                }
            });
        }
    }

    public final void reportVideoStay(long duration) {
        HashMap<String, String> extras = new HashMap<>();
        // Durations over 60 s are labelled in whole minutes, truncated: 150 s becomes "2m", while
        // 60 s stays "60s". The raw seconds are sent as the code.
        if (duration > 60) {
            extras.put("time", duration / 60 + "m");
        } else {
            extras.put("time", duration + "s");
        }
        AnalyticsManager.trackEventWithCode(this, "video_stay_time", extras, (int) duration);
    }

    public final void reportNewsStay(long duration) {
        // Only durations from 1 s up to just under three hours (10800 s) are reported. 0 and
        // larger values are dropped.
        if (duration > 0 && duration < 3 * 60 * 60) {
            HashMap<String, String> extras = new HashMap<>();
            if (duration > 60) {
                extras.put("time", duration / 60 + "m");
            } else {
                extras.put("time", duration + "s");
            }
            AnalyticsManager.trackEventWithCode(this, "news_stay_time", extras, (int) duration);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(ActExitAdEvent actExitAdEvent) {
        if (actExitAdEvent == null) return;
        // Only events whose source is this activity or ActExitGuideDialog are handled. LOAD_AD
        // preloads the exit interstitial, and SHOW_AD shows it unless the activity is finishing.
        if (TextUtils.equals(actExitAdEvent.source, MainActivity.class.getCanonicalName())
                || TextUtils.equals(actExitAdEvent.source, ActExitGuideDialog.class.getCanonicalName())) {
            if (actExitAdEvent.type == ActExitAdEvent.TYPES.LOAD_AD) {
                DebugLog.log("\u52a0\u8f7d\u9000\u51fa\u63d2\u5c4f");
                AdManager.getInstance().loadInterstitial((Activity) this, AdUnits.config.exitInterstitialUnit(), (AdManager.AdLoadCallback) null);
            } else if (actExitAdEvent.type == ActExitAdEvent.TYPES.SHOW_AD) {
                DebugLog.log("\u663e\u793a\u9000\u51fa\u63d2\u5c4f");
                if (!isFinishing()) {
                    AdManager.getInstance().showInterstitial((Activity) this, AdUnits.config.exitInterstitialUnit(), (AdManager.AdDismissCallback) null);
                }
            }
        }
    }

    /**
     * The tiger guide takes priority. The activity guide shows only when checkAndShow reports that
     * it did not show.
     */
    public final void showTigerGuideOrActs() {
        TigerGuideDialog tigerDialog = new TigerGuideDialog(this);
        if (!tigerDialog.checkAndShow()) {
            showActsGuideDialog();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first back press, or one more than 2000 ms after the last, shows a toast and
            // consumes the key. A second press within 2000 ms ends the process.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.show("\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa.");
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Shows the cloud message_tip once per message id. Each path, whether the tip shows or not,
     * ends by calling closeCallback so the startup chain continues.
     */
    public final void showMessageTip(CloseCallback closeCallback) {
        // 检查用户是否显示消息弹窗
        try {
            String tipMessage = CloudPolicyManager.getInstance().getCloudConfigString("message_tip");
            if (!TextUtils.isEmpty(tipMessage)) {
                MessageTipEntity messageTipEntity = JsonUtil.fromJson(tipMessage, MessageTipEntity.class);
                final String uid = messageTipEntity.id;
                final String idList = SpUtil.getString("message_id_list", "");
                if (idList.contains(uid)) { // 用户已经显示过该消息
                    closeCallback.close();
                } else {
                    // The id is recorded before the time-window check, so a message first seen
                    // outside its window is still treated as shown.
                    SpUtil.putString("message_id_list", idList + uid + ",");
                    long startTime = Long.parseLong(messageTipEntity.startTime);
                    long endTime = Long.parseLong(messageTipEntity.endTime);
                    // Both bounds are exclusive and compared with DateUtil.currentTime(), so the
                    // stored times must use the same unit.
                    if (startTime < DateUtil.currentTime()
                            && DateUtil.currentTime() < endTime) {
                        TipMessageDialog tipMessageDialog = new TipMessageDialog(this);
                        tipMessageDialog.setTitleText(messageTipEntity.title);
                        tipMessageDialog.setMessageText(messageTipEntity.message);
                        tipMessageDialog.show();
                        tipMessageDialog.setOnDismissListener(di -> closeCallback.close());
                    } else {
                        closeCallback.close();
                    }
                }
            } else {
                closeCallback.close();
            }
        } catch (Exception e) {
            closeCallback.close();
        }
    }

    /**
     * Called when the message tip step finishes, whether or not a dialog was shown.
     */
    public interface CloseCallback {
        void close();
    }

}
