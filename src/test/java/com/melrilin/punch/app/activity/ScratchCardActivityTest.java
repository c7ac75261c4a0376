/*
 * Drives the scratch card screen through helpers shared with ScratchCardListActivityTest. openList
 * builds the list and tapFirstCard opens a card. Awards are read from the latest
 * AwardCoinDarkDialog, and videos are ended through ActsServer's closeButton. Each test gets a new
 * ActsServer and calls at(14, 20). Teardown stops the server and calls zone with ZONE.
 */
package com.melrilin.punch.app.activity;

import static com.melrilin.punch.app.activity.ScratchCardListActivityTest.at;
import static com.melrilin.punch.app.acts.ActsServer.closeButton;
import static com.melrilin.punch.app.activity.ScratchCardListActivityTest.openList;
import static com.melrilin.punch.app.activity.ScratchCardListActivityTest.tapFirstCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.adapter.ScratchCardTest;
import com.melrilin.punch.app.view.ScratchView;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import unnamed.SpUtil;
import unnamed.UserManager;

/**
 * A scratch card opened from the list: both halves scratched pay through the server, x2 after a
 * reward video, back held until both are scratched, and the video every fourth card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScratchCardActivityTest {
    ActsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // host is static and the second test sets it to a MainActivity, so it is cleared before
        // each test.
        ScratchCardListActivityTest.host = null;
        at(14, 20);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ScratchCardListActivityTest.zone(ScratchCardListActivityTest.ZONE);
    }

    public static void scratch(ScratchCardActivity card, ScratchView half) throws InterruptedException {
        View root = card.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The card is laid out at 1080×1920 so its halves have a size before strokes are drawn.
        root.layout(0, 0, 1080, 1920);
        // Seven strokes, with y at 0.05, 0.20, 0.35, 0.50, 0.65, 0.80 and 0.95; the next step,
        // 1.10, ends the loop.
        for (float y = 0.05f; y < 1f; y += 0.15f) {
            ScratchCardTest.stroke(half, 0f, y);
        }
    }

    /** Plays the reward video shown over one of the activities to its end and closes it. */
    public static void watchVideo(Activity... over) {
        // Idles one second past VIDEO_MILLIS so the video reaches its end. It then taps the first
        // close button found, checking the activities in the order given.
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        for (Activity activity : over) {
            View close = closeButton(activity);
            if (close != null) {
                close.performClick();
                return;
            }
        }
        throw new AssertionError("no video shown");
    }

    @Test
    public void bothHalvesScratchedPayThroughTheServerAndX2PaysAgainAfterTheVideo() throws Exception {
        ScratchCardListActivity list = openList().get();
        ScratchCardActivity card = tapFirstCard(list);
        // Back before any scratching, and again with only the top scratched; the second time the
        // card must stay open with no award shown.
        card.onBackPressed();
        scratch(card, card.mScratchTopView);
        ActsServer.await(() -> card.topScratched);
        card.onBackPressed();
        assertFalse(card.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);

        scratch(card, card.mScratchBottomView);
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        // The number on the bottom half is the amount won.
        int won = Integer.parseInt(card.bottomWinTv.getText().toString());
        AwardCoinDarkDialog claim = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        claim.doubleBtn.performClick();
        watchVideo(list, card);
        ActsServer.await(() -> ShadowDialog.getLatestDialog() != claim && ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        // After the first double tap and its video, a new award dialog appears, the balance equals
        // the win once, and one card is counted.
        assertEquals(won, UserManager.getCoins());
        assertEquals(1, SpUtil.getInt("sp_scratch_card_times", 0));

        AwardCoinDarkDialog x2 = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得+" + won + "金币", x2.titleTv.getText().toString());
        // After a short idle, the second double tap plays another video. The balance then reaches
        // twice the win and the card closes.
        ActsServer.idle(300);
        x2.doubleBtn.performClick();
        watchVideo(card, list);
        ActsServer.await(() -> UserManager.getCoins() == 2 * won);
        ActsServer.await(card::isFinishing);
    }

    @Test
    public void aVideoPlaysOnOpeningWhenTheStoredCountIs3Not4() throws Exception {
        // The list opens over MainActivity, whose earn tab has loaded the video: it plays over the card in front.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScratchCardListActivityTest.host = main;
        ActsServer.idle(1000);
        ScratchCardListActivity list = openList().get();
        SpUtil.putInt("sp_scratch_card_times", 4);
        // With the stored count at 4, no video close button appears over the opened card.
        ScratchCardActivity fourth = tapFirstCard(list);
        ActsServer.idle(300);
        assertNull(closeButton(fourth));
        SpUtil.putInt("sp_scratch_card_times", 3);
        ScratchCardActivity third = tapFirstCard(list);
        ActsServer.idle(300);
        // At 3, a video plays over the new card and none over MainActivity.
        assertNotNull(closeButton(third));
        assertNull(closeButton(main));
    }
}
