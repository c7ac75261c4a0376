/*
 * Checks that DailyTurntableWheelSurfView comes to rest on a sector of the requested type, with
 * that sector's middle under the top pointer, and reports one stop for each spin.
 */
package com.melrilin.punch.app.acts.dailyturntable;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melrilin.punch.app.acts.ActsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyTurntableWheelSurfViewTest {

    @Test
    public void wheelStopsOnASectorOfTheGivenTypeUnderThePointerAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DailyTurntableWheelSurfView wheel = new DailyTurntableWheelSurfView(activity);
        activity.setContentView(wheel);
        List<int[]> stops = new ArrayList<>();
        wheel.setDailyTurntableRotateListener((position, type) -> stops.add(new int[]{position, type}));
        for (int type : new int[]{1, 2, 2, 1}) {
            wheel.startRotate(type);
            // 3 - type swaps 1 and 2; the report must still carry the first type, and only one
            // stop may be added per round, so a start made during a spin does not change it.
            wheel.startRotate(3 - type);
            ActsServer.idle(5000);
            int[] stop = stops.get(stops.size() - 1);
            assertEquals(type, stop[1]);
            float sweep = 360f / DailyTurntableWheelSurfView.SECTORS;
            // The stopped sector's middle sits at the top.
            assertEquals(0f, (stop[0] * sweep + sweep / 2 + wheel.getRotation()) % 360f, 0.01f);
        }
        // Four rounds give exactly four reports.
        assertEquals(4, stops.size());
    }
}
