/*
 * Checks shared screen pieces on a plain _BaseActivity: the award dialog's ad slot, close
 * countdown, single doubling after the reward video and refusal to show for a finishing activity;
 * the loading dialog's replacement and cancel; the reading progress float's pause and completion;
 * and the old-acts switches read from a config file named by a system property. Time moves only
 * when the tests idle the Robolectric main looper, so each assertion is tied to an exact span of
 * looper time. tearDown clears the config property so later classes fall back to their default.
 */
package com.melrilin.punch.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

import unnamed.AbTestManager;
import unnamed.AdUnits;
import unnamed.AdViewHolder;
import unnamed.LoadingDialog;
import unnamed.ReaderManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A field initializer, so JUnit's fresh instance per test gives each test its own resumed
     * activity.
     */
    private final ActivityController<_BaseActivity> controller = Robolectric.buildActivity(_BaseActivity.class).setup();
    private final _BaseActivity activity = controller.get();

    @After
    public void tearDown() {
        System.clearProperty("cloudmatch.config");
    }

    private static void idleSeconds(long seconds) {
        idleMillis(seconds * 1000);
    }

    private static void idleMillis(long millis) {
        // Advances the main looper's clock by the span and runs every task due within it, without
        // waiting in real time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void awardDialogDoublesOnceAfterTheVideoAndOffersCloseAfterItsCountdown() {
        String video = AdUnits.INSTANCE.getRewardVideoAdId();
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The %d is filled with the argument, giving the title asserted below.
        dialog.setTitle("恭喜获得 %d 金币", 30);
        dialog.setAdId(AdUnits.INSTANCE.getDialogAdId());
        dialog.setDoubleButton(video, "金币翻倍");
        int[] doubled = {0};
        dialog.setOnDoubleClickListener(new AwardCoinDarkDialog.OnConfirmListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                doubled[0]++;
            }
        });
        dialog.show(activity);
        assertTrue(dialog.isShowing());
        assertEquals("恭喜获得 30 金币", dialog.titleTv.getText().toString());
        // Half a second in, the dialog's ad fills the top container and the close button is still
        // hidden.
        idleMillis(500);
        assertEquals(1, dialog.topAdContainer.getChildCount());
        assertEquals(View.GONE, dialog.closeBtn.getVisibility());
        // By 3.5 s the countdown has ended: close is shown and its countdown text hidden.
        idleMillis(3000);
        assertEquals(View.VISIBLE, dialog.closeBtn.getVisibility());
        assertEquals(View.GONE, dialog.closeTimeTv.getVisibility());

        dialog.doubleBtn.performClick();
        // One second beyond the video's length, so the reward has surely been granted.
        idleMillis(RewardVideoAd.VIDEO_MILLIS + 1000);
        // The double listener must fire exactly once for one finished video.
        assertEquals(1, doubled[0]);
        dialog.closeBtn.performClick();
        assertFalse(dialog.isShowing());

        // Once the activity is finishing, show(activity) must leave the dialog hidden.
        activity.finish();
        AwardCoinDarkDialog late = new AwardCoinDarkDialog(activity);
        late.show(activity);
        assertFalse(late.isShowing());
    }

    @Test
    public void oneLoadingDialogAtATimeAndNoneOnceFinishing() {
        activity.showLoading("加载中");
        LoadingDialog first = activity.progressDialog;
        // A null message replaces the first dialog with a new shown one rather than updating it.
        activity.showLoadingMessage(null);
        assertFalse(first.isShowing());
        assertTrue(activity.progressDialog.isShowing());

        LoadingDialog second = activity.progressDialog;
        activity.cancelLoading();
        assertFalse(second.isShowing());
        // cancelLoading also clears the field, so the next showLoading builds a new dialog.
        assertNull(activity.progressDialog);

        activity.finish();
        activity.showLoading("加载中");
        assertTrue(activity.isActivityFinishing());
        // While finishing, showLoading still sets the field but never shows the dialog.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void readingProgressFillsWhileResumedCompletesOnceAndPausesWithItsActivity() {
        ReaderManager readers = ReaderManager.getInstance();
        readers.createProgressView();
        AdViewHolder holder = readers.getHolder();
        int[] completions = {0};
        holder.setProgressCallBack(() -> completions[0]++);
        // At the observed 50 per 15 s, reaching 100 takes 30 s of resumed time.
        holder.startProgress(100);
        // The float attaches to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), holder.getParent());

        idleSeconds(15);
        assertEquals(50, AdViewHolder.progress);
        // Pausing detaches the float and stops it, so the next 15 s leave progress at 50.
        controller.pause();
        assertNull(holder.getParent());
        assertFalse(holder.running);
        idleSeconds(15);
        assertEquals(50, AdViewHolder.progress);

        controller.resume();
        // The 30 s resumed exceed the 15 s left; progress stops at 100 and the callback runs once.
        idleSeconds(30);
        assertEquals(100, AdViewHolder.progress);
        assertTrue(readers.getReader().completed);
        assertEquals(1, completions[0]);
    }

    @Test
    public void oldActsFollowTheCloudSwitch() throws Exception {
        // The property names the file before each read, and the file is rewritten between reads,
        // so each getter must see the file's current contents: a boolean true, a string "false"
        // and a missing key.
        File config = File.createTempFile("cloudmatch", ".json");
        System.setProperty("cloudmatch.config", config.getPath());
        Files.write(config.toPath(), "{\"ab_test_old_acts\": true}".getBytes());
        assertTrue(AbTestManager.getInstance().isOldActs());
        Files.write(config.toPath(), "{\"ab_test_old_acts\": \"false\"}".getBytes());
        assertFalse(AbTestManager.getInstance().useOldTurntable());
        Files.write(config.toPath(), "{}".getBytes());
        assertFalse(AbTestManager.getInstance().isOldVersion());
    }
}
