/*
 * Two Robolectric tests with native graphics on a 360x640dp xxhdpi screen, which is 1080x1920
 * pixels. The first parses the card_json string resource into twenty cards, wraps each as a
 * home-list item, and lays out a RecyclerView by hand. It then checks that tapping the second row
 * reports that row's own card object. The second inflates scratch_card_layout and fills the symbol
 * grid and the light grid. It scratches the top ScratchView with synthetic touch strokes and polls
 * the main looper for progress reports until the 65 percent threshold fires the completion
 * callback, which lights two cells.
 */
package com.melrilin.punch.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.ScratchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CardInfoResponse;
import unnamed.JsonUtil;
import unnamed.LightGridAdapter;
import unnamed.ScratchGridAdapter;

/**
 * Scratch cards: the day's cards from card_json in the card list, and a card's two scratch layers
 * over its symbol grid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScratchCardTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theDaysCardsComeFromCardJsonAndATapReportsTheCard() {
        List<CardInfoResponse.CardInfo> cards = JsonUtil.fromJson(activity.getString(R.string.card_json), CardInfoResponse.class).cardInfo;
        // The resource holds twenty cards, and the loop checks that none starts scratched.
        assertEquals(20, cards.size());
        List<ScratchCardHomeAdapter.ScratchCardItem> items = new ArrayList<>();
        for (CardInfoResponse.CardInfo card : cards) {
            assertFalse(card.isScratch);
            // Every item gets the same cover drawable, and the second row's view is checked below
            // to have card_cover_iv.
            items.add(ScratchCardHomeAdapter.ScratchCardItem.fromCard(card, R.drawable.card_cover_1));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data. The items are set after the listener, so the listener is in place
        // before any row exists.
        ScratchCardHomeAdapter adapter = new ScratchCardHomeAdapter(null);
        list.setAdapter(adapter);
        Object[] tapped = new Object[1];
        // The cast picks the OnItemClickListener overload for the lambda. The listener reads the
        // card from the adapter's data at the tapped position.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (a, view, position) ->
                tapped[0] = ((ScratchCardHomeAdapter.ScratchCardItem) a.getData().get(position)).getCard());
        adapter.setNewData(items);
        activity.setContentView(list);
        // Measuring and laying out at 1080x1920 by hand makes the RecyclerView bind its rows.
        // Without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(ScratchCardHomeAdapter.ScratchCardItem.TYPE_CARD, adapter.getItemViewType(0));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertTrue(second.itemView.findViewById(R.id.card_cover_iv) != null);
        second.itemView.performClick();
        // assertSame checks that the item carries the very CardInfo object parsed above.
        assertSame(cards.get(1), tapped[0]);
    }

    @Test
    public void scratchingPastTheThresholdReportsTheHalfDoneAndLightsTheWinCells() throws Exception {
        activity.setContentView(R.layout.scratch_card_layout);
        GridView grid = activity.findViewById(R.id.gridView);
        GridView lightGrid = activity.findViewById(R.id.light_gridView);
        ScratchView top = activity.findViewById(R.id.top_scratch_view);
        // gift_small sits at positions 0 and 3, the same cells the completion callback later
        // lights.
        List<Integer> symbols = Arrays.asList(R.drawable.gift_small, R.drawable.small_1, R.drawable.small_2,
                R.drawable.gift_small, R.drawable.small_3, R.drawable.small_4);
        grid.setAdapter(new ScratchGridAdapter(activity, symbols));
        // Six light cells, one over each symbol. Which of them show is decided by
        // setLightPositions.
        LightGridAdapter light = new LightGridAdapter(activity, new ArrayList<>(Arrays.asList(
                R.drawable.light_small, R.drawable.light_small, R.drawable.light_small,
                R.drawable.light_small, R.drawable.light_small, R.drawable.light_small)));
        lightGrid.setAdapter(light);
        List<Integer> progress = new ArrayList<>();
        boolean[] done = {false};
        top.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }

            @Override
            public void onComplete(View view) {
                done[0] = true;
                // Lights cells 0 and 3, the two gift_small positions.
                light.setLightPositions(Arrays.asList(0, 3));
            }
        });
        top.setWatermark(R.drawable.scratch_top_bg);
        top.setEraserSize(200f);
        // Once the erased share reaches 65 percent, ScratchView reports completion. The assertions
        // below read the threshold this way.
        top.setMaxPercent(65);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        // One stroke from 10 percent of the width at mid height. It must give a first report that
        // is above 0 and below 65, with no completion.
        stroke(top, 0.1f, 0.5f);
        awaitProgress(progress, 1);
        assertTrue(progress.get(0) > 0 && progress.get(0) < 65);
        assertFalse(done[0]);

        // Full-width strokes at about 10, 40 and 70 percent of the height, with the 200-pixel
        // eraser set above. These must carry the erased share past 65.
        for (float y = 0.1f; y < 1f; y += 0.3f) {
            stroke(top, 0f, y);
        }
        // At least four reports in all are awaited, counting the first stroke's.
        awaitProgress(progress, 4);
        assertTrue(progress.get(progress.size() - 1) >= 65);
        assertTrue(done[0]);
        // The light grid is laid out again after setLightPositions, so its children are recreated
        // with the new visibilities before they are read.
        lightGrid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(408, View.MeasureSpec.EXACTLY));
        lightGrid.layout(0, 0, 1080, 408);
        assertEquals(View.VISIBLE, lightGrid.getChildAt(0).getVisibility());
        // Cell 1 was not named as lit, so it stays invisible while cells 0 and 3 show.
        assertEquals(View.INVISIBLE, lightGrid.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, lightGrid.getChildAt(3).getVisibility());
    }

    /** A finger drawn from (x, y) to the right edge, as fractions of the view. */
    public static void stroke(ScratchView view, float x, float y) {
        // Width and height are read after the activity's layout. x and y are fractions of these.
        float w = view.getWidth();
        float py = view.getHeight() * y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * x, py, 0));
        // When x is 0 the move runs straight to the right edge. Otherwise it moves one pixel, and
        // the up event lands at the right edge. All three events share one timestamp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x == 0f ? w : w * x + 1, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, py, 0));
    }

    private static void awaitProgress(List<Integer> progress, int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds in all, idling the main looper so
        // that pending progress reports are delivered.
        for (int i = 0; i < 500 && progress.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no progress report", progress.size() >= count);
    }
}
