/*
 * Shows four tab dialogs on a bare Activity and checks their countdown, close and open buttons,
 * coin text and listener. Before each test Butterknife's static click flag is forced true by
 * reflection so performClick reaches the bound handlers; after each test the main looper is idled
 * so any re-enable post queued by a click runs within this test.
 */
package com.melrilin.punch.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.melrilin.punch.app.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.DateUtil;
import unnamed.RedPacketDialog;

@RunWith(RobolectricTestRunner.class)
public class TabDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // Butterknife's click debounce is enabled again by a main-looper post, which an earlier test's
    // looper reset may have dropped.
    @Before
    public void enableClicks() throws Exception {
        // The field is static, so set takes null as its object; setAccessible lifts the access
        // check whatever its modifier.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void runTheEnablePost() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void timedRedpacketCountsDownToItsEndAndClosesThen() {
        // With the end 65.5 s ahead the text is 01:05, so partial seconds are dropped; after 5.5 s
        // of looper time 60 s remain and it reads 01:00.
        TimedRedpacketDialog dialog = new TimedRedpacketDialog(activity, DateUtil.now() + 65_500);
        dialog.show();
        TextView countDown = dialog.findViewById(R.id.timed_redpacket_count_down_tv);
        assertEquals("01:05", countDown.getText().toString());
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);
        assertEquals("01:00", countDown.getText().toString());
        // A further 61 s passes the end, and the dialog dismisses itself.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());

        // A second dialog is closed early through its close icon before any countdown runs.
        TimedRedpacketDialog closed = new TimedRedpacketDialog(activity, DateUtil.now() + 65_000);
        closed.show();
        closed.findViewById(R.id.timed_redpacket_close_iv).performClick();
        assertFalse(closed.isShowing());
    }

    @Test
    public void makeUpPromptClosesOnItsButton() {
        MakeUpDialog dialog = new MakeUpDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.make_up_ok_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void seventhDayBoxShowsItsCoins() {
        BoxSixDialog dialog = new BoxSixDialog(activity);
        // The count is set before show; 888 is displayed as "+888金币".
        dialog.setCoinCount(888);
        dialog.show();
        assertEquals("+888金币", ((TextView) dialog.findViewById(R.id.box_six_coin_tv)).getText().toString());
        dialog.findViewById(R.id.box_six_close_iv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void redPacketPaysOnlyWhenOpened() {
        int[] opened = {0};
        RedPacketDialog closed = new RedPacketDialog(activity);
        closed.setListener(() -> opened[0]++);
        closed.show();
        // Closing through the icon must not call the listener, so the shared counter stays 0.
        closed.findViewById(R.id.red_packet_close_iv).performClick();
        assertEquals(0, opened[0]);

        RedPacketDialog dialog = new RedPacketDialog(activity);
        dialog.setListener(() -> opened[0]++);
        dialog.show();
        // Opening calls the listener once and dismisses the dialog.
        dialog.findViewById(R.id.red_packet_open_tv).performClick();
        assertEquals(1, opened[0]);
        assertFalse(dialog.isShowing());
    }
}
