/*
 * Robolectric tests of App's startup bookkeeping. They cover first-launch marking, retention
 * reports sent once, session start and end events on the EventBus, ad show time reported for
 * ADActivity only, and store-audit checks per channel. Analytics calls are checked by counting log
 * lines under the TCAgent tag. Cloud settings come from a temporary JSON file named by the
 * cloudmatch.config system property.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.ads.ADActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelConfig;
import unnamed.DateUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void tearDown() {
        // Tests change the cloud config file and the channel; both are reset so each test starts
        // from the default config and the "local" channel.
        System.clearProperty("cloudmatch.config");
        ChannelConfig.currentChannel = "local";
    }

    /**
     * This is a prefix match. For example, "retention_report" also counts "retention_report
     * {day=2}", so a bare event name totals the reports for every day.
     */
    private static long count(String event) {
        return ShadowLog.getLogsForTag("TCAgent").stream().filter(l -> l.msg.startsWith(event)).count();
    }

    @Test
    public void firstStartIsMarkedOnceAndALaterStartKeepsTheTime() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application Robolectric created for this test must have counted as a first launch
        // and cleared the sp_first_launch flag.
        assertTrue(App.firstLaunch);
        assertFalse(SpUtil.getBoolean("sp_first_launch", true));
        String first = SpUtil.getString("sp_first_launched_time", "");
        // The stored start time must round-trip through parseTime and formatDefault unchanged, so
        // it is in the default format.
        assertEquals(first, DateUtil.formatDefault(DateUtil.parseTime(first)));

        SpUtil.putString("sp_first_launched_time", "2020-01-01 08:00:00");
        // A second onCreate with a stored time is not a first launch and keeps that time.
        app.onCreate();
        assertFalse(App.firstLaunch);
        assertEquals("2020-01-01 08:00:00", SpUtil.getString("sp_first_launched_time", ""));
    }

    @Test
    public void retentionIsReportedOnceFromTheDayAfterTheFirstLaunch() {
        ActivityController<Activity> today = Robolectric.buildActivity(Activity.class).setup();
        today.pause().stop();
        // A start and stop on the first-launch day reports no retention.
        assertEquals(0, count("retention_report"));

        // The first launch is backdated by 2 × 86400000 ms, two days, so the next start reports
        // day=2.
        SpUtil.putString("sp_first_launched_time", DateUtil.formatDefault(DateUtil.now() - 2 * 86400000L));
        ActivityController<Activity> later = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, count("retention_report  {day=2}"));
        later.pause().stop();
        Robolectric.buildActivity(Activity.class).setup();
        // A third start adds no report, so the total stays at one.
        assertEquals(1, count("retention_report"));
    }

    /**
     * Records the session events it is subscribed to, in the order they arrive.
     */
    public static class SessionEvents {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onStart(App.SessionStartTask event) {
            events.add(event);
        }

        @Subscribe
        public void onEnd(App.SessionEndTask event) {
            events.add(event);
        }
    }

    @Test
    public void sessionStartAndEndReachTheBusAndAdShowTimeIsReportedForListedActivitiesOnly() {
        SessionEvents session = new SessionEvents();
        EventBus.getDefault().register(session);
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // One activity's setup, pause and stop posts exactly a start event followed by an end
        // event.
        assertEquals(2, session.events.size());
        assertTrue(session.events.get(0) instanceof App.SessionStartTask);
        assertTrue(session.events.get(1) instanceof App.SessionEndTask);
        EventBus.getDefault().unregister(session);
        // A plain Activity adds no ad show time; ADActivity adds one report.
        assertEquals(0, count("tx_msg_ad_show_time"));

        Robolectric.buildActivity(ADActivity.class).setup().pause().stop();
        assertEquals(1, count("tx_msg_ad_show_time"));
    }

    /**
     * Each call replaces the config file used by the next channel check; the file is deleted when
     * the JVM exits.
     */
    private static void cloud(String json) throws Exception {
        File file = File.createTempFile("cloud", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("cloudmatch.config", file.getPath());
    }

    @Test
    public void storeAuditNeedsAuditChannelNameAndAValidStorePass() throws Exception {
        // Expiry times one day after and one day before DateUtil.now().
        String future = DateUtil.formatDefault(DateUtil.now() + 86400000L);
        String past = DateUtil.formatDefault(DateUtil.now() - 86400000L);
        ChannelConfig.currentChannel = "oppo";
        // oppo passes only with status 10066 and an expiry still in the future.
        cloud("{\"store_pass_policy\":{\"oppo\":{\"status\":10066,\"expireTime\":\"" + future + "\"}}}");
        assertTrue(App.isOppoChannel());
        assertFalse(App.isVivoChannel());

        cloud("{\"store_pass_policy\":{\"oppo\":{\"status\":10066,\"expireTime\":\"" + past + "\"}}}");
        // A past expiry fails oppo, and so does status 1 with a future expiry.
        assertFalse(App.isOppoChannel());
        cloud("{\"store_pass_policy\":{\"oppo\":{\"status\":1,\"expireTime\":\"" + future + "\"}}}");
        assertFalse(App.isOppoChannel());

        ChannelConfig.currentChannel = "vivo";
        cloud("{\"store_pass_policy\":{\"vivo\":{\"status\":10066,\"expireTime\":\"" + future + "\"}}}");
        assertTrue(App.isVivoChannel());

        // yingyongbao stays false even under a policy that passes oppo and vivo.
        ChannelConfig.currentChannel = "yingyongbao";
        cloud("{\"store_pass_policy\":{\"yingyongbao\":{\"status\":10066,\"expireTime\":\"" + future + "\"}}}");
        assertFalse(App.isYingyongbaoChannel());
    }
}
