/*
 * Drives the account screens under Robolectric: each test starts activities, fragments or dialogs,
 * clicks their views, drains the main looper and then reads the next started intent, the latest
 * toast or the latest dialog. setUp starts a local ApiServer on a free port, points the app's base
 * URL at it and drops the cached ApiClient, DaoManager and CoinManager instances so they are built
 * again. Helpers log in through requestDailyAward, pay task awards and poll with await while
 * idling the looper, because network answers arrive on other threads and post back. Cloud values
 * and the channel are set per test through the cloudmatch.config property and
 * ChannelConfig.currentChannel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.CoinRaidersActivity;
import com.melrilin.punch.app.activity.CoinRecordActivity;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.FriendListActivity;
import com.melrilin.punch.app.activity.QaActivity;
import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.app.activity.UdeskFeedbackActivity;
import com.melrilin.punch.app.activity.UserInfoActivity;
import com.melrilin.punch.app.activity.WithdrawRecordsActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.dialog.DouyinNotCompleteDialog;
import com.melrilin.punch.app.dialog.LogoutDialog;
import com.melrilin.punch.app.dialog.LogoutSecondDialog;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;
import com.melrilin.punch.app.dialog.UnusedDialog;
import com.melrilin.punch.app.fragment.MineFragment;
import com.melrilin.punch.app.view.dialog.MessageDialog;
import com.melrilin.punch.app.view.dialog.PrivacyDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import cn.udesk.UdeskChatActivity;
import privacy.web.page.PolicyActivity;

/**
 * The account screens, settings, dialogs, the Mine tab and the privacy agreement, started as the
 * app starts them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started for each test and stopped in tearDown; one test stops it early so that requests
     * fail.
     */
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the next line reads the real port back so
        // the base URL matches it.
        server = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        // The cached instances are dropped after the base URL is set, so the next use builds new
        // ones instead of reusing ones from an earlier test.
        ApiClient.instance = null;
        DaoManager.instance = null;
        CoinManager.instance = null;
        // The "local" channel lets the About screen's five-tap reveal work; one test switches to
        // "huawei" to check that the reveal is off there.
        ChannelConfig.currentChannel = "local";
        // A click left undebounced by an earlier test (its re-enable was dropped with the looper)
        // would swallow every bound click here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setBoolean takes null as its target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
        // Only some tests set cloudmatch.config; clearing it here keeps their cloud values out of
        // later tests.
        System.clearProperty("cloudmatch.config");
    }

    /**
     * Runs every task already queued on the paused main looper without moving its clock, so
     * handlers posted by a click run before the assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest recorded launch, so successive calls walk the launches in
     * order and each one is read only once.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views are bound and shown when it is returned.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Logs in by requesting the daily award for the given coin amount, waits on the Answer,
     * asserts a zero result code and returns the user that UserManager now holds; the balance
     * starts at this amount, for example 1200 on the Mine tab.
     */
    UserInfo login(int coins) throws InterruptedException {
        BackendTest.Answer<LoginResult> login = new BackendTest.Answer<>();
        CoinDoubleDialog.requestDailyAward(null, coins, 0L, false, login);
        assertEquals(Integer.valueOf(0), login.await().code);
        return UserManager.getUser();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), idling the looper each time so
     * results posted from other threads can run; if the condition is still false, the final assert
     * fails the test.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void mineTabShowsTheUserOpensItsRowsAndBindingWeChatShowsTheInviteCode() throws Exception {
        UserInfo user = login(1200);
        FragmentActivity host = start(FragmentActivity.class);
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so its views exist before the first idle and
        // the reads below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        idle();
        assertEquals(user.nickname, mine.mineNicknameTv.getText().toString());
        assertEquals("1200", mine.mineCoinTv.getText().toString());
        // Before WeChat is bound, the bind row is shown and the invite code is hidden; the token
        // exchange below swaps the two.
        assertEquals(View.VISIBLE, mine.mineBindWechatTv.getVisibility());
        assertEquals(View.GONE, mine.mineInviteCodeTv.getVisibility());

        int[] rows = {R.id.mine_setting_layout, R.id.mine_coin_record_layout, R.id.mine_friend_layout,
                R.id.mine_qa_layout, R.id.mine_coin_raiders_layout, R.id.mine_feedback_layout};
        Class<?>[] screens = {SettingActivity.class, CoinRecordActivity.class, FriendListActivity.class,
                QaActivity.class, CoinRaidersActivity.class, UdeskFeedbackActivity.class};
        // rows and screens are parallel arrays: clicking row i must start the activity at index i,
        // and each launch is checked and consumed through next().
        for (int i = 0; i < rows.length; i++) {
            click(host, rows[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // The exchange answers asynchronously through MineFragmentCallback, so the test polls for
        // the invite code to appear instead of asserting at once.
        WeChatLoginHelper.fetchAccessToken(mine, "c0de", new MineFragmentCallback(mine));
        await(() -> mine.mineInviteCodeTv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.mineBindWechatTv.getVisibility());
        assertEquals("我的邀请码:" + user.inviteCode, mine.mineInviteCodeTv.getText().toString());
    }

    @Test
    public void settingsShowVersionAndLatestOpenAboutAndLogoutAsksTwiceThenClearsData() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("v1.0.66", text(settings, R.id.setting_current_version));
        assertEquals(View.GONE, settings.findViewById(R.id.setting_safe_layout).getVisibility());
        click(settings, R.id.setting_check_layout);
        // Against this server, the check-update row only toasts that the app is already on the
        // newest version.
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.setting_about_layout);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());

        // The prefs file is written by hand under the relative data directory so that logout's
        // deletion of it can be checked; a single byte is enough because only its existence is
        // asserted.
        File prefs = new File("data/data/" + settings.getPackageName() + "/shared_prefs/user.xml");
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), new byte[]{1});
        click(settings, R.id.login_out_layout);
        // Logout asks twice: agreeing on LogoutDialog opens LogoutSecondDialog, and only agreeing
        // there clears the data and exits.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
        click(ShadowDialog.getLatestDialog(), R.id.agree_tv);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof LogoutSecondDialog);
        SecurityManager old = System.getSecurityManager();
        List<String> exits = new ArrayList<>();
        // The second agree asks the VM to exit. This security manager records the exitVM
        // permission name and throws, so the test run survives and the exit status can be checked;
        // every other permission is allowed.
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
            second.findViewById(R.id.agree_tv).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Restores the previous manager first, then idles so the work posted before the exit
            // runs, and removes the data directory so no files reach later tests.
            System.setSecurityManager(old);
            idle();
            deleteTree(new File("data"));
        }
        // "exitVM.0" shows exactly one exit request, with status 0.
        assertEquals("[exitVM.0]", exits.toString());
        assertFalse(prefs.exists());
        assertTrue(settings.isFinishing());
    }

    /**
     * Deletes depth first, because File.delete removes only empty directories; listFiles returns
     * null for a plain file or a missing path, and then only the single delete is tried.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Test
    public void logoutRowHiddenWhenTheCloudSaysFalse() throws Exception {
        // A temporary JSON file named by cloudmatch.config supplies the cloud values; "false"
        // under logout_cloud_key hides the logout row.
        File config = File.createTempFile("cloud", ".json");
        Files.write(config.toPath(), "{\"logout_cloud_key\": {\"value\": \"false\"}}".getBytes());
        System.setProperty("cloudmatch.config", config.getPath());
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.login_out_layout).getVisibility());
    }

    @Test
    public void aboutShowsTheSsidAfterFiveTapsOnTestChannelsOnly() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("1.0.66", text(about, R.id.about_version_tv));
        // Four taps leave the extra line hidden and the fifth reveals it, so the tap count is
        // checked at its boundary.
        for (int i = 0; i < 4; i++) {
            click(about, R.id.about_version_rl);
        }
        assertEquals(View.GONE, about.findViewById(R.id.about_ext_info_tv).getVisibility());
        click(about, R.id.about_version_rl);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_ext_info_tv).getVisibility());
        assertTrue(text(about, R.id.about_ext_info_tv).startsWith("ssid: "));

        // Under the "huawei" channel, the same five taps leave the line hidden.
        ChannelConfig.currentChannel = "huawei";
        AboutActivity store = start(AboutActivity.class);
        for (int i = 0; i < 5; i++) {
            click(store, R.id.about_version_rl);
        }
        assertEquals(View.GONE, store.findViewById(R.id.about_ext_info_tv).getVisibility());
    }

    @Test
    public void userInfoShowsTheNameAndUnsubscribeOpensItsDialog() throws Exception {
        UserInfo user = login(0);
        UserInfoActivity info = start(UserInfoActivity.class);
        assertEquals(user.nickname, text(info, R.id.info_user_name_tv));
        click(info, R.id.login_out_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnusedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void coinRecordShowsTotalsAndRowsNamedByWhatPaidThemAndOpensTheWithdrawRecords() throws Exception {
        login(0);
        // The coin total is 100 for sign-in, plus 1000 for new-user welfare, plus another 100 from
        // doubling the sign-in award by 2, which gives 1200 both in total and for today.
        AwardResult signIn = pay("daily_sign_in_task", 100);
        pay("new_user_welfare_task", 1000);
        BackendTest.Answer<CoinResponse> doubled = new BackendTest.Answer<>();
        CoinDoubleDialog.requestDoubleAward(null, "daily_sign_in_task", signIn.data.award.id, 2, "", doubled);
        assertEquals(Integer.valueOf(0), doubled.await().code);
        CoinRecordActivity record = start(CoinRecordActivity.class);
        assertEquals("1200", text(record, R.id.record_total_coin_tv));
        assertEquals("1200", text(record, R.id.record_today_coin_tv));
        RecyclerView list = record.recordRecycleView;
        // The three records are listed newest first: the doubling, the welfare and the sign-in, in
        // the order of the titles below.
        assertEquals(3, list.getAdapter().getItemCount());
        // One holder of view type 0 is bound to each position in turn, so every row is read
        // through the same views.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        String[] titles = {"金币翻倍", "新人福利", "签到"};
        for (int i = 0; i < titles.length; i++) {
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.record_item_title_tv)).getText().toString());
        }
        click(record, R.id.withdraw_record_enter);
        assertEquals(WithdrawRecordsActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The returned result carries the award id that requestDoubleAward needs to double that award.
     */
    AwardResult pay(String task, int coins) throws InterruptedException {
        BackendTest.Answer<AwardResult> award = new BackendTest.Answer<>();
        CoinDoubleDialog.requestTaskAward(null, false, task, coins, 0, "", award);
        assertEquals(Integer.valueOf(0), award.await().code);
        return award.result;
    }

    /** Taps 提现 on the coin records and submits the preselected tier (0.30) on the page it opens. */
    TigerWithDrawActivity withdraw() throws Exception {
        click(start(CoinRecordActivity.class), R.id.record_with_draw_tv);
        Intent page = next();
        assertEquals(TigerWithDrawActivity.class.getName(), page.getComponent().getClassName());
        TigerWithDrawActivity withdraw = Robolectric.buildActivity(TigerWithDrawActivity.class, page).setup().get();
        // The tiers load asynchronously; a non-null tag on tvValue1 marks them as loaded, and only
        // then are R.id.read and the submit button clicked.
        await(() -> withdraw.tvValue1.getTag() != null);
        click(withdraw, R.id.read);
        click(withdraw, R.id.with_draw_click_imageView_1);
        return withdraw;
    }

    @Test
    public void withdrawFromTheCoinRecordsRefusesTooLittleCashAndPaysWhatTheServerHolds() throws Exception {
        UserInfo user = login(0);
        // The saved user is given a WeChat open id before any withdrawal is tried.
        user.wechatOpenId = "wx_open_id";
        UserManager.saveUser(user);
        withdraw();
        // A fresh user has no cash, so the preselected 0.30 tier is refused with a toast that
        // names that amount.
        assertEquals("可提现金额不足0.30元", ShadowToast.getTextOfLatestToast());

        // After the tiger_task_id_game_times award, the second attempt succeeds, and the cash
        // balance then reads 0, so everything the server held was paid out.
        pay("tiger_task_id_game_times", 0);
        TigerWithDrawActivity withdraw = withdraw();
        await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("提现申请成功!", ((MessageDialog) ShadowDialog.getLatestDialog()).titleTv.getText().toString());
        assertEquals(0f, UserManager.getCashBalance(), 1e-6f);
    }

    @Test
    public void withdrawTilesAndSubmitWithoutTiersAskForThemAgain() throws Exception {
        UserInfo user = login(0);
        user.wechatOpenId = "wx_open_id";
        UserManager.saveUser(user);
        // With the server stopped, the tier request fails; progressDialog returning to null shows
        // that the failed load has finished.
        server.stop();
        TigerWithDrawActivity withdraw = Robolectric.buildActivity(TigerWithDrawActivity.class).setup().get();
        await(() -> withdraw.progressDialog == null);
        click(withdraw, R.id.ll_value_1);
        click(withdraw, R.id.read);
        click(withdraw, R.id.with_draw_click_imageView_1);
        assertEquals("获取提现分档失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendListOfANewUserIsEmptyAndInviteSharesTheCode() throws Exception {
        UserInfo user = login(0);
        pay("daily_share_task", 40);
        FriendListActivity friends = start(FriendListActivity.class);
        // The friend count comes from the server asynchronously, so the test polls until it reads
        // "0".
        await(() -> "0".equals(text(friends, R.id.friend_list_count_tv)));
        assertEquals("0", text(friends, R.id.friend_list_coin_total_tv));
        assertEquals(0, friends.adapter.getItemCount());
        click(friends, R.id.friend_list_goto_invite_tv);
        Intent chooser = next();
        // The invite row starts a chooser; the share intent itself is the chooser's EXTRA_INTENT,
        // and its text is exactly the invite code.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(user.inviteCode, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * pageType is static and set before the build, so it stays in force for later builds until
     * changed. In these tests, 1 and 2 are the agreement pages, which load bundled assets when
     * enableLocalPrivacy is on, and 3 is the ringtone page with a reward timer.
     */
    static CommonWebActivity web(String title, String url, int pageType) {
        CommonWebActivity.pageType = pageType;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void commonWebLoadsItsPageLocalAgreementsAndHandsApkLinksOn() {
        CommonWebActivity page = web("活动", "http://127.0.0.1:1/act.html", 0);
        assertEquals("活动", text(page, R.id.common_web_nav_title_text));
        assertEquals("http://127.0.0.1:1/act.html", shadowOf(page.webView).getLastLoadedUrl());
        // Calling the WebView's download listener directly shows that an apk download is handed to
        // an ACTION_VIEW intent for the same URL.
        shadowOf(page.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:1/app.apk", "", "", "", 0);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:1/app.apk", view.getDataString());

        assertEquals("http://127.0.0.1:1/p.html", shadowOf(web("", "http://127.0.0.1:1/p.html", 2).webView).getLastLoadedUrl());
        // With enableLocalPrivacy on, types 2 and 1 ignore the "x" URL extra and load the bundled
        // privacy and service pages; the finally block resets the flag because the channel config
        // is shared across tests.
        ChannelConfig.getCurrentChannel().enableLocalPrivacy = true;
        try {
            assertEquals("file:///android_asset/user_privacy.html", shadowOf(web("", "x", 2).webView).getLastLoadedUrl());
            assertEquals("file:///android_asset/user_service.html", shadowOf(web("", "x", 1).webView).getLastLoadedUrl());
        } finally {
            ChannelConfig.getCurrentChannel().enableLocalPrivacy = false;
        }
    }

    @Test
    public void ringtonePagePaysItsRewardOnce() throws Exception {
        // Starting from 350000 coins, the ring reward is 500, the same default value that 350000
        // yields in the next test.
        login(350000);
        CommonWebActivity page = web("", "http://127.0.0.1:1/ring", 3);
        // A type-3 page arms a reward timer; running AwardTask directly pays the reward without
        // waiting for the timer.
        assertTrue(CommonWebActivity.getAwardTimer(page) != null);
        new AwardTask(page).run();
        await(() -> SpUtil.getBoolean("DOUYING_RING_HAS_AWARD", false));
        assertEquals(350500, UserManager.getCoins());
        // Once DOUYING_RING_HAS_AWARD is stored, a new ringtone page arms no timer, so the reward
        // is paid only once.
        assertNull(CommonWebActivity.getAwardTimer(web("", "http://127.0.0.1:1/ring", 3)));
    }

    @Test
    public void ringtoneRewardFollowsTheCloudTableOnlyWhenItsListsMatch() throws Exception {
        CommonWebActivity page = web("", "http://127.0.0.1:1/ring", 0);
        File config = File.createTempFile("cloud", ".json");
        System.setProperty("cloudmatch.config", config.getPath());
        // The file is rewritten between calls, so calculateReward reads the config each time. With
        // thresholds [100, 200] and rewards [50, 20], 100 gives 50, 150 gives 20, and 300, above
        // both thresholds, gives 1.
        Files.write(config.toPath(), "{\"douyin_ring_cloud_key\": {\"thresholds\": [100, 200], \"rewards\": [50, 20]}}".getBytes());
        assertEquals(50, CommonWebActivity.calculateReward(page, 100));
        assertEquals(20, CommonWebActivity.calculateReward(page, 150));
        assertEquals(1, CommonWebActivity.calculateReward(page, 300));
        // When the lists differ in length, the cloud table is ignored and the built-in one
        // applies: 350000 gives 500 and 900000 gives 1.
        Files.write(config.toPath(), "{\"douyin_ring_cloud_key\": {\"thresholds\": [100], \"rewards\": [50, 20]}}".getBytes());
        assertEquals(500, CommonWebActivity.calculateReward(page, 350000));
        assertEquals(1, CommonWebActivity.calculateReward(page, 900000));
    }

    @Test
    public void privacyAgreementStoresConsentCallsItsListenerAndLinksOpenThePolicy() {
        Activity activity = start(Activity.class);
        List<String> heard = new ArrayList<>();
        PrivacyListener listener = new PrivacyListener() {
            public void onDismiss() {
                heard.add("agree");
            }

            public void onToast() {
                heard.add("refuse");
            }
        };
        new PrivacyAgreementHelper.Builder(activity).setListener(listener).build().show2();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        // The content text carries exactly two clickable spans within its first 1000 characters;
        // clicking the second opens PolicyActivity, which loads the bundled privacy page.
        ClickableSpan[] links = ((Spanned) ((PrivacyDialog) dialog).contentTv.getText()).getSpans(0, 1000, ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(dialog.findViewById(R.id.privacy_content_tv));
        Intent policy = next();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get().webView;
        assertEquals("file:///android_asset/user_privacy.html", shadowOf(page).getLastLoadedUrl());

        // Disagree calls onToast and leaves the dialog open; only agree calls onDismiss, closes
        // the dialog and stores sp_is_agree_privacy.
        click(dialog, R.id.privacy_disagree_tv);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.privacy_agree_tv);
        assertEquals("[refuse, agree]", heard.toString());
        assertFalse(dialog.isShowing());
        assertTrue(SpUtil.getBoolean("sp_is_agree_privacy", false));
    }

    @Test
    public void qaCoinRaidersAndFeedbackPagesOpenAndFeedbackEntersTheChat() throws Exception {
        UserInfo user = login(0);
        click(start(QaActivity.class), R.id.back_iv);
        CoinRaidersActivity raiders = start(CoinRaidersActivity.class);
        click(raiders, R.id.back);
        assertTrue(raiders.isFinishing());
        // openFeedback only starts UdeskFeedbackActivity; the test builds the screen from that
        // recorded intent, and its online-service row opens the chat with a nickname ending in "_"
        // plus the user id.
        UdeskFeedbackActivity.openFeedback(raiders, "udesk.local", "id", "key");
        UdeskFeedbackActivity feedback = Robolectric.buildActivity(UdeskFeedbackActivity.class, next()).setup().get();
        click(feedback, R.id.tv_online_service);
        Intent chat = next();
        assertEquals(UdeskChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra(UdeskChatActivity.EXTRA_NICK).endsWith("_" + user.userId));
    }

    @Test
    public void notCompleteDialogShowsItsRewardAndConfirms() {
        Activity activity = start(Activity.class);
        List<String> confirmed = new ArrayList<>();
        DouyinNotCompleteDialog dialog = new DouyinNotCompleteDialog(activity).setRewardText("100金币")
                .setConfirmListener(() -> confirmed.add("ok"));
        dialog.show();
        // The reward text is placed after the button's fixed prefix, so "100金币" becomes "去关注
        // +100金币".
        assertEquals("去关注 +100金币", dialog.bt.getText().toString());
        click(dialog, R.id.bt);
        assertEquals("[ok]", confirmed.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void redPacketDialogShowsItsAdAndClosesAfterTheCountdown() {
        Activity activity = start(Activity.class);
        OpenRedPacketDialog dialog = new OpenRedPacketDialog(activity).setAdId(AdUnits.adSource.getRedPacketAdId());
        dialog.ivGet.clearAnimation(); // the pulse's frames would move the paused clock past the countdown
        dialog.show();
        // After one second the ad fills the container while the close button stays hidden; three
        // more seconds reveal it, so the countdown ends between the first and fourth second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("InMobi ad 1002", ((TextView) dialog.flContainer.findViewById(R.id.textview_title)).getText());
        assertEquals(View.GONE, dialog.countDownCloseBtn.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.countDownCloseBtn.getVisibility());
        dialog.countDownCloseBtn.performClick();
        assertFalse(dialog.isShowing());
    }
}
