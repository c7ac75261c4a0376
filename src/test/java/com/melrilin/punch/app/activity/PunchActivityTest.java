/*
 * Robolectric tests of PunchActivity against a local ApiServer, with the network clock shifted to
 * a chosen time of day. Setup points the API at the server and clears the cached ApiClient and
 * DaoManager. It then waits for one daily-award request to answer before the test begins. One test
 * taps an open slot and checks the award dialog and progress. The other stores the other punches
 * as completed and checks that the last one opens the box with the final reward.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.ApiServer;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DaoManager;
import unnamed.NetworkClock;
import unnamed.PunchDataManager;
import unnamed.PunchEntity;
import unnamed.ApiCallback;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {
    ApiServer server;

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, about 5 seconds in all, running queued main-looper
        // tasks each time. The final assert turns a timeout into a test failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        ApiClient.instance = null;
        DaoManager.instance = null;
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        boolean[] in = {false};
        CoinDoubleDialog.requestDailyAward(null, 0, 0L, false, new ApiCallback<Object>() {
            public void onSuccess(Object result) { in[0] = true; }
            // Failure counts too, so setup waits for the request to finish, not to succeed.
            public void onFailure(int code, String msg) { in[0] = true; }
        });
        idleUntil(() -> in[0]);
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, 10);
        target.set(Calendar.MINUTE, 15);
        // The offset is real now minus today at 10:15 with the current seconds. For example, at
        // 14:00 real time it is 3 h 45 min in milliseconds.
        NetworkClock.timeOffset = System.currentTimeMillis() - target.getTimeInMillis();
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset so later tests use the unshifted clock.
        NetworkClock.timeOffset = 0;
    }

    @Test
    public void tappingTheOpenSlotPaysItAndShowsTheAward() throws Exception {
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // An exact measure and layout lets the RecyclerView bind its rows before they are read.
        root.layout(0, 0, 1080, 1920);
        assertEquals("0/20", activity.progressNumTv.getText().toString());
        activity.recyclerView.scrollToPosition(PunchType.DRINK.ordinal());
        // Scrolling needs another layout pass before the DRINK row has a view holder; adapter
        // positions follow PunchType ordinals.
        root.layout(0, 0, 1080, 1920);
        activity.recyclerView.findViewHolderForAdapterPosition(PunchType.DRINK.ordinal()).itemView.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        AwardCoinDarkDialog dialog = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        // The number in the title must equal the user's coin balance once the award is in.
        assertEquals("恭喜获得 " + UserManager.getCoins() + " 金币", dialog.titleTv.getText().toString());
        assertEquals(PunchStatus.completed.getStatus(), activity.punchRecords.get(PunchType.DRINK.ordinal()).status);
        // One completed punch of twenty moves the progress from 0/20 to 1/20.
        assertEquals("1/20", activity.progressNumTv.getText().toString());
    }

    @Test
    public void theLastOfTheTwentyPunchesOpensTheBoxWithTheFinalReward() throws Exception {
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, 22);
        target.set(Calendar.MINUTE, 30);
        // This test uses 22:30 instead of the setup's 10:15.
        NetworkClock.timeOffset = System.currentTimeMillis() - target.getTimeInMillis();
        for (PunchType type : PunchType.values()) {
            // Every type except SLEEPING is stored as completed at the shifted time, so the
            // SLEEPING tap completes the full set.
            if (type != PunchType.SLEEPING) {
                PunchDataManager.dao().insert(new PunchEntity(null, type.getType(), NetworkClock.now().getTime(), PunchStatus.completed.getStatus(), 20));
            }
        }
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        activity.recyclerView.scrollToPosition(PunchType.SLEEPING.ordinal());
        root.layout(0, 0, 1080, 1920);
        activity.recyclerView.findViewHolderForAdapterPosition(PunchType.SLEEPING.ordinal()).itemView.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        int coins = UserManager.getCoins();
        award.closeBtn.performClick();
        // Closing the award dialog leads to a later coin rise; the wait polls for it.
        idleUntil(() -> UserManager.getCoins() > coins);
        // The rise must be exactly CoinConfig.getFinalRewardType() coins. The box must then show
        // box_open_ic with its tip hidden.
        assertEquals(coins + CoinConfig.getFinalRewardType(), UserManager.getCoins());
        assertEquals(R.drawable.box_open_ic, shadowOf(activity.boxIv.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, activity.boxTipIv.getVisibility());
    }
}
