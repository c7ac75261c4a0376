/*
 * Drives the turntable exchange page under Robolectric against the local ApiServer that
 * TurntableServer starts, giving the signed-in user 600 coins. Each test calls open, which seeds
 * ten award records for each named chip and launches TurntableExchangeActivity with the running
 * act. It then clicks a row's exchange image and waits on the main looper until the balance, the
 * server's stock or gift record, the address form or the last toast changes. tearDown stops the
 * server after every test, and the next setUp starts a new one and resets the app singletons.
 */
package com.melrilin.punch.app.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableWeChatNotBindDialog;
import com.melrilin.punch.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.TurntableAwardRecordManager;
import unnamed.TurntableHelper;
import unnamed.UserInfo;
import unnamed.UserManager;

/**
 * The exchange page: a row per exchangeable award, exchanges that pay and mark their row, refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableExchangeTest {
    /**
     * Rebuilt in every setUp, so stock changes and gift records made by one test are not seen by
     * the next.
     */
    TurntableServer server;
    TurntableExchangeActivity page;

    @Before
    public void setUp() throws Exception {
        // The coin test waits for 1600, so the coin_pack exchange adds 1000 to this 600. The
        // delivered-award test waits for the balance to go from 600 down to 100.
        server = new TurntableServer(600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the page of the running act for a WeChat-bound user with ten chips of each award given. */
    void open(String... chips) throws Exception {
        // With no chip arguments the open id is cleared and the user counts as unbound to WeChat.
        // Any chip argument sets a fixed open id instead.
        UserInfo user = UserManager.getUser();
        user.wechatOpenId = chips.length == 0 ? null : "wx_open_id";
        UserManager.saveUser(user);
        // Blocks while idling the looper until the helper's callback fires. The act is that
        // callback's first result object.
        TurntableServer.Result act = TurntableServer.await(r -> TurntableHelper.getInstance().getRunningAct(App.getInstance(), r));
        TurntableActEntity entity = (TurntableActEntity) act.value;
        for (String chip : chips) {
            // Ten records of the same chip are what an exchange needs. The chip id is passed both
            // as the award id and as its name.
            for (int i = 0; i < 10; i++) {
                TurntableAwardRecordManager.getInstance().insertRecord(entity.id, entity.periodId, chip, 0, chip, "", "");
            }
        }
        Intent intent = new Intent(App.getInstance(), TurntableExchangeActivity.class).putExtra("ENTITY", entity);
        page = Robolectric.buildActivity(TurntableExchangeActivity.class, intent).setup().get();
        // Rows are built after the page's own requests return. Clicking before all five exist
        // would find no view with the award's tag.
        TurntableServer.idleUntil(() -> page.llAwards.getChildCount() == 5);
    }

    View button(String awardId) {
        // Every row carries its award id as its tag, and iv_ex_1 is the row's exchange image
        // inside it.
        return page.llAwards.findViewWithTag(awardId).findViewById(R.id.iv_ex_1);
    }

    @Test
    public void coinAwardWithTenChipsIsPaidAndItsRowMarkedDone() throws Exception {
        open("coin_pack");
        button("coin_pack").performClick();
        TurntableServer.idleUntil(() -> UserManager.getCoins() == 1600);
        // Once paid, the coin row's button stops taking clicks, so the award cannot be exchanged
        // twice.
        assertFalse(button("coin_pack").isClickable());
        // The server counts the exchange against that award's stock, which goes from 0 to 1.
        assertEquals(1, server.period.awards.get(1).consume_stock);
        // The gift record reaches the server after the coins do, so the test waits for its comment
        // JSON separately.
        TurntableServer.idleUntil(() -> server.api.gifts.get(0).comment.contains("\"exchangeOk\":true"));
    }

    @Test
    public void deliveredAwardTakesTheFormThenPaysItsCoins() throws Exception {
        open("chip_phone");
        button("chip_phone").performClick();
        // A delivered award asks for an address before anything is paid. The click shows the form
        // as a fragment, and the wait ends once the fragment manager holds it.
        TurntableServer.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("") != null);
        View form = page.getSupportFragmentManager().findFragmentByTag("").getView();
        ((EditText) form.findViewById(R.id.et_receive_person)).setText("张三");
        ((EditText) form.findViewById(R.id.et_address)).setText("北京");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        // Submitting the form sends the receiver, address and phone. The next two waits expect the
        // balance to fall from 600 to 100 and the form to close.
        form.findViewById(R.id.tv_submit).performClick();
        TurntableServer.idleUntil(() -> UserManager.getCoins() == 100);
        TurntableServer.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("") == null);
        // The receiver's name typed into the form is stored on the server's gift record.
        assertEquals("张三", server.api.gifts.get(0).real_name);
        // The row is not disabled like the coin row. Its image is swapped to the modify-info
        // drawable instead.
        assertEquals(R.mipmap.turntable_ex_modify_info, shadowOf(((ImageView) button("chip_phone")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unboundUserIsAskedToBindWeChatAndBindingStarts() throws Exception {
        List<Object> sent = new ArrayList<>();
        // Each IWXAPI method whose name starts with "is" answers true, so checks on WeChat pass.
        // sendReq records its request so the test can inspect the login request.
        App.wxApi = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add(args[0]) : method.getName().startsWith("is"));
        // Opened with no chips, so the user is unbound and holds no chips.
        open();
        button("coin_pack").performClick();
        // The click shows the bind prompt before any chip check.
        TurntableWeChatNotBindDialog dialog = (TurntableWeChatNotBindDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.summer_wechat_nobind_alert_done_btn).performClick();
        // The bind button sends a WeChat auth request with the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        // Delivers an auth code to the app through the static listener used for WeChat's answer,
        // which lets the bind request go to the server.
        WXEntryActivity.codeListener.onCode("wechat_code");
        TurntableServer.idleUntil(() -> "绑定成功".equals(TurntableServer.lastToast()));
        assertTrue(UserManager.getUser().wechatOpenId.startsWith("wx"));
    }

    @Test
    public void tooFewChipsOrNoStockIsRefusedWithItsMessage() throws Exception {
        // Sets one award's used stock to 1 before the page loads. The chip_phone click below
        // expects the sold-out message.
        server.period.awards.get(0).consume_stock = 1;
        open("chip_phone");
        button("coin_pack").performClick();
        // Both refusals are asserted right after the click, with no looper idle. They are
        // therefore shown during the click itself, and coin_pack is refused because none of its
        // chips were seeded.
        assertEquals("对不起,您的碎片数量不足,请积极参加活动争取凑齐哦~", TurntableServer.lastToast());
        button("chip_phone").performClick();
        assertEquals("活动太火爆了,奖品已经兑换完了~", TurntableServer.lastToast());
    }
}
