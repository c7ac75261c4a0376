/*
 * Checks that a SlotMachine with four symbol bitmaps and starting stops 1,0,2 comes to rest on the
 * stops passed to startRoll. It also checks that the listener is called exactly once for each
 * roll.
 */
package com.melrilin.punch.app.acts.tigermachine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.melrilin.punch.app.acts.tigermachine.tigersupport.SlotMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {

    @Test
    public void rollEndsOnTheGivenStopsAndReportsThemOnce() {
        SlotMachine machine = new SlotMachine(RuntimeEnvironment.getApplication(), null);
        List<Bitmap> symbols = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            symbols.add(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        }
        machine.setData(symbols, new int[]{1, 0, 2});
        List<String> reports = new ArrayList<>();
        machine.setSlotMachineListener((a, b, c) -> reports.add(a + "," + b + "," + c));

        // Each stop is an index into the four symbols, so 0 to 3 are in range.
        machine.startRoll(new int[]{3, 3, 1});
        // Idling the main looper for five seconds of clock time lets the roll run to its end and
        // fire the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("3,3,1"), reports);

        // A second roll must add only its own report, so the list grows to two rather than
        // repeating the first.
        machine.startRoll(new int[]{0, 0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("3,3,1", "0,0,0"), reports);
    }
}
