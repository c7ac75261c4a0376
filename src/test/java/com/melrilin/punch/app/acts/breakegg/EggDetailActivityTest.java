/*
 * Tests EggDetailActivity for a non-cash prize of 100 coins, against a new ActsServer. Back is
 * refused until an egg is smashed; the smash pays coins through the server, and the double button
 * plays the reward video and pays the same amount again. idle advances the looper past animations
 * and the video's fixed length, and await then polls until the server's answer brings up the next
 * dialog.
 */
package com.melrilin.punch.app.acts.breakegg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class EggDetailActivityTest {
    ActsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void smashPaysCoinsThroughTheServerDoublesAfterTheVideoAndBackWaitsForTheDraw() throws Exception {
        // count is passed as a string and appears as it is in the prize text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EggDetailActivity.class)
                .putExtra("isCash", false).putExtra("count", "100");
        EggDetailActivity activity = Robolectric.buildActivity(EggDetailActivity.class, intent).setup().get();
        assertEquals("金蛋砸中奖励 100金币", ((TextView) activity.findViewById(R.id.prize_info_tv)).getText().toString());
        ActsServer.idle(3000);

        activity.onBackPressed();
        // Before the draw, back leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.left_egg_view).performClick();
        assertTrue(activity.eggLottie.isAnimating());
        ActsServer.idle(2000);
        // The coins are credited by the server, and the dialog's title carries the same amount as
        // the balance.
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        int coins = UserManager.getCoins();
        assertTrue(coins > 0);
        assertEquals("恭喜获得 " + coins + " 金币", award.titleTv.getText().toString());

        award.doubleBtn.performClick();
        // Advances past the video's length plus a second, so the video's completion is handled
        // before the wait.
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog() != award);
        // Doubling adds the same amount again; for example, a balance of 50 becomes 100.
        assertEquals(2 * coins, UserManager.getCoins());
        assertFalse(award.isShowing());

        activity.onBackPressed();
        // Once the draw is done, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
