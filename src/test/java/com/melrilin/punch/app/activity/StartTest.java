/*
 * Runs the app's start under Robolectric: SplashActivity from consent through the splash ad to
 * MainActivity, then MainActivity's tabs, its startup dialogs, its exit ad and its double back. A
 * local ActsServer serves as backend and as the crash-report endpoint; a FeedServer is started
 * only by the test that needs the news feed. Cloud settings are overridden by writing JSON to a
 * temp file named by the cloudmatch.config property. Each test starts with cleared preferences and
 * no saved user, and tearDown restores the uncaught-exception handler, stops the servers and
 * clears the property.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActsGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerGuideDialog;
import com.melrilin.punch.app.view.dialog.PrivacyDialog;
import com.melrilin.punch.app.view.dialog.TipMessageDialog;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import union.FeedServer;
import unnamed.AdViewHolder;
import unnamed.DateUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.SpUtil;
import unnamed.UnionApi;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WelfareDialogHost;

/**
 * The program's start as a phone runs it: SplashActivity (consent, permissions, splash ad), then
 * MainActivity with its tabs, startup dialogs, daily award, exit ad and double back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    ActsServer backend;
    /**
     * Only the news-tab test starts it; it stays null otherwise, which is why tearDown checks it.
     */
    FeedServer feed;
    /** Bugly, which the splash starts, takes over uncaught exceptions and ends the process on one. */
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        backend = new ActsServer();
        // Crash reports go to the local backend's port, so a test never sends them off the
        // machine.
        CrashReport.setServerUrl("http://127.0.0.1:" + backend.server.server.getAddress().getPort() + "/");
        // With no user and empty preferences, privacy consent is not yet given and the first start
        // behaves as a fresh install.
        UserManager.saveUser(null);
        SpUtil.prefs().edit().clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the handler captured when this test instance was created, undoing the one the
        // splash installs.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        backend.stop();
        if (feed != null) {
            feed.stop();
        }
        // Without this the next test would read the previous test's cloud JSON instead of the
        // shipped config.
        System.clearProperty("cloudmatch.config");
    }

    private static void cloud(String json) throws Exception {
        File file = File.createTempFile("cloud", ".json");
        // The temp file is removed when the JVM exits; the property stays set until tearDown.
        file.deleteOnExit();
        // Written as UTF-8 so the Chinese text in message_tip survives.
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("cloudmatch.config", file.getPath());
    }

    /**
     * Depth-first search from view, itself checked first; it returns the first TextView whose text
     * contains the string, or null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void splashAsksConsentThenPermissionsGoesOnDeniedShowsTheAdAndOpensMainOnce() throws Exception {
        // Preferences were cleared in setUp, so the splash must open with the consent dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog);
        consent.findViewById(R.id.privacy_agree_tv).performClick();
        assertTrue(SpUtil.getBoolean("sp_is_agree_privacy", false));

        // After consent the splash asks for permissions with request code 1024, READ_PHONE_STATE
        // first.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Drains any start queued so far, so the null check below only sees starts that happen
        // after the permission result.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Both requested permissions are denied; the splash must still carry on to its ad.
        splash.onRequestPermissionsResult(1024, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ActsServer.idle(300);
        assertTrue(find(splash.splashAdContainer, "跳过") != null);
        // While the ad shows, MainActivity must not have been started yet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Tapping the view that contains 跳过 must finish the splash and start MainActivity exactly
        // once, as the second null check proves.
        find(splash.splashAdContainer, "跳过").performClick();
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A splash that is not the task root is opened above an existing task; openMainActivityOf
        // must then only finish it and start nothing.
        shadowOf(second).setIsTaskRoot(false);
        SplashActivity.openMainActivityOf(second);
        assertTrue(second.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mainShowsNewsTabsOnlyWhenTheCloudSwitchIsOnAndTabsSelectPages() throws Exception {
        // Consent already given, so no privacy dialog covers MainActivity.
        SpUtil.putBoolean("sp_is_agree_privacy", true);
        // Port 0 takes any free port; UnionApi.BASE_SETTING then points the feed client at it.
        feed = FeedServer.start(0);
        System.setProperty(UnionApi.BASE_SETTING, "http://127.0.0.1:" + feed.server.getAddress().getPort() + "/");
        // The shipped config turns the news tabs on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With news on, the pager has five pages and tab 4 shows.
        assertEquals(5, main.mainViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_4).getVisibility());
        // Waits until the user exists before tapping, so the news tab works for a signed-in user.
        ActsServer.await(() -> UserManager.getUser() != null);
        // Tab button 4 selects pager index 3, records that the news tab was clicked, and hides the
        // news tip.
        main.findViewById(R.id.main_tab_btn_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.mainViewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_btn_4).isSelected());
        assertTrue(SpUtil.getBoolean("sp_click_news_tab", false));
        assertEquals(View.GONE, main.newsTipTv.getVisibility());
        RecyclerView news = main.findViewById(R.id.news_recycler);
        // Waits until the feed server's items reach the news list; the videos tab is checked the
        // same way below.
        ActsServer.await(() -> news.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.main_tab_btn_3).performClick();
        RecyclerView videos = main.findViewById(R.id.videos_recycler);
        ActsServer.await(() -> videos.getAdapter().getItemCount() > 0);
        // Back on the home tab, its reading progress stops.
        main.findViewById(R.id.main_tab_btn_1).performClick();

        // Turning enable_zx off leaves three pages and hides tab 3.
        cloud("{\"enable_zx\":\"no\"}");
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, plain.mainViewPager.getAdapter().getCount());
        assertEquals(View.GONE, plain.findViewById(R.id.main_tab_3).getVisibility());
        // Mine is page 2 here: time spent on it pays no news reading award.
        int paid = SpUtil.getInt("sp_news_award_times", 0);
        plain.findViewById(R.id.main_tab_btn_5).performClick();
        // Waits past AdViewHolder.FULL_MILLIS plus a second, then half a second of real time for
        // background threads, then drains the main looper, so any award would already be stored
        // before the count is compared.
        ActsServer.idle(AdViewHolder.FULL_MILLIS + 1000);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paid, SpUtil.getInt("sp_news_award_times", 0));
    }

    @Test
    public void startupDialogsComeInOrderAndTheDailyAwardMakesTheUser() throws Exception {
        // First start with no consent and no user: the welfare dialog opens first.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog welfare = ShadowDialog.getLatestDialog();
        assertTrue(welfare instanceof WelfareDialogHost);
        // Waits until the first floating coin on the punch page shows before dismissing.
        ActsServer.await(() -> first.punchFragment.floatCoinGroup[0].getVisibility() == View.VISIBLE);
        // Only after the welfare dialog is dismissed and the looper drained does the tiger guide
        // follow.
        welfare.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TigerGuideDialog);
        first.findViewById(R.id.main_tab_btn_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The daily award created the user, and the Mine tab shows that user's nickname and coins.
        UserInfo user = UserManager.getUser();
        assertEquals(user.nickname, ((TextView) first.findViewById(R.id.mine_nickname_tv)).getText().toString());
        assertEquals(String.valueOf(user.coin), ((TextView) first.findViewById(R.id.mine_coin_tv)).getText().toString());

        SpUtil.putBoolean("sp_is_agree_privacy", true);
        long now = DateUtil.now();
        // The message's window runs from one minute before now to one minute after, so it is
        // active; the times are millisecond strings.
        cloud("{\"message_tip\":{\"id\":\"m1\",\"title\":\"通知\",\"message\":\"hello\",\"startTime\":\""
                + (now - 60000) + "\",\"endTime\":\"" + (now + 60000) + "\"}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip message comes first; the acts guide follows only after it is dismissed.
        assertTrue(tip instanceof TipMessageDialog);
        tip.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActsGuideDialog);
    }

    @Test
    public void exitAdShowsOnItsEventAndTwoBacksWithinTwoSecondsLeave() throws Exception {
        SpUtil.putBoolean("sp_is_agree_privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LOAD_AD and SHOW_AD carry MainActivity's canonical name as source, the pair the scratch
        // list's exit posts; 500 ms lets the ad load in between.
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, MainActivity.class.getCanonicalName()));
        ActsServer.idle(500);
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, MainActivity.class.getCanonicalName()));
        assertTrue(ActsServer.closeButton(main) != null);

        // The first back is consumed and only shows a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出.", ShadowToast.getTextOfLatestToast());
        SecurityManager old = System.getSecurityManager();
        List<String> exits = new ArrayList<>();
        // System.exit checks the permission "exitVM." plus the status; this manager records the
        // name and throws, so the JVM keeps running. All other permission checks pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) {
                    exits.add(perm.getName());
                    throw new SecurityException("exit");
                }
            }
        });
        try {
            // A second back within two seconds calls System.exit, which surfaces here as the
            // SecurityException.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so later tests run without the capturing manager.
            System.setSecurityManager(old);
        }
        // Exactly one exit was attempted, with status 0.
        assertEquals("[exitVM.0]", exits.toString());
    }
}
