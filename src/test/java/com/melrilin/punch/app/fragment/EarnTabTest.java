/*
 * Launches MainActivity under Robolectric with an ActsServer backend that also has a turntable
 * act. It finds the TaskFragment among the activity's fragments and takes its child
 * TaskListFragment, then drives the sign-in, timed red packet, new-user, daily, try-app, douyin
 * and WeChat rows. Award dialogs are checked through HomeTabTest.awardAfter, which takes the
 * previous dialog or null. HomeTabTest.doubled takes an award dialog through its doubling path.
 * Balances are read from UserManager. Config for some rows comes from a temp JSON file named in
 * the cloudmatch.config property, which tearDown clears together with the wheel's spin flag.
 */
package com.melrilin.punch.app.fragment;

import static com.melrilin.punch.app.fragment.HomeTabTest.awardAfter;
import static com.melrilin.punch.app.fragment.HomeTabTest.doubled;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.gas.GasActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.melrilin.punch.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import androidx.fragment.app.Fragment;

import unnamed.CoinConfig;
import unnamed.ShareSuccessEvent;
import unnamed.SpUtil;
import unnamed.TurntableHelper;
import unnamed.UserManager;

/** The earn tab (TaskFragment with its TaskListFragment) of MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarnTabTest {
    ActsServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;
    TaskFragment earn;
    TaskListFragment list;

    @Before
    public void setUp() throws Exception {
        HomeTabTest.stopSharedReadingProgress();
        server = new ActsServer();
        server.server.addTurntable();
        // Clears the helper's cached act, so the turntable act is fetched from this test's server
        // rather than reused from an earlier test.
        TurntableHelper.getInstance().entityCache = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Picks the earn tab out of all fragments MainActivity added. If there were more than one
        // TaskFragment, the last one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                earn = (TaskFragment) f;
            }
        }
        list = (TaskListFragment) earn.childFragment;
        // Lets the tab's first requests and posts run before any test clicks a row.
        ActsServer.idle(1000);
    }

    @After
    public void tearDown() throws Exception {
        // Walks the activity down through pause, stop and destroy in lifecycle order before the
        // server goes away.
        controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("cloudmatch.config");
        // Set by the wheel's spin; it outlives the test in the exit guide's choice.
        DailyTurntableActivity.sSpinFlag = false;
    }

    static void cloud(String json) throws Exception {
        // The temp file is deleted when the JVM exits. The property points the config loader at it
        // until tearDown clears the property.
        File file = File.createTempFile("cloud", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("cloudmatch.config", file.getPath());
    }

    @Test
    public void signInPaysTheDayOnceAndDoublesAfterAVideo() throws Exception {
        // Page 1 of the pager is the earn tab. Showing it pays the first sign-in day and opens an
        // award dialog.
        main.mainViewPager.setCurrentItem(1);
        AwardCoinDarkDialog award = awardAfter(null);
        // The first entry of the sign-in table is the day-1 amount, and the title and the balance
        // both use it.
        int day1 = CoinConfig.getSignInCoins()[0];
        assertEquals("已签到 1 天，恭喜获得 " + day1 + " 金币", award.titleTv.getText().toString());
        assertEquals(day1, UserManager.getCoins());
        award.dismiss();

        // Leaving the tab and coming back must not pay the same day again, so the balance stays at
        // day1.
        main.mainViewPager.setCurrentItem(0);
        main.mainViewPager.setCurrentItem(1);
        ActsServer.idle(1000);
        assertEquals(day1, UserManager.getCoins());

        assertEquals(View.VISIBLE, earn.lottieViewList[0].getVisibility());
        // The first lottie view is the entry for doubling the sign-in. Tapping it plays a reward
        // video, and the idle covers its length plus a second.
        earn.lottieViewList[0].performClick();
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        awardAfter(award);
        // The video pays day1 again, so the balance becomes 2 times day1 and the doubling entry
        // hides.
        assertEquals(2 * day1, UserManager.getCoins());
        assertEquals(View.GONE, earn.lottieViewList[0].getVisibility());
    }

    @Test
    public void signInDialogsDoubleButtonDoublesTheDayOnceAfterOneVideo() throws Exception {
        main.mainViewPager.setCurrentItem(1);
        int day1 = CoinConfig.getSignInCoins()[0];
        // Takes the sign-in dialog through its double button. Exactly one extra day1 is paid, and
        // the tab's own doubling entry also disappears.
        AwardCoinDarkDialog twice = doubled(awardAfter(null));
        assertEquals("签到翻倍，恭喜获得 " + day1 + " 金币", twice.titleTv.getText().toString());
        assertEquals(2 * day1, UserManager.getCoins());
        assertEquals(View.GONE, earn.lottieViewList[0].getVisibility());
    }

    @Test
    public void timedRedpacketPaysAfterItsVideoWhenItsTimeIsUp() throws Exception {
        // Idles past the first packet interval plus a second, so the countdown text turns into the
        // claim label.
        ActsServer.idle(CoinConfig.getTimedRedpacketInterval(0) + 1000);
        assertEquals("可领取", earn.countDownTv.getText().toString());
        AwardCoinDarkDialog packet = awardAfter(null);
        int coins = CoinConfig.getTimedRedpacketCoin(0);
        assertEquals("定时红包奖励+" + coins + "金币", packet.titleTv.getText().toString());
        doubled(packet);
        // Unlike sign-in, after the doubling path the balance holds one packet's coins. The
        // preference counting packets taken becomes 1.
        assertEquals(coins, UserManager.getCoins());
        assertEquals(1, SpUtil.getInt("sp_award_red_packet_times", 0));
    }

    @Test
    public void newUserRowsGoClaimOnceThenHideAndTheCardAwardDoubles() throws Exception {
        // Setting each new-user flag to 1 puts those rows in their claimable state before the rows
        // are redrawn.
        for (String flag : new String[]{"sp_task_user_sign_up", "sp_task_user_card", "sp_task_user_cahngyu", "sp_task_user_turn_table", "sp_task_user_lottery", "sp_task_user_gas", "sp_task_user_bread_eggs"}) {
            SpUtil.putInt(flag, 1);
        }
        list.refreshNewUserTasks();
        TextView[] rows = {list.newUserWelfareTv, list.newUserSignUpTv, list.newUserCardTv, list.newUserChengyuTv, list.newUserTurnTableTv, list.newUserLotteryTv, list.gasTv, list.newUserBreakEggsTv};
        View[] layouts = {list.newUserWelfareLayout, list.newUserSignUpLayout, list.newUserCardLayout, list.newUserChengyuLayout, list.newUserTurnTableLayout, list.newUserLotteryLayout, list.gasLayout, list.newUserBreakEggsLayout};
        // Parallel to rows and layouts. The last two rows pay a fixed 8888, and the rest take
        // their amount from CoinConfig.
        int[] pays = {CoinConfig.getWelfareCoin(), CoinConfig.getSignUpCoin(), CoinConfig.getCardCoin(), CoinConfig.getChengyuCoin(), CoinConfig.getTurnTableCoin(), CoinConfig.getLotteryCoin(), 8888, 8888};
        AwardCoinDarkDialog award = null;
        int coins = 0;
        for (int i = 0; i < rows.length; i++) {
            assertEquals("去领取", rows[i].getText().toString());
            rows[i].performClick();
            // Each claim opens a new award dialog. The previous one is passed so awardAfter can
            // tell the new dialog apart.
            award = awardAfter(award);
            coins += pays[i];
            assertEquals(coins, UserManager.getCoins());
            assertEquals(View.GONE, layouts[i].getVisibility());
            // Only the card row is also taken through doubling, which adds its amount a second
            // time.
            if (rows[i] == list.newUserCardTv) {
                award = doubled(award);
                coins += pays[i];
                assertEquals(coins, UserManager.getCoins());
            }
            award.dismiss();
        }
        // The doubled card row leaves its flag at 2, while the other rows leave only hidden
        // layouts behind.
        assertEquals(2, SpUtil.getInt("sp_task_user_card", 0));
    }

    private Intent started(View row) throws Exception {
        return HomeTabTest.started(main, row);
    }

    @Test
    public void aRightIdiomAndADailyWheelSpinMakeTheirNewUserRowsClaimable() throws Exception {
        GuessIdiomActivity idioms = Robolectric.buildActivity(GuessIdiomActivity.class, started(list.newUserChengyuTv)).setup().get();
        // Passing the correct key as both arguments answers the current idiom right, and that
        // answer opens an award dialog.
        idioms.onAnswer(idioms.idiomView.getCurCorrectKey(), idioms.idiomView.getCurCorrectKey());
        AwardCoinDarkDialog award = awardAfter(null);
        DailyTurntableActivity wheel = Robolectric.buildActivity(DailyTurntableActivity.class, started(list.newUserTurnTableTv)).setup().get();
        // One spin of the daily wheel. The 10-second idle lets the spin finish and its award
        // dialog appear.
        wheel.findViewById(R.id.go_iv).performClick();
        ActsServer.idle(10_000);
        awardAfter(award);
        // Reloads the rows so the new-user idiom and wheel rows read the progress just made.
        list.refreshTasks();
        assertEquals("去领取", list.newUserChengyuTv.getText().toString());
        assertEquals("去领取", list.newUserTurnTableTv.getText().toString());
    }

    @Test
    public void eachGoRowAndBannerOpensItsAct() throws Exception {
        View[] rows = {list.newUserCardTv, list.newUserChengyuTv, list.newUserTurnTableTv, list.newUserLotteryTv, list.gasTv, list.newUserBreakEggsTv,
                list.dailyFunCardTv, list.dailyChengyuTv, list.dailyLuckyTurnTableTv, list.dailyPhoneFragmentTv, list.dailyGasTv, list.dailySmashingEggsTv,
                earn.getView().findViewById(R.id.scratch_banner_iv), earn.getView().findViewById(R.id.lottery_banner_iv), earn.getView().findViewById(R.id.break_egg_banner_iv)};
        Class<?>[] acts = {ScratchCardListActivity.class, GuessIdiomActivity.class, DailyTurntableActivity.class, TurntableActivity.class, GasActivity.class, BreakEggsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The first twelve rows are six new-user rows, then six daily rows in the same order,
            // so i % 6 picks the activity. The three banners map to scratch cards, turntable and
            // break-eggs.
            Class<?> expected = i < 12 ? acts[i % 6] : new Class<?>[]{ScratchCardListActivity.class, TurntableActivity.class, BreakEggsActivity.class}[i - 12];
            Intent intent = started(rows[i]);
            assertEquals(expected.getName(), intent.getComponent().getClassName());
            if (expected == GasActivity.class) {
                ActivityController<GasActivity> gas = Robolectric.buildActivity(GasActivity.class, intent).setup();
                // The gas activity is built from the row's intent and must load
                // HomeTabTest.GAS_PAGE in its web view. It is destroyed before the loop goes on.
                assertEquals(HomeTabTest.GAS_PAGE, shadowOf(gas.get().webView).getLastLoadedUrl());
                gas.destroy();
            }
        }
        list.dailyinviteFriendTv.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The invite row starts a chooser, and the text of the wrapped send intent is the user's
        // invite code.
        assertEquals(UserManager.getUserInfo().inviteCode, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dailyShareAndDailyVideoPayAndTheVideoCoolsDown() throws Exception {
        list.dailyShareTv.performClick();
        // WeChat's answer to the share, as WXEntryActivity posts it (to this page alone: screens of
        // other tests stay subscribed).
        list.onReciveShareSucc(new ShareSuccessEvent());
        AwardCoinDarkDialog award = awardAfter(null);
        int coins = CoinConfig.getShareCoin();
        assertEquals(coins, UserManager.getCoins());
        // One share paid shows a daily share count of 1.
        assertEquals("1", list.dailyShareCountTv.getText().toString());
        award.dismiss();

        list.dailyWatchTvTv.performClick();
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        // This unit's video (InMobi) pays when it is closed: taps its 关闭.
        ActsServer.closeButton(main).performClick();
        awardAfter(award);
        coins += CoinConfig.getWatchVideoCoin(0);
        assertEquals(coins, UserManager.getCoins());
        assertEquals("1", list.dailyWatchCountTv.getText().toString());
        // After one paid video, the watch button hides and a countdown takes its place. The button
        // is back once the cooldown plus a second has passed.
        assertEquals(View.GONE, list.dailyWatchTvTv.getVisibility());
        assertEquals(View.VISIBLE, list.dailyWatchCountDownTv.getVisibility());
        ActsServer.idle(CoinConfig.getTaskVideoCoolDown() + 1000);
        assertEquals(View.VISIBLE, list.dailyWatchTvTv.getVisibility());
    }

    @Test
    public void tryAppRowRedrawsWhenTheAppIsInstalledAndPaysOnce() throws Exception {
        // The config carries coin 888 and an offer url. The row shows +888 and opens that url.
        cloud("{\"wanmie_cloud_json_key\":{\"isEnable\":true,\"coin\":888,\"coinMid\":88,\"coinLow\":8,\"url\":\"http://127.0.0.1/try\"}}");
        list.refreshWanmie();
        assertEquals("+888", list.newUserWanmieCoinTv.getText().toString());
        list.newUserWanmieTv.performClick();
        assertEquals("http://127.0.0.1/try", shadowOf(main).getNextStartedActivity().getDataString());

        ContentValues installed = new ContentValues();
        installed.put("package_name", list.wanmiePkg);
        installed.put("install_time", 1000L);
        // Inserting the package into the install provider's app_try table records the app as
        // installed. The short idle lets the row redraw as claimable.
        main.getContentResolver().insert(Uri.parse("content://com.melrilin.punch.app.install3partapp.InstallAppsProvider/app_try"), installed);
        ActsServer.idle(100);
        assertEquals("去领取", list.newUserWanmieTv.getText().toString());
        list.newUserWanmieTv.performClick();
        awardAfter(null);
        assertEquals(888, UserManager.getCoins());
        // Pays 888 once, and the row's layout hides so it cannot be claimed again.
        assertEquals(View.GONE, list.newUserWanmieLayout.getVisibility());
    }

    @Test
    public void douyinRowOffersTheFirstUnfollowedAccountPaysAFollowAndTheServerRemembersIt() throws Exception {
        // Two accounts. The row first shows a1's coinLow of 300, and after a1's follow is paid it
        // moves on to a2's 200.
        cloud("{\"task_attention_cloud_key\":{\"items\":["
                + "{\"accountId\":\"a1\",\"url\":\"snssdk1128://user/a1\",\"awardKey\":\"douyin_a1\",\"coinLow\":300,\"coinMid\":30,\"coinHigh\":3},"
                + "{\"accountId\":\"a2\",\"url\":\"snssdk1128://user/a2\",\"awardKey\":\"douyin_a2\",\"coinLow\":200,\"coinMid\":20,\"coinHigh\":2}]}}");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = list.douyinPkg;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = list.douyinPkg;
        // Installs a fake package with an activity that handles VIEW intents for the snssdk1128
        // scheme. The row treats the app as present, and the jump to the account url resolves.
        packages.installPackage(app);
        ComponentName profile = new ComponentName(list.douyinPkg, "Profile");
        packages.addActivityIfNotPresent(profile);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("snssdk1128");
        packages.addIntentFilterForActivity(profile, filter);
        list.loadDouyinConfig();
        ActsServer.await(() -> "+300".contentEquals(list.newUserDouyinCoinTv.getText()));

        list.newUserDouyinTv.performClick();
        assertEquals("snssdk1128://user/a1", shadowOf(main).getNextStartedActivity().getDataString());
        // Stopping, moving the jump time 16 seconds back, then restarting and resuming acts as a
        // return after 16 seconds away. That leaves the row claimable on resume.
        controller.pause().stop();
        list.douyinJumpTime -= 16_000;
        controller.restart().resume();
        assertEquals("去领取", list.newUserDouyinTv.getText().toString());
        list.newUserDouyinTv.performClick();
        awardAfter(null);
        assertEquals(300, UserManager.getCoins());
        ActsServer.await(() -> "+200".contentEquals(list.newUserDouyinCoinTv.getText()));

        // Resets the local record of completed follows and blanks the coin label. Reloading must
        // still offer a2, so the follow of a1 is taken from the server.
        SpUtil.putString("task_attention_completed", "default");
        list.newUserDouyinCoinTv.setText("");
        list.loadDouyinConfig();
        ActsServer.await(() -> "+200".contentEquals(list.newUserDouyinCoinTv.getText()));
    }

    @Test
    public void wechatRowBindsThenPaysItsAwardOnce() throws Exception {
        IWXAPI wx = App.wxApi;
        // Every method starting with "is", and sendReq, answers true, so binding can start without
        // WeChat. The original client is put back in finally because App.wxApi is static.
        App.wxApi = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().startsWith("is") || method.getName().equals("sendReq"));
        try {
            list.newUserWechatTv.performClick();
            // Hands an auth code to the app through the static listener. The row turns claimable
            // once the bind request returns.
            WXEntryActivity.codeListener.onCode("wechat_code");
            ActsServer.await(() -> "去领取".contentEquals(list.newUserWechatTv.getText()));
            list.newUserWechatTv.performClick();
            awardAfter(null);
            // The claim pays the configured WeChat amount, and the row's layout hides afterwards.
            assertEquals(CoinConfig.getWechatCoin(), UserManager.getCoins());
            assertEquals(View.GONE, list.newUserWechatLayout.getVisibility());
        } finally {
            App.wxApi = wx;
        }
    }
}
