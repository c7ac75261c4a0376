package com.melrilin.punch.app.fragment;

import static com.melrilin.punch.app.fragment.HomeTabTest.awardAfter;
import static com.melrilin.punch.app.fragment.HomeTabTest.doubled;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.CoinConfig;
import unnamed.SpUtil;
import unnamed.TurntableHelper;
import unnamed.UserManager;

/** The earn tab (TaskFragment with its TaskListFragment) of MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarnTabTest {
    ActsServer server;
    MainActivity main;
    TaskFragment earn;
    TaskListFragment list;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        server.server.addTurntable();
        TurntableHelper.getInstance().entityCache = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                earn = (TaskFragment) f;
            }
        }
        list = (TaskListFragment) earn.childFragment;
        ActsServer.idle(1000);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void signInPaysTheDayOnceAndDoublesAfterAVideo() throws Exception {
        main.mainViewPager.setCurrentItem(1);
        AwardCoinDarkDialog award = awardAfter(null);
        int day1 = CoinConfig.getSignInCoins()[0];
        assertEquals("已签到 1 天，恭喜获得 " + day1 + " 金币", award.titleTv.getText().toString());
        assertEquals(day1, UserManager.getCoins());
        award.dismiss();

        main.mainViewPager.setCurrentItem(0);
        main.mainViewPager.setCurrentItem(1);
        ActsServer.idle(1000);
        assertEquals(day1, UserManager.getCoins());

        assertEquals(View.VISIBLE, earn.lottieViewList[0].getVisibility());
        earn.lottieViewList[0].performClick();
        ActsServer.idle(com.baidu.mobads.rewardvideo.RewardVideoAd.VIDEO_MILLIS + 1000);
        awardAfter(award);
        assertEquals(2 * day1, UserManager.getCoins());
        assertEquals(View.GONE, earn.lottieViewList[0].getVisibility());
    }

    @Test
    public void timedRedpacketPaysAfterItsVideoWhenItsTimeIsUp() throws Exception {
        ActsServer.idle(CoinConfig.getTimedRedpacketInterval(0) + 1000);
        assertEquals("可领取", earn.countDownTv.getText().toString());
        AwardCoinDarkDialog packet = awardAfter(null);
        int coins = CoinConfig.getTimedRedpacketCoin(0);
        assertEquals("定时红包奖励+" + coins + "金币", packet.titleTv.getText().toString());
        doubled(packet);
        assertEquals(coins, UserManager.getCoins());
        assertEquals(1, SpUtil.getInt("sp_award_red_packet_times", 0));
    }

    @Test
    public void newUserRowsGoClaimOnceThenHideAndTheCardAwardDoubles() throws Exception {
        for (String flag : new String[]{"sp_task_user_sign_up", "sp_task_user_card", "sp_task_user_cahngyu", "sp_task_user_turn_table", "sp_task_user_lottery", "sp_task_user_gas", "sp_task_user_bread_eggs"}) {
            SpUtil.putInt(flag, 1);
        }
        list.refreshNewUserTasks();
        TextView[] rows = {list.newUserWelfareTv, list.newUserSignUpTv, list.newUserCardTv, list.newUserChengyuTv, list.newUserTurnTableTv, list.newUserLotteryTv, list.gasTv, list.newUserBreakEggsTv};
        View[] layouts = {list.newUserWelfareLayout, list.newUserSignUpLayout, list.newUserCardLayout, list.newUserChengyuLayout, list.newUserTurnTableLayout, list.newUserLotteryLayout, list.gasLayout, list.newUserBreakEggsLayout};
        int[] pays = {CoinConfig.getWelfareCoin(), CoinConfig.getSignUpCoin(), CoinConfig.getCardCoin(), CoinConfig.getChengyuCoin(), CoinConfig.getTurnTableCoin(), CoinConfig.getLotteryCoin(), 8888, 8888};
        AwardCoinDarkDialog award = null;
        int coins = 0;
        for (int i = 0; i < rows.length; i++) {
            assertEquals("去领取", rows[i].getText().toString());
            rows[i].performClick();
            award = awardAfter(award);
            coins += pays[i];
            assertEquals(coins, UserManager.getCoins());
            assertEquals(View.GONE, layouts[i].getVisibility());
            if (rows[i] == list.newUserCardTv) {
                award = doubled(award);
                coins += pays[i];
                assertEquals(coins, UserManager.getCoins());
            }
            award.dismiss();
        }
        assertEquals(2, SpUtil.getInt("sp_task_user_card", 0));
    }

    private Intent started(View row) throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        row.performClick();
        Intent[] started = {null};
        ActsServer.await(() -> started[0] != null || (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    private Class<?> open(View row) throws Exception {
        return Class.forName(started(row).getComponent().getClassName());
    }

    @Test
    public void aRightIdiomAndADailyWheelSpinMakeTheirNewUserRowsClaimable() throws Exception {
        GuessIdiomActivity idioms = Robolectric.buildActivity(GuessIdiomActivity.class, started(list.newUserChengyuTv)).setup().get();
        idioms.onAnswer(idioms.idiomView.getCurCorrectKey(), idioms.idiomView.getCurCorrectKey());
        AwardCoinDarkDialog award = awardAfter(null);
        DailyTurntableActivity wheel = Robolectric.buildActivity(DailyTurntableActivity.class, started(list.newUserTurnTableTv)).setup().get();
        wheel.findViewById(R.id.go_iv).performClick();
        ActsServer.idle(10_000);
        awardAfter(award);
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
            Class<?> expected = i < 12 ? acts[i % 6] : new Class<?>[]{ScratchCardListActivity.class, TurntableActivity.class, BreakEggsActivity.class}[i - 12];
            assertEquals(expected, open(rows[i]));
        }
        list.dailyinviteFriendTv.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(UserManager.getUserInfo().inviteCode, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dailyShareAndDailyVideoPayAndTheVideoCoolsDown() throws Exception {
        list.dailyShareTv.performClick();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(shared);
        AwardCoinDarkDialog award = awardAfter(null);
        int coins = CoinConfig.getShareCoin();
        assertEquals(coins, UserManager.getCoins());
        assertEquals("1", list.dailyShareCountTv.getText().toString());
        award.dismiss();

        list.dailyWatchTvTv.performClick();
        ActsServer.idle(com.baidu.mobads.rewardvideo.RewardVideoAd.VIDEO_MILLIS + 1000);
        // This unit's video (InMobi) pays when it is closed: taps its 关闭.
        ViewGroup content = main.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0).performClick();
        awardAfter(award);
        coins += CoinConfig.getWatchVideoCoin(0);
        assertEquals(coins, UserManager.getCoins());
        assertEquals("1", list.dailyWatchCountTv.getText().toString());
        assertEquals(View.GONE, list.dailyWatchTvTv.getVisibility());
        assertEquals(View.VISIBLE, list.dailyWatchCountDownTv.getVisibility());
        ActsServer.idle(CoinConfig.getTaskVideoCoolDown() + 1000);
        assertEquals(View.VISIBLE, list.dailyWatchTvTv.getVisibility());
    }
}
