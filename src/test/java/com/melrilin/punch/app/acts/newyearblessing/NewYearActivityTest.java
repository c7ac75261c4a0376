/*
 * Tests the lantern act NewYearActivity and its shared NewYearHelper against a new ActsServer: the
 * entrance, the luck bar and winners, daily draws, awards, the red packets, prize records and cash
 * withdrawal. setUp resets the TaskManager singleton and the helper's click throttle, and opens
 * the act's window from one hour ago until one day ahead. Some draw outcomes are tied to the
 * user's id through RandomUtil.hash, so tests work out the slot from hash() and use rest to set
 * today's remaining draws so that the coming draw is that slot. Between taps, tests idle 600 ms
 * and reset lastClickTime so the throttle lets the next tap through.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyFullDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.RedpacketDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodEmptyDialog;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;
import com.melrilin.punch.app.view.dialog.MessageDialog;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.adapter.WinnerListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;

import backend.ApiServer;
import java.util.Date;

import unnamed.ActivityConfig;
import unnamed.ApiClient;
import unnamed.NetworkClock;
import unnamed.PrefsUtil;
import unnamed.ApiCallback;
import unnamed.TaskManager;
import unnamed.RandomUtil;
import unnamed.UserInfo;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NewYearActivityTest {
    ActsServer server;
    /**
     * The singleton is shared across tests, so every field a test changes must be reset in setUp.
     */
    NewYearHelper helper = NewYearHelper.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // Nulled so the next getInstance builds a new TaskManager without the previous test's
        // records.
        TaskManager.instance = null;
        // -1 means no earlier click, so the first tap in a test is not throttled.
        helper.lastClickTime = -1;
        // Opens the window from one hour before now until one day after it.
        window(-3600000L, 86400000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The act's window around now, as its cloud config gives it. */
    void window(long fromNow, long toNow) {
        // The same pattern as the config's startTime and endTime strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = NetworkClock.now().getTime();
        helper.config = new ActivityConfig();
        // For example, a fromNow of -3600000 ms gives the time one hour before the current
        // NetworkClock time.
        helper.config.startTime = format.format(new Date(now + fromNow));
        helper.config.endTime = format.format(new Date(now + toNow));
    }

    NewYearActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewYearActivity.start(caller, "test");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(NewYearActivity.class, intent).setup().get();
    }

    @Test
    public void homeTabEntranceShowsWhileTheShippedWindowIsOpenAndOpensTheAct() throws Exception {
        // A new helper carries the shipped config, whose window must include now for the entrance
        // to show.
        helper.config = new NewYearHelper().config;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the activities MainActivity starts on its own, so the next intent read is the
        // entrance's.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        assertEquals(View.VISIBLE, main.punchFragment.caishenEntrance.getVisibility());
        main.punchFragment.caishenEntrance.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewYearActivity act = Robolectric.buildActivity(NewYearActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, act.winnerListRootView.getVisibility());

        // The window ran from two days ago to one day ago, so it is closed and a new MainActivity
        // hides the entrance.
        window(-2 * 86400000L, -86400000L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.punchFragment.caishenEntrance.getVisibility());
    }

    @Test
    public void screenShowsTheLuckBarAndTheWinners() throws Exception {
        PrefsUtil.putInt("2spring_sp_key_lucky_number", 12);
        // Stores one winner line on the server and waits for the answer, so that the act's fetch
        // finds it.
        NewYearActivityTest.<Object>answer(cb -> ApiClient.getInstance().saveUserData(App.getInstance(), "SPRING_USER_WIN_RMB", "[\"138****0001 获得3元\"]", cb));
        NewYearActivity activity = open();
        assertEquals("喜乐值:12/50", activity.luckCountTv.getText().toString());
        assertEquals(View.VISIBLE, activity.progressIv.getVisibility());
        assertEquals(View.VISIBLE, activity.winnerListRootView.getVisibility());
        WinnerListAdapter adapter = (WinnerListAdapter) activity.winnerListRecycleView.getAdapter();
        // The list fills in once the server answers, after the activity is created.
        ActsServer.await(() -> adapter.getItemCount() == 1);
        assertEquals("138****0001 获得3元", adapter.winners.get(0));
    }

    /** Today's rest draws as the helper keeps them. */
    void rest(int times) {
        // Stored as today's date, a comma, then the count, which ties the count to today.
        PrefsUtil.putString("2spring_sp_key_today_rest_times", helper.getTodayDate() + "," + times);
    }

    int hash() {
        return RandomUtil.hash(UserManager.getUserInfo().userId);
    }

    Dialog awaitDialog(Class<? extends Dialog> type) throws InterruptedException {
        // Waits for a showing dialog of that class, not just for the class alone.
        ActsServer.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstDrawRunsAtOnceLaterOnesAfterTheVideo() throws Exception {
        NewYearActivity activity = open();
        // The first draw runs at once: the mask stays up until the dialog appears, the rest count
        // falls from 10 to 9, and luck becomes 1 to 4.
        activity.welcomeIv.performClick();
        assertEquals(View.VISIBLE, activity.maskView.getVisibility());
        AwardLuckyDialog first = (AwardLuckyDialog) awaitDialog(AwardLuckyDialog.class);
        assertEquals(View.GONE, activity.maskView.getVisibility());
        assertEquals(9, helper.getTodayRestTimes());
        assertEquals("今日剩余9次闹元宵机会", first.leftTimeTv.getText().toString());
        int luck = helper.getLuckyNumber();
        assertTrue(luck >= 1 && luck <= 4);
        assertEquals("喜乐值:" + luck + "/50", activity.luckCountTv.getText().toString());
        first.dismiss();

        ActsServer.idle(600);
        helper.lastClickTime = -1;
        activity.welcomeIv.performClick();
        // Later draws play the reward video first, with no mask; after the video's length plus a
        // second the dialog appears and the rest count falls to 8.
        assertEquals(View.GONE, activity.maskView.getVisibility());
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        awaitDialog(AwardLuckyDialog.class);
        assertEquals(8, helper.getTodayRestTimes());
    }

    @Test
    public void awardOpensItsDialog() throws Exception {
        NewYearActivity activity = open();
        // A slot from 1 to 10; for example, a hash of 37 gives slot 8.
        int rmbSlot = hash() % 10 + 1;
        int sixSlot = helper.getSixBoxIndexs(1, hash(), rmbSlot).get(0);
        // A six-box index above 10 lies beyond the day's ten draws, so the second index is used.
        if (sixSlot > 10) {
            sixSlot = helper.getSixBoxIndexs(1, hash(), rmbSlot).get(1);
        }
        // six boxes (cash: withdrawalOfTheCashDraw...): a one-point dialog, then the red packets
        rest(11 - sixSlot);
        activity.drawLottery();
        AwardLuckyDialog point = (AwardLuckyDialog) awaitDialog(AwardLuckyDialog.class);
        assertEquals("恭喜你获得1点喜乐值！", point.wealthCountTv.getText().toString());
        assertEquals(1, helper.getLuckyNumber());
        point.dismiss();
        awaitDialog(RedpacketDialog.class).dismiss();

        // full bar: the full red packet pays and the bar starts again
        ActsServer.idle(600);
        helper.lastClickTime = -1;
        // 50 fills the bar, so the red packet button pays the full packet.
        PrefsUtil.putInt("2spring_sp_key_lucky_number", 50);
        rest(10);
        activity.findViewById(R.id.redpacket_iv).performClick();
        awaitDialog(AwardLuckyFullDialog.class);
        // The full packet pays 6 in cash, resets the bar to 0, and records one task.
        assertEquals(6f, UserManager.getCashBalance(), 0.001f);
        assertEquals("喜乐值:0/50", activity.luckCountTv.getText().toString());
        assertEquals(1, helper.getNewYearTasks().size());
    }

    @Test
    public void tenDrawsADayAndOnlyInsideTheWindow() throws Exception {
        NewYearActivity activity = open();
        // With no draws left, each of the two entries refuses with its own toast.
        rest(0);
        activity.welcomeIv.performClick();
        assertEquals("今日闹元宵机会已用完,明日再来吧...", ShadowToast.getTextOfLatestToast());
        activity.drawLottery();
        assertEquals("今日10次机会已用完，明天再来哦~", ShadowToast.getTextOfLatestToast());

        ActsServer.idle(600);
        helper.lastClickTime = -1;
        rest(10);
        // The window is closed but draws remain, so both entries refuse with end-of-act toasts,
        // and the count stays at 10.
        window(-2 * 86400000L, -86400000L);
        activity.welcomeIv.performClick();
        assertEquals("闹元宵活动已结束...", ShadowToast.getTextOfLatestToast());
        activity.drawLottery();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(10, helper.getTodayRestTimes());
    }

    @Test
    public void sixRedPacketsOpenOneEachTapAndCloseAfterFour() throws Exception {
        NewYearActivity activity = open();
        int[] heard = {0};
        // The listener counts how often the dialog reports a luck award.
        RedpacketDialog dialog = new RedpacketDialog(activity).setListener(() -> heard[0]++);
        dialog.show();
        // The first packet reports once, adds one luck point, shows AwardLuckyDialog and hides
        // itself.
        dialog.red1Iv.performClick();
        assertEquals(1, heard[0]);
        assertEquals(1, helper.getLuckyNumber());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AwardLuckyDialog);
        assertEquals(View.INVISIBLE, dialog.red1Iv.getVisibility());
        // Packets 2 and 3 only open an OpenRedPacketDialog and do not notify the listener.
        for (View red : new View[]{dialog.red2Iv, dialog.red3Iv}) {
            ActsServer.idle(100);
            red.performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof OpenRedPacketDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(1, heard[0]);
        assertTrue(dialog.isShowing());
        ActsServer.idle(100);
        // The fourth packet opened closes the six-packet dialog.
        dialog.red6Iv.performClick();
        assertFalse(dialog.isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void prizeRecordsShowTheirDatesAndWithdrawnStateAndOpenTheWithdrawal() throws Exception {
        NewYearActivity activity = open();
        activity.findViewById(R.id.prize_record_iv).performClick();
        // With no records, prize records opens the empty dialog and withdrawal is refused with a
        // toast.
        awaitDialog(WithdrawGodEmptyDialog.class).dismiss();
        ActsServer.idle(100);
        activity.withDrawTv.performClick();
        assertEquals("没有金额可以提现，继续闹元宵吧", ShadowToast.getTextOfLatestToast());

        // Two records follow, of 3 and of 6; completing the first task with true marks only the
        // first as withdrawn.
        TaskManager.getInstance().addAwardRecord(NewYearHelper.Awards.RMB, 1, 3f, false, "2");
        TaskManager.getInstance().addAwardRecord(NewYearHelper.Awards.RMB_FULL, 1, 6f, false, "2");
        TaskManager.getInstance().completeTask(helper.getNewYearTasks().get(0).getId(), true, "2");
        ActsServer.idle(100);
        activity.findViewById(R.id.prize_record_iv).performClick();
        WithdrawGodDialog dialog = (WithdrawGodDialog) awaitDialog(WithdrawGodDialog.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(NetworkClock.now());
        assertEquals(today, dialog.firstDateTv.getText().toString());
        assertEquals(today, dialog.secondDateTv.getText().toString());
        assertEquals("已提现", dialog.firstWithDrawTv.getText().toString());
        assertEquals("去提现", dialog.secondWithDrawTv.getText().toString());
        ActsServer.idle(100);
        // The second row's button opens the withdrawal page for record_key 1.
        dialog.secondWithDrawIv.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewYearWithDrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("record_key", 0));
    }

    /** Makes one request and waits for its answer. */
    static <T> void answer(java.util.function.Consumer<ApiCallback<T>> request) throws InterruptedException {
        boolean[] done = {false};
        request.accept(new ApiCallback<T>() {
            public void onSuccess(T r) { done[0] = true; }
            // A failed request fails the test at once instead of leaving await to time out.
            public void onFailure(int c, String m) { throw new AssertionError(m); }
        });
        ActsServer.await(() -> done[0]);
    }

    void type(NewYearWithDrawActivity page, String name, String id) {
        page.withDrawNameEditText.setText(name);
        page.withDrawIdCardEditText.setText(id);
        // The idle lets an earlier tap's re-enable run before the submit tap.
        ActsServer.idle(100);
        page.withDrawClickImageView1.performClick();
    }

    @Test
    public void cashDrawIsWithdrawnThroughTheServerWithWechatAgreementNameAndValidId() throws Exception {
        // the cash draw: the day's chance is 100 and the server's draw wins and pays the 3 元
        NewYearActivity activity = open();
        // A chance of 100 here and on the server's lantern activity makes the cash draw certain to
        // win.
        helper.config.probabilities = Collections.singletonList(100);
        ApiServer.ACTIVITIES.put("lantern", Collections.singletonMap("2spring_task_red_packet1", 100));
        // The rmb slot from hash() decides which of the day's draws is the cash one.
        rest(11 - (hash() % 10 + 1));
        activity.drawLottery();
        AwardLuckyDialog cash = (AwardLuckyDialog) awaitDialog(AwardLuckyDialog.class);
        // showType 1 is the cash-award form of the dialog.
        assertEquals(1, cash.showType);
        assertEquals("恭喜你获得3元现金红包！", cash.wealthCountTv.getText().toString());
        assertEquals(3f, helper.getNewYearTasks().get(0).rmbValue, 0f);
        assertEquals(3f, UserManager.getCashBalance(), 0.001f);
        cash.findViewById(R.id.sure_iv).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewYearWithDrawActivity page = Robolectric.buildActivity(NewYearWithDrawActivity.class, intent).setup().get();
        // With no WeChat id bound, the page finishes at once with a toast.
        assertTrue(page.isFinishing());
        assertEquals("您还未绑定微信,请先去[我的]界面,绑定微信", ShadowToast.getTextOfLatestToast());

        UserInfo user = UserManager.getUserInfo();
        // Binding an id and saving the user lets the page, rebuilt from the same intent, stay
        // open.
        user.wechatOpenId = "wx1";
        UserManager.saveUser(user);
        page = Robolectric.buildActivity(NewYearWithDrawActivity.class, intent).setup().get();
        type(page, "张三", "11010519491231002X");
        // Without the agreement tick, the submit is refused before the name is checked.
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
        ActsServer.idle(100);
        // Ticks the agreement, which is required for every later submit.
        page.read.performClick();
        type(page, " ", "11010519491231002X");
        // A name that is only a space is refused.
        assertEquals("请输入您的实名姓名", ShadowToast.getTextOfLatestToast());
        type(page, "张三", "110105194912310021");
        // This number differs from the accepted one only in its last character, and it fails the
        // ID check.
        assertEquals("请输入有效的身份证号码", ShadowToast.getTextOfLatestToast());
        // A valid submit withdraws through the server: a success message appears, the balance
        // drops to 0, and the task is marked withdrawn.
        type(page, "张三", "11010519491231002X");
        awaitDialog(MessageDialog.class);
        assertEquals("提现成功，请前往微信查收", ((MessageDialog) ShadowDialog.getLatestDialog()).messageTv.getText().toString());
        assertEquals(0f, UserManager.getCashBalance(), 0.001f);
        assertTrue(helper.getNewYearTasks().get(0).isWithdraw);
    }
}
