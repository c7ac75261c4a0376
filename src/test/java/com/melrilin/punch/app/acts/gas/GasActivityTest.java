/*
 * Tests the new-user gas task flag stored under sp_task_user_gas: visiting GasActivity turns an
 * unset value into 1 (claimable), while an existing 2 (claimed) is left as it is. The launch
 * intent is captured once and used to build both visits.
 */
package com.melrilin.punch.app.acts.gas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpUtil;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GasActivityTest {

    @Test
    public void aFirstVisitMakesTheNewUserGasTaskClaimableButNotAClaimedOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GasActivity.launch(host, "新手任务");
        // launch only queues the intent on the host, so it is read back from there.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GasActivity.class.getName(), started.getComponent().getClassName());

        // Each visit is destroyed before the next one is built, so the two instances never
        // overlap.
        Robolectric.buildActivity(GasActivity.class, started).setup().destroy();
        assertEquals(1, SpUtil.getInt("sp_task_user_gas", 0));

        SpUtil.putInt("sp_task_user_gas", 2);
        Robolectric.buildActivity(GasActivity.class, started).setup().destroy();
        assertEquals(2, SpUtil.getInt("sp_task_user_gas", 0));
    }
}
