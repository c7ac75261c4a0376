/*
 * Opens the egg list, the H5 egg page, the bubble game and the daily turntable under Robolectric,
 * each launched from a plain host activity through the start call its callers use, with a local
 * ActsServer behind them. next() reads every activity start from the application's shadow, and
 * awaitAward waits for an award dialog other than the one already showing. Tests write usage
 * counts and dates straight into SpUtil to jump to the points that matter, such as a refill, an
 * empty list or a new day. tearDown restores the DateUtil zones that atSevenPm moves and clears
 * the static spin flag.
 */
package com.melrilin.punch.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;
import com.melrilin.punch.app.acts.bubble.BubbleActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.CoinConfig;
import unnamed.DateUtil;
import unnamed.RedPacketDialog;
import unnamed.SpUtil;
import unnamed.UserManager;

/** The egg list, the H5 egg page, the bubble game and the daily turntable, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ActPagesTest {
    ActsServer server;
    Activity host;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // A fresh host for every test, so leftover started intents do not carry over.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // atSevenPm moves only these two formats, so only these are restored.
        DateUtil.DAY_FORMAT.setTimeZone(TimeZone.getDefault());
        DateUtil.FORMAT_HOUR.setTimeZone(TimeZone.getDefault());
        // Set by a spin; it outlives the test in the exit guide's choice.
        DailyTurntableActivity.sSpinFlag = false;
        server.stop();
    }

    Intent next() {
        // The application's shadow sees starts from any activity, including those a page starts on
        // its own.
        return shadowOf(host.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AwardCoinDarkDialog awaitAward(Dialog before) throws InterruptedException {
        // Comparing with before stops the dialog already on screen from counting as the new award;
        // passing null accepts any award dialog.
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog() != before);
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    void tapEgg(ActivityController<BreakEggsActivity> page, int times) {
        // Setting the used count before the tap lets a test jump straight to the 20th or 40th egg.
        SpUtil.putInt("sp_break_egg_times", times);
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        ActsServer.idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pausing and resuming makes the page reload its eggs and remaining count after the tap.
        page.pause().resume();
        ActsServer.idle(100);
    }

    @Test
    public void eggListTapOpensTheEggPageRefillsAtTheTwentiethEmptiesAtTheFortiethAndResetsDaily() {
        BreakEggsActivity.Companion.start(host, "from_task_banner", MainActivity.class.getCanonicalName());
        ActivityController<BreakEggsActivity> page = Robolectric.buildActivity(BreakEggsActivity.class, next()).setup();
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        // A fresh day starts with 40 uses and 20 eggs.
        assertEquals("剩余次数40", text(page.get(), R.id.left_times_tv));
        assertEquals(20, list.getAdapter().getItemCount());

        tapEgg(page, 0);
        Intent egg = next();
        assertEquals(EggDetailActivity.class.getName(), egg.getComponent().getClassName());
        assertEquals("100", egg.getStringExtra("count"));
        assertEquals("剩余次数39", text(page.get(), R.id.left_times_tv));
        assertEquals(19, list.getAdapter().getItemCount());

        // At 19 used, the 20th tap refills the list back to 20 eggs.
        tapEgg(page, 19);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.get().findViewById(R.id.empty_tip_tv).getVisibility());
        // At 39 used, the 40th tap leaves none and shows the empty tip.
        tapEgg(page, 39);
        assertEquals("剩余次数0", text(page.get(), R.id.left_times_tv));
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.empty_tip_tv).getVisibility());

        // An old stored date counts as a new day, so a new page is back to 40 uses and 20 eggs.
        SpUtil.putString("sp_break_egg_date", "2000-01-01");
        BreakEggsActivity tomorrow = Robolectric.buildActivity(BreakEggsActivity.class).setup().get();
        assertEquals("剩余次数40", text(tomorrow, R.id.left_times_tv));
        assertEquals(20, ((RecyclerView) tomorrow.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The clock's dates and hours read in a zone where it is now 19:xx. */
    static void atSevenPm() {
        // Hours to add to UTC to reach 19, kept non-negative by the double modulo. Example: at 23
        // UTC, (19-23)%24 is -4, +24 then %24 gives 20, which is over 12, so the zone is
        // GMT-04:00; at 10 UTC it is 9, giving GMT+09:00. Offsets stay within -11 to +12, and
        // minutes follow UTC, so the time reads 19:xx.
        int offset = ((19 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 + 24) % 24;
        // %+03d writes the sign and two digits, such as +09 or -04.
        TimeZone zone = TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset));
        DateUtil.DAY_FORMAT.setTimeZone(zone);
        DateUtil.FORMAT_HOUR.setTimeZone(zone);
    }

    @Test
    public void eggPageOnANewDayAfterSixResetsTheDayAndRefillsATapOpensTheEggAndItsBreakPays() throws Exception {
        atSevenPm();
        // A stale date, seven uses and one stored scratched egg: the page must reset the day on
        // load.
        SpUtil.putString("sp_break_egg_date", "2000-01-01");
        SpUtil.putInt("sp_break_egg_times", 7);
        SpUtil.putString("sp_break_egg_info", "{\"eggInfo\":[{\"isScratch\":true,\"imageIndex\":1}]}");
        BreakEggActivity page = Robolectric.buildActivity(BreakEggActivity.class).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // The page finishes loading.
        web.performSuccessfulPageLoadClientCallbacks();
        page.webView.loadUrl(web.getLastLoadedUrl());
        ActsServer.idle(100);
        // After 18:00 on a new day the uses reset to 0, the refresh flag is set and the page's
        // timer is given '24:00'.
        assertEquals(0, SpUtil.getInt("sp_break_egg_times", -1));
        assertTrue(SpUtil.getBoolean("sp_break_egg_is_refresh", false));
        assertEquals("window.setTimmer('24:00')", web.getLastEvaluatedJavascript());
        assertTrue(page.hasUnscratchedEggs());

        // A tap on egg 3 starts its break animation and moves the page into its action state.
        page.sendToNative("eggCardClick", "{\"imageIndex\":3}");
        assertEquals("window.gotoEggAction()", web.getLastEvaluatedJavascript());
        assertEquals(page.actionState, page.pageState);
        // The end of the animation pays: a new award dialog whose title carries the coins just
        // earned.
        page.sendToNative("actionEnd", "{}");
        AwardCoinDarkDialog award = awaitAward(null);
        int coins = UserManager.getCoins();
        assertTrue(coins > 0);
        assertEquals("恭喜获得 " + coins + " 金币", award.titleTv.getText().toString());
        // The broken egg is stored with its image index 3 and a count of 200.0 coins, and one use
        // is counted.
        assertTrue(SpUtil.getString("sp_break_egg_info", "").contains("{\"isScratch\":true,\"isCash\":false,\"count\":200.0,\"imageIndex\":3}"));
        assertEquals(1, SpUtil.getInt("sp_break_egg_times", 0));
    }

    @Test
    public void bubbleLoadsItsGameAndEverySecondPassedLevelPaysThroughTheRedPacket() throws Exception {
        BubbleActivity.start(host);
        BubbleActivity game = Robolectric.buildActivity(BubbleActivity.class, next()).setup().get();
        ShadowWebView web = shadowOf(game.webView);
        assertEquals("https://games.example/game/bubble/index.html", web.getLastLoadedUrl());
        // Mixed content is set to compatibility mode, and the activity itself is the script bridge
        // under bubbleObj.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, game.webView.getSettings().getMixedContentMode());
        assertSame(game, web.getJavascriptInterface("bubbleObj"));

        // One passed level shows nothing; the second shows the red packet.
        game.passGame("bubble", "pass");
        assertNull(ShadowDialog.getLatestDialog());
        game.passGame("bubble", "pass");
        RedPacketDialog packet = (RedPacketDialog) ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.red_packet_open_tv).performClick();
        AwardCoinDarkDialog award = awaitAward(packet);
        int coins = UserManager.getCoins();
        // Opening the packet pays 10, 20 or 30 coins.
        assertTrue(coins == 10 || coins == 20 || coins == 30);
        assertEquals("恭喜获得 " + coins + " 金币", award.titleTv.getText().toString());
    }

    @Test
    public void dailyTurntableSpinPaysCoinsDoubledAfterAVideoAndTheTenthSpinGivesTheBoxWhoseFirstBoxPays() throws Exception {
        DailyTurntableActivity.launch(host, "每日任务", MainActivity.class.getCanonicalName());
        DailyTurntableActivity page = Robolectric.buildActivity(DailyTurntableActivity.class, next()).setup().get();
        assertEquals("剩余次数:10", text(page, R.id.left_times_tv));

        page.goIv.performClick();
        // 6 seconds covers the wheel's spin before the award is checked.
        ActsServer.idle(6000);
        AwardCoinDarkDialog award = awaitAward(null);
        int coins = UserManager.getCoins();
        // The prize must be one of the configured wheel coin values.
        assertTrue(CoinConfig.config().wheel.coin.contains(coins));
        assertEquals("恭喜获得 " + coins + " 金币", award.titleTv.getText().toString());
        assertEquals("剩余次数:9", text(page, R.id.left_times_tv));
        // Doubling plays a reward video; once it ends, a new award dialog shows and the total
        // coins are doubled.
        award.doubleBtn.performClick();
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        awaitAward(award);
        assertEquals(2 * coins, UserManager.getCoins());
        coins *= 2;

        // Nine spins used, a video seen at the ninth: the tenth gives the box.
        SpUtil.putInt("sp_lottery_turntable_used_times", 9);
        SpUtil.putInt("sp_lottery_turntable_preshowrv_times", 9);
        page.goIv.performClick();
        ActsServer.idle(6000);
        // The tenth spin opens the box dialog instead of a coin award and leaves no spins.
        DailyTurntableBoxCoinDialog box = (DailyTurntableBoxCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("剩余次数:0", text(page, R.id.left_times_tv));
        // The first box opened pays a configured red-packet amount, hides that box and leaves four
        // chances.
        box.boxIvList[2].performClick();
        awaitAward(box);
        assertTrue(CoinConfig.config().wheel.coinForRedpack.contains(UserManager.getCoins() - coins));
        assertEquals(View.INVISIBLE, box.boxIvList[2].getVisibility());
        assertEquals("开宝箱机会4次", box.boxLeftTv.getText().toString());

        box.findViewById(R.id.close_iv).performClick();
        ActsServer.idle(100);
        assertFalse(box.isShowing());
        // With no spins left, the next tap only shows a toast.
        page.goIv.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("次数已用完"));
    }
}
