/*
 * Shows the award and task-complete dialogs on a bare Robolectric activity, each built with ad
 * slot ids and a confirm listener that bumps a shared counter. The tests then check the button
 * texts, the counter and whether the dialog is still showing. The award dialog is tried with a
 * cash draw and with a null draw, where the close icon dismisses it without confirming.
 */
package com.melrilin.punch.app.acts.tigermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrilin.punch.app.acts.tigermachine.dialog.TigerAwardDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.AdUnits;
import unnamed.DrawResult;

@RunWith(RobolectricTestRunner.class)
public class TigerDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new instance for each test, so this count starts at zero in each one.
     */
    private int confirms;

    @Before
    public void enableClicks() throws Exception {
        // The click listeners ignore clicks until the main looper has run once after a click; a
        // click in an earlier test leaves them off when its looper was reset before it ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null target before every test.
        enabled.set(null, true);
    }

    /**
     * A draw of type 1 is what the award dialog shows as cash; cash(5f) gives the hint "5.00元现金",
     * the value printed with two decimals.
     */
    private static DrawResult cash(float value) {
        DrawResult award = new DrawResult();
        award.type = 1;
        award.value = value;
        return award;
    }

    @Test
    public void awardDialogShowsTheCashFetchedAndItsButtonConfirms() {
        TigerAwardDialog cash = new TigerAwardDialog(activity, cash(5f))
                .setAdSlotId(AdUnits.INSTANCE.getAdSlotId())
                .setDismissAdSlotId(AdUnits.INSTANCE.getDismissAdSlotId())
                .setConfirmListener(() -> confirms++);
        cash.show();

        assertEquals("5.00元现金", cash.tvHint.getText().toString());
        assertEquals("立即提现", cash.bt.getText().toString());
        cash.bt.performClick();
        assertEquals(1, confirms);
        assertFalse(cash.isShowing());

        // With no draw, the hint is picked from hintTexts, so only membership in that array can be
        // checked.
        TigerAwardDialog none = new TigerAwardDialog(activity, null);
        none.show();
        assertEquals("再接再厉", none.bt.getText().toString());
        assertTrue(Arrays.asList(none.hintTexts).contains(none.tvHint.getText().toString()));
        // The earlier button click left clicks off until the looper runs, and the close icon would
        // ignore the tap without this.
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(com.melrilin.punch.app.R.id.iv_close).performClick();
        assertFalse(none.isShowing());
        // Closing does not call the confirm listener, so the count stays at the one from the cash
        // dialog.
        assertEquals(1, confirms);
    }

    @Test
    public void taskCompleteDialogConfirmStartsTheSpinAndCloses() {
        TigerTaskCompletDialog dialog = new TigerTaskCompletDialog(activity)
                .setAdSlotId(AdUnits.INSTANCE.getAdSlotId())
                .setDismissAdSlotId(AdUnits.INSTANCE.getDismissAdSlotId())
                .setConfirmListener(() -> confirms++);
        dialog.show();
        assertEquals("摇一摇", dialog.bt.getText().toString());
        dialog.bt.performClick();
        assertEquals(1, confirms);
        // The button sets confirmed as well as calling the listener and dismissing.
        assertTrue(dialog.confirmed);
        assertFalse(dialog.isShowing());
    }
}
