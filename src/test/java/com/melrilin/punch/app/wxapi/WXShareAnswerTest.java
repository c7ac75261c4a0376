/*
 * Registers the test object on the default EventBus and feeds WXEntryActivity.onResp a cancelled
 * and then an accepted send-message response, counting ShareSuccessEvent posts. Each activity is
 * only built, not created, so onResp runs without any lifecycle; unregistering in finally keeps
 * the subscriber off the shared bus even when an assertion fails.
 */
package com.melrilin.punch.app.wxapi;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.greenrobot.eventbus.EventBus;
import unnamed.ShareSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class WXShareAnswerTest {
    int shared;

    /**
     * EventBus's default posting mode delivers on the posting thread, so the count is current as
     * soon as onResp returns.
     */
    @Subscribe
    public void onShared(ShareSuccessEvent event) {
        shared++;
    }

    @Test
    public void onlyAnAcceptedShareIsAnnounced() {
        EventBus.getDefault().register(this);
        try {
            SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            Robolectric.buildActivity(WXEntryActivity.class).get().onResp(cancelled);
            assertEquals(0, shared);

            SendMessageToWX.Resp accepted = new SendMessageToWX.Resp();
            accepted.errCode = BaseResp.ErrCode.ERR_OK;
            Robolectric.buildActivity(WXEntryActivity.class).get().onResp(accepted);
            assertEquals(1, shared);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
