/*
 * Drives the slot machine from a real MainActivity backed by an ActsServer, following each started
 * intent into the tiger, idiom, egg, scratch-card, record and withdrawal screens. Progress is
 * seeded by writing a "today's date,score" pref for types 8, 9 and 10. The tests show that a score
 * of 10 gives rows of (2/3), while 15 lets play spin without the task list. Background work is
 * waited on with ActsServer.idle for fixed clock time or ActsServer.await on a condition, and
 * clearStatics is called before each new screen is driven.
 */
package com.melrilin.punch.app.acts.tigermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.activity.ScratchCardActivityTest;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivityTest;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomView;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerRMBRecordActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerAwardDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.acts.turntable.TurntableServer;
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
import org.robolectric.util.ReflectionHelpers;

import unnamed.PrefsUtil;
import unnamed.SpUtil;
import unnamed.TigerManager;
import unnamed.UserInfo;
import unnamed.UserManager;

/**
 * The slot machine as the app starts it: its daily guide on MainActivity's start, the spin screen from
 * the home tab with its task list, the acts' paid tasks that fill it, a play paid through the server,
 * the cash records and the withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class TigerMachineTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so each test gets its own server.
     */
    ActsServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // Stored before the activity is built, so that setup() runs the start with the privacy
        // agreement already in place.
        SpUtil.putBoolean("sp_is_agree_privacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the start's posted work time to run; the guide dialog checked by the first test
        // comes from this start.
        ActsServer.idle(100);
        ActsServer.clearStatics();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The next activity that the given one started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Started intents are taken in order, and any whose class differs from type are dropped.
        // If none matches, the loop ends on null and the activity is built from that null intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        ActsServer.clearStatics();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    TigerMachineActivity openFromHomeTab() throws Exception {
        // The tiger_lottie view in the home tab fragment is the entry to the machine.
        main.punchFragment.getView().findViewById(R.id.tiger_lottie).performClick();
        return next(main, TigerMachineActivity.class);
    }

    @Test
    public void guideShowsOnceADayOnStartAndItsRowOpensTheGame() throws Exception {
        // Shown by MainActivity's start in setUp, with nothing seeded, so every count reads 0.
        TigerGuideDialog guide = (TigerGuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals("刮刮卡 (0/3)", guide.tvScratchTitle.getText().toString());
        guide.tvScratchBtn.performClick();
        assertEquals(ScratchCardListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second check on the same day finds the guide already shown and returns false.
        assertFalse(new TigerGuideDialog(main).checkAndShow());
    }

    @Test
    public void playWithTasksLeftOpensTheTaskListWhoseRowOpensTheGame() throws Exception {
        TigerMachineActivity machine = openFromHomeTab();
        // With no score seeded, play opens the task list instead of spinning.
        machine.findViewById(R.id.iv_play).performClick();
        TigerTaskListDialog tasks = (TigerTaskListDialog) ShadowDialog.getLatestDialog();
        assertEquals("成语答题 (0/3)", tasks.tvIdiomsTitle.getText().toString());
        tasks.tvIdiomsBtn.performClick();
        assertEquals(GuessIdiomActivity.class.getName(), shadowOf(machine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playWithTheScoreMadeWinsTheCashOnceADayAndItIsRecordedAndWithdrawn() throws Exception {
        for (int type = 8; type <= 10; type++) {
            // A score of 15 dated today on all three types is enough for play to spin straight
            // away.
            PrefsUtil.put("tiger_sp_key_local_score" + type, TigerManager.getInstance().getTodayDate() + ",15");
        }
        UserInfo user = UserManager.getUser();
        user.wechatOpenId = "wx_open_id";
        UserManager.saveUser(user);
        TigerMachineActivity machine = openFromHomeTab();
        // The roll reports its result through this listener, as SlotMachineTest shows, so play is
        // tapped only once the activity has set it.
        ActsServer.await(() -> ReflectionHelpers.getField(machine.slotmachine, "listener") != null);
        machine.findViewById(R.id.iv_play).performClick();
        // Runs up to 100 rounds of a 10 ms real sleep plus 100 ms of clock time, stopping as soon
        // as the award dialog is the latest one.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof TigerAwardDialog); i++) {
            Thread.sleep(10);
            ActsServer.idle(100);
        }
        TigerAwardDialog award = (TigerAwardDialog) ShadowDialog.getLatestDialog();
        assertEquals("0.30元现金", award.tvHint.getText().toString());
        // The 0.30 award is added to the user's cash balance as well as shown.
        assertEquals(0.3f, UserManager.getCashBalance(), 1e-6f);

        ActsServer.clearStatics();
        machine.findViewById(R.id.iv_play).performClick();
        // A second play on the same day is refused, which the test sees as the server's last
        // toast.
        ActsServer.await(() -> "您今天的抽奖机会已用完~".equals(TurntableServer.lastToast()));

        machine.findViewById(R.id.iv_withdraw_record).performClick();
        RecyclerView list = next(machine, TigerRMBRecordActivity.class).findViewById(R.id.list);
        // The row is created and bound by hand, so no layout pass is needed; the last position
        // holds the 0.30 just won.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, list.getAdapter().getItemCount() - 1);
        assertEquals("¥0.30", ((TextView) row.itemView.findViewById(R.id.tv_value)).getText().toString());

        // The award dialog's button starts the withdrawal screen from the machine activity.
        award.bt.performClick();
        TigerWithDrawActivity withdraw = next(machine, TigerWithDrawActivity.class);
        // The balance text is read only after tvValue1 has been given a tag.
        ActsServer.await(() -> withdraw.tvValue1.getTag() != null);
        assertEquals("¥0.30", withdraw.newYearCashTextView.getText().toString());
        // Read is tapped before the first withdrawal option, and the test then waits for the
        // balance to reach zero.
        withdraw.findViewById(R.id.read).performClick();
        ActsServer.clearStatics();
        withdraw.findViewById(R.id.with_draw_click_imageView_1).performClick();
        ActsServer.await(() -> UserManager.getCashBalance() == 0f);
    }

    /**
     * The cast throws if play spun instead of opening the list, so this is only used while tasks
     * remain.
     */
    TigerTaskListDialog taskList(TigerMachineActivity machine) throws Exception {
        ActsServer.clearStatics();
        machine.findViewById(R.id.iv_play).performClick();
        return (TigerTaskListDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Two of each task done earlier today; the last one of each is paid in its act. The scratch card
     * needs drawn layers and a 1080x1920 window, the size its scratch strokes are laid out at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theActsPaidTasksRaiseTheirRowsAndOnceAllAreDoneThePlaySpinsAndPays() throws Exception {
        // A score of 10 on each type puts two of each task done, as the (2/3) rows then show.
        for (int type = 8; type <= 10; type++) {
            PrefsUtil.put("tiger_sp_key_local_score" + type, TigerManager.getInstance().getTodayDate() + ",10");
        }
        TigerMachineActivity machine = openFromHomeTab();
        TigerTaskListDialog tasks = taskList(machine);
        assertEquals("成语答题 (2/3)", tasks.tvIdiomsTitle.getText().toString());
        tasks.tvIdiomsBtn.performClick();
        GuessIdiomView idioms = next(machine, GuessIdiomActivity.class).idiomView;
        for (TextView answer : new TextView[]{idioms.answerTv1, idioms.answerTv2, idioms.answerTv3, idioms.answerTv4,
                idioms.answerTv5, idioms.answerTv6, idioms.answerTv7, idioms.answerTv8}) {
            // Only the answer equal to the current correct key is tapped. That single answer
            // finishes the idiom task, which is counted under type 10.
            if (answer.getText().toString().equals(idioms.getCurCorrectKey())) {
                answer.performClick();
                break;
            }
        }
        // Waits until type 10 has no times left, the sign that the idiom task was counted.
        ActsServer.await(() -> TigerManager.getInstance().getRemainingTimes(10) == 0);

        tasks = taskList(machine);
        assertEquals("成语答题 (3/3)", tasks.tvIdiomsTitle.getText().toString());
        assertEquals("砸金蛋 (2/3)", tasks.tvEggTitle.getText().toString());
        tasks.tvEggBtn.performClick();
        BreakEggsActivity eggs = next(machine, BreakEggsActivity.class);
        // Lets the egg list load before its first row is tapped.
        ActsServer.idle(100);
        ((RecyclerView) eggs.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        EggDetailActivity egg = next(eggs, EggDetailActivity.class);
        // Three seconds of clock time pass before the egg is tapped and two after it. The test
        // then waits for type 9 to have no times left.
        ActsServer.idle(3000);
        egg.findViewById(R.id.left_egg_view).performClick();
        ActsServer.idle(2000);
        ActsServer.await(() -> TigerManager.getInstance().getRemainingTimes(9) == 0);

        tasks = taskList(machine);
        assertEquals("砸金蛋 (3/3)", tasks.tvEggTitle.getText().toString());
        assertEquals("刮刮卡 (2/3)", tasks.tvScratchTitle.getText().toString());
        tasks.tvScratchBtn.performClick();
        ScratchCardListActivity list = next(machine, ScratchCardListActivity.class);
        ActsServer.idle(300);
        ScratchCardActivity card = ScratchCardListActivityTest.tapFirstCard(list);
        ScratchCardActivityTest.scratch(card, card.mScratchTopView);
        ScratchCardActivityTest.scratch(card, card.mScratchBottomView);
        // Scratching both layers shows the coin award dialog, and its double button leads to the
        // reward video.
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).doubleBtn.performClick();
        ScratchCardActivityTest.watchVideo(list, card);
        ActsServer.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(TigerTaskCompletDialog.class::isInstance));

        // The task-complete dialog may not be the latest one shown, so all shown dialogs are
        // searched for it.
        ShadowDialog.getShownDialogs().stream().filter(TigerTaskCompletDialog.class::isInstance)
                .map(TigerTaskCompletDialog.class::cast).findFirst().get().bt.performClick();
        // The machine is started from the card activity, where the task-complete dialog was shown.
        TigerMachineActivity spin = next(card, TigerMachineActivity.class);
        ActsServer.await(() -> ReflectionHelpers.getField(spin.slotmachine, "listener") != null);
        spin.findViewById(R.id.iv_play).performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof TigerAwardDialog); i++) {
            Thread.sleep(10);
            ActsServer.idle(100);
        }
        assertEquals("0.30元现金", ((TigerAwardDialog) ShadowDialog.getLatestDialog()).tvHint.getText().toString());
        assertEquals(0.3f, UserManager.getCashBalance(), 1e-6f);
    }
}
