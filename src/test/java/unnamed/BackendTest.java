/*
 * Runs the app's award and account requests end to end against an ApiServer started for each test,
 * with ApiUrls.BASE_SETTING pointed at it and the ApiClient, DaoManager and CoinManager singletons
 * cleared so each test rebuilds them. Each test signs in through requestDailyAward with a starting
 * coin count, then sends award, doubling, withdrawal or WeChat requests and checks the answer code
 * together with the local balance and coin records. The tests idle the Robolectric main looper so
 * the queued callbacks run, which Answer.await does until a code arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.melrilin.punch.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.ApiServer;

/**
 * The award facade and ApiClient against the backend stand-in, with the local coin records.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Started in setUp on port 0, so the system picks a free port, and stopped in tearDown.
     */
    ApiServer server;

    /** Records the one answer of a request. */
    static class Answer<T> extends ApiCallback<T> {
        /**
         * A null code means no answer yet; await polls on it.
         */
        T result;
        Integer code;
        String msg;

        /**
         * Success is stored as code 0, which the tests compare with Integer.valueOf(0).
         */
        @Override
        public void onSuccess(T result) {
            this.result = result;
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            // Failures keep the code as given, e.g. -8 for a task at its daily limit, -7 for too
            // little cash and -1 for an unreachable server, as the tests below expect.
            this.code = code;
            this.msg = msg;
        }

        /**
         * Up to 500 rounds of a 10 ms sleep, about five seconds, idling the main looper each round
         * so queued callbacks run; fails with "no answer" if no code was recorded.
         */
        Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && code == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("no answer", code);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // The base URL is read from this system property, so the app's requests go to the port
        // just bound.
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        // Nulling the singletons makes their next use build new ones for this test instead of
        // keeping an earlier test's.
        ApiClient.instance = null;
        DaoManager.instance = null;
        CoinManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Signs in by claiming the daily award with the given coins; the answer creates the user, so
     * login(88) leaves UserManager with 88 coins.
     */
    UserInfo login(int coins) throws InterruptedException {
        Answer<LoginResult> login = new Answer<>();
        CoinDoubleDialog.requestDailyAward(null, coins, 0L, false, login);
        assertEquals(Integer.valueOf(0), login.await().code);
        return UserManager.getUser();
    }

    AwardResult award(String task, int coins) throws InterruptedException {
        Answer<AwardResult> award = new Answer<>();
        // A failure's server message becomes the assertion text below.
        CoinDoubleDialog.requestTaskAward(null, false, task, coins, 0, "", award);
        assertEquals(award.msg, Integer.valueOf(0), award.await().code);
        return award.result;
    }

    @Test
    public void dailyAwardMakesUserAndUserInfoReadsItBack() throws Exception {
        UserInfo user = login(88);
        assertNotNull(user.userId);
        assertEquals(88, UserManager.getCoins());
        Answer<ResponseUtil> info = new Answer<>();
        CoinDoubleDialog.requestUserInfo(null, false, info);
        // The info read back has the sign-in's user id and its 88 coins, with no cash.
        assertEquals(user.userId, info.await().result.data.userId);
        assertEquals(88, info.result.data.coin);
        assertEquals(0f, UserManager.getCashBalance(), 0f);
    }

    @Test
    public void taskAwardPaysUntilItsDailyLimit() throws Exception {
        login(10);
        AwardResult paid = award("daily_sign_in_task", 30);
        assertEquals(30, paid.data.award.coins);
        assertEquals(40, UserManager.getCoins());
        Answer<AwardResult> again = new Answer<>();
        CoinDoubleDialog.requestTaskAward(null, false, "daily_sign_in_task", 30, 0, "", again);
        // The first claim of 30 on top of 10 gives 40; a second claim the same day is refused with
        // -8 and the limit message, and the balance stays at 40.
        assertEquals(Integer.valueOf(-8), again.await().code);
        assertEquals("今日任务已达上限", again.msg);
        assertEquals(40, UserManager.getCoins());
    }

    @Test
    public void doublingPaysTheExtraPartOnce() throws Exception {
        login(0);
        AwardResult paid = award("home_float_coin_task", 25);
        Answer<CoinResponse> doubled = new Answer<>();
        CoinDoubleDialog.doubleCoins(null, "home_float_coin_task", paid.data.award.id, 2, "", doubled);
        // Doubling by 2 pays only the extra part: coinDelta 25 over the original 25, so 0 + 25 +
        // 25 = 50; a second doubling of the same award id fails and pays nothing.
        assertEquals(25, doubled.await().result.data.coinDelta);
        assertEquals(50, UserManager.getCoins());
        Answer<CoinResponse> twice = new Answer<>();
        CoinDoubleDialog.doubleCoins(null, "home_float_coin_task", paid.data.award.id, 2, "", twice);
        assertTrue(twice.await().code < 0);
        assertEquals(50, UserManager.getCoins());
    }

    @Test
    public void paidRecordsReadBackInOrder() throws Exception {
        login(0);
        award("daily_share_task", 5);
        award("daily_watch_tv_task", 7);
        List<CoinEntity> local = CoinManager.getInstance().getRecords(7);
        // The local records come back newest first: the watch-tv award of 7 at index 0, the share
        // award of 5 at index 1, and today's total is 5 + 7 = 12.
        assertEquals(2, local.size());
        assertEquals("daily_watch_tv_task", local.get(0).getFromTask());
        assertEquals(5, local.get(1).getAmount());
        assertEquals(12, CoinManager.getInstance().getCoinsOfDay(DateUtil.format(DateUtil.dayFormat), true));
    }

    @Test
    public void weChatAnswerBindsTheUser() throws Exception {
        login(0);
        String[] openId = new String[1];
        // When WXEntryActivity passes on the auth code, the listener exchanges it for the binding
        // and keeps the open id it reports.
        WXEntryActivity.codeListener = code -> WeChatLoginHelper.fetchAccessTokenListener(null, code, new WeChatLoginHelper.SimpleLoginCallback() {
            public void onSuccess(String id) {
                openId[0] = id;
            }

            public void onCancel() {
            }
        });
        // Builds a SendAuth response with the SDK's token key and sends it with MMessageActV2;
        // Robolectric records the activity start instead of running it, so the Intent is fetched
        // and WXEntryActivity is created with it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        for (int i = 0; i < 500 && openId[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(openId[0]);
        // The stored user carries the same open id the callback received.
        assertEquals(openId[0], UserManager.getUser().wechatOpenId);
    }

    @Test
    public void withdrawalNeedsEnoughCash() throws Exception {
        login(5000);
        Answer<WithdrawResult> withdraw = new Answer<>();
        // Signing in with 5000 coins leaves no cash, so the withdrawal "withdraw_0.3" is refused
        // with -7 and the cash stays 0.
        CoinDoubleDialog.showWithdrawConfirm(null, false, "withdraw_0.3", "", withdraw);
        assertEquals(Integer.valueOf(-7), withdraw.await().code);
        assertEquals(0f, UserManager.getCashBalance(), 0f);
    }

    @Test
    public void serverDownFailsAndPaysNothing() throws Exception {
        login(3);
        // Once the server stops, the request fails at the client with -1; the coins stay at 3 and
        // no local record is written, so local records follow only paid awards.
        server.stop();
        Answer<AwardResult> award = new Answer<>();
        CoinDoubleDialog.requestTaskAward(null, false, "daily_share_task", 9, 0, "", award);
        assertEquals(Integer.valueOf(-1), award.await().code);
        assertEquals(3, UserManager.getCoins());
        assertTrue(CoinManager.getInstance().getRecords(7).isEmpty());
    }
}
