/*
 * Tests the break-egg six-box and rule dialogs on a bare Activity, with no server. Statics are
 * cleared before and after each test, so ad maps or a click-debounce flag left by another test
 * cannot swallow the taps.
 */
package com.melrilin.punch.app.acts.breakegg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggRuleDialog;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggSixDialog;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BreakEggDialogsTest {
    /**
     * Built at field initialisation, so each test method gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * One method serves as both setup and teardown.
     */
    @Before
    @After
    public void clearStatics() throws Exception {
        ActsServer.clearStatics();
    }

    @Test
    public void sixBoxesGiveFourChancesEachOpeningTheRedPacketThenClose() {
        BreakEggSixDialog six = new BreakEggSixDialog(activity);
        six.show();
        assertEquals("开奖机会4次", six.boxLeftTv.getText().toString());
        // Each of the four taps opens a red packet, hides the box that was tapped and drops the
        // count from 4 down to 0; only after the fourth packet is dismissed does the six-box
        // dialog close.
        for (int i = 0; i < 4; i++) {
            six.boxIvList[i].performClick();
            Dialog packet = ShadowDialog.getLatestDialog();
            assertTrue(packet instanceof OpenRedPacketDialog && packet.isShowing());
            assertEquals(View.INVISIBLE, six.boxIvList[i].getVisibility());
            // The other boxes' lights keep turning.
            assertTrue(six.lightIvList[5].getAnimation().getStartTime() != Long.MIN_VALUE);
            assertEquals("开奖机会" + (3 - i) + "次", six.boxLeftTv.getText().toString());
            assertTrue(six.isShowing());
            packet.dismiss();
            // Idling runs posted work such as the click re-enable, so the next tap is not
            // debounced, and lets the dialog close after the last packet.
            ActsServer.idle(100);
        }
        assertFalse(six.isShowing());
    }

    @Test
    public void rulesShowAndClose() {
        BreakEggRuleDialog rules = new BreakEggRuleDialog(activity);
        rules.show();
        assertTrue(rules.isShowing());
        // The close only takes effect once the looper runs, hence the idle before the check.
        rules.findViewById(R.id.close_iv).performClick();
        ActsServer.idle(100);
        assertFalse(rules.isShowing());
    }
}
