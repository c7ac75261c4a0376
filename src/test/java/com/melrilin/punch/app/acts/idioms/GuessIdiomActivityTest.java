/*
 * Tests GuessIdiomActivity against a new ActsServer: the layout of the first level's crossword, a
 * wrong answer and a right answer, and the lucky box. answer finds one of the eight answer buttons
 * by its text, so the taps do not depend on the order of the buttons.
 */
package com.melrilin.punch.app.acts.idioms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CoinConfig;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class GuessIdiomActivityTest {
    ActsServer server;
    GuessIdiomActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // Built after the server, so the activity's start talks to this test's server.
        activity = Robolectric.buildActivity(GuessIdiomActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    TextView answer(String text) {
        // Searches the eight buttons and fails with the wanted text when none shows it.
        for (TextView tv : new TextView[]{activity.idiomView.answerTv1, activity.idiomView.answerTv2, activity.idiomView.answerTv3,
                activity.idiomView.answerTv4, activity.idiomView.answerTv5, activity.idiomView.answerTv6,
                activity.idiomView.answerTv7, activity.idiomView.answerTv8}) {
            if (tv.getText().toString().equals(text)) {
                return tv;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void levelShowsItsCrosswordRightAnswerPaysAndMovesOnWrongOneIsRefused() throws Exception {
        // Level 1: 一心一意 down column 0, 心想事成 across row 1; their shared 心 is the blank.
        List<GuessIdiomViewAdapter.CharCell> cells = activity.idiomView.adapter.cells;
        // The grid is four cells wide and row-major: index 4 is row 1, column 0, where the two
        // idioms cross.
        assertEquals(GuessIdiomViewAdapter.CharCell.EDITING, cells.get(4).state);
        // Cells 0, 8 and 12 are column 0 without the blank, and cells 5 to 7 are row 1 without it.
        assertEquals("一一意想事成", cells.get(0).text + cells.get(8).text + cells.get(12).text + cells.get(5).text + cells.get(6).text + cells.get(7).text);
        assertEquals("第1关", ((TextView) activity.findViewById(R.id.level_tv)).getText().toString());

        answer("口").performClick();
        ActsServer.idle(100);
        // A wrong answer only shows a toast: there are no coins, and the level index stays at 0.
        assertEquals("答错了，再想想~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserManager.getCoins());
        assertEquals(0, activity.level);

        answer("心").performClick();
        // The right answer is paid through the server, which then shows the award dialog.
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        int coins = CoinConfig.getIdiomCoins(1);
        assertTrue(coins > 0);
        // The balance must equal exactly the level-1 amount, which also proves the wrong tap paid
        // nothing.
        assertEquals(coins, UserManager.getCoins());
        assertEquals("第2关", ((TextView) activity.findViewById(R.id.level_tv)).getText().toString());
        // The key now belongs to the second level's blank.
        assertEquals("添", activity.idiomView.getCurCorrectKey());
        assertEquals(1, GuessIdiomActivity.getCurrentCount());
    }

    @Test
    public void luckyBoxOpensItsDialogAndThenTheRedPacket() {
        activity.findViewById(R.id.lucky_box_iv).performClick();
        GuessIdiomLuckyBoxDialog box = (GuessIdiomLuckyBoxDialog) ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        box.findViewById(R.id.lucky_box_open_iv).performClick();
        // The open button's red packet only appears once the looper runs.
        ActsServer.idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenRedPacketDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
