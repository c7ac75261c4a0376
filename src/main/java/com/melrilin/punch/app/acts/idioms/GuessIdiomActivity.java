/*
 * Runs the idiom quiz. Levels load from the asset on each create, and a stored date resets the
 * daily count when the day changes. Each pick goes through an answer task and a consume handler
 * before onAnswered moves on. The level and today's count are kept in preferences, so the quiz
 * resumes where it stopped, and other pages can read the static currentCount and blocked. launch
 * posts LOAD_AD and finish posts SHOW_AD with the same launch name, so the launching page can load
 * its exit ad and then show it.
 */
package com.melrilin.punch.app.acts.idioms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import unnamed.AdUnits;
import unnamed.AnalyticsManager;
import unnamed.DateUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.GuessIdiomAnswerTask;
import unnamed.GuessIdiomConsumeHandler;
import unnamed.JsonUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 成语答题: each level is a crossword of two idioms (assets/idioms.json) with the shared character
 * left blank; a right pick pays the level's coins through the server and moves to the next level.
 */
public class GuessIdiomActivity extends _BaseActivity implements GuessIdiomView.OnAnswerListener {
    /**
     * Right answers allowed per day. onCreate and onAnswered set blocked once currentCount reaches
     * it, and showLevel shows what is left.
     */
    public static final int DAILY_TIMES = 20;
    /**
     * Set once today's right answers reach DAILY_TIMES; the exit guide then stops offering idioms.
     */
    public static boolean blocked = false;
    /**
     * Today's right answers, loaded in onCreate and raised in onAnswered. It is static, so it
     * keeps its last value after the page closes.
     */
    public static int currentCount = 0;

    public List<IdiomLevel> levels;
    /**
     * Counts levels passed, starting at 0. showLevel shows it one-based and wraps it over the
     * level list.
     */
    public int level;
    public GuessIdiomView idiomView;
    public TextView levelTv;
    public TextView leftTimesTv;

    public static class IdiomLevel {
        public List<String> idioms;
        public List<String> answers;
        public String key;
    }

    /**
     * Same as launch.
     */
    public static void start(Context context, String from, String launchFrom) {
        launch(context, from, launchFrom);
    }

    public static void launch(Context context, String from, String launchFrom) {
        // Posted before the page starts, so the launching page can load its exit ad while the quiz
        // is open. launchFrom may be null here.
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, launchFrom));
        Intent intent = new Intent(context, GuessIdiomActivity.class);
        // The launch name goes into the intent only when it is non-empty. finish reads it back and
        // gets null otherwise.
        if (!TextUtils.isEmpty(launchFrom)) {
            intent.putExtra("LAUNCH_FROM_NAME", launchFrom);
        }
        context.startActivity(intent);
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        AnalyticsManager.getInstance().trackEvent("guess_idiom_entry", params);
    }

    public static int getIdiomLevel(GuessIdiomActivity activity) {
        return activity.level + 1;
    }

    public static int getCurrentCount() {
        return currentCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guess_idiom_layout);
        levels = loadLevels();
        // On a new date the stored date is replaced and the daily count restarts at 0, so the
        // reset happens once per day.
        String today = DateUtil.format(DateUtil.DATE_FORMAT);
        if (!today.equals(SpUtil.getString("sp_guess_idiom_date", ""))) {
            SpUtil.putString("sp_guess_idiom_date", today);
            SpUtil.putInt("sp_guess_idiom_today_times", 0);
        }
        currentCount = SpUtil.getInt("sp_guess_idiom_today_times", 0);
        // Recomputed from the stored count, so a new day clears a block left from the day before.
        blocked = currentCount >= DAILY_TIMES;
        level = SpUtil.getInt("sp_guess_idiom_level", 0);
        levelTv = findViewById(R.id.level_tv);
        leftTimesTv = findViewById(R.id.left_times_tv);
        idiomView = findViewById(R.id.guess_idiom_view);
        idiomView.setListener(this);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.lucky_box_iv).setOnClickListener(v -> new GuessIdiomLuckyBoxDialog(this).show());
        showLevel();
    }

    /**
     * Reads the whole asset on each create. A missing or malformed file throws
     * IllegalStateException, which ends the page's creation.
     */
    public final List<IdiomLevel> loadLevels() {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("idioms.json"), StandardCharsets.UTF_8)) {
            return JsonUtil.GSON.fromJson(reader, new TypeToken<List<IdiomLevel>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("idioms.json", e);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showLevel() {
        // Wraps past the last level: with 50 levels, level 52 shows levels[2]. An empty list makes
        // this modulo throw ArithmeticException.
        IdiomLevel current = levels.get(level % levels.size());
        idiomView.updateData(current.idioms, current.answers, current.key);
        levelTv.setText("第" + (level + 1) + "关");
        // The remainder is clamped at 0: a count of 22 shows 0, not -2.
        leftTimesTv.setText("今日剩余" + Math.max(DAILY_TIMES - currentCount, 0) + "次");
    }

    @Override
    public void onAnswer(String key, String correctKey) {
        // Once blocked, a pick is refused before anything is filled in or sent.
        if (blocked) {
            ToastUtil.show("今天的答题次数用完了，明天再来吧~");
            return;
        }
        // Shows the pick in the blank at once; onAnswered clears it if the pick was wrong.
        idiomView.setEditText(key);
        // The answer task yields coins, and the consume handler then runs with them and calls
        // onAnswered when it is done.
        new GuessIdiomAnswerTask(this, correctKey, key)
                .then(coins -> new GuessIdiomConsumeHandler(this, correctKey, key).then(this::onAnswered).run(coins))
                .run();
    }

    /**
     * values: the coins paid (0 for a wrong pick) and today's count of right answers before it.
     */
    public final void onAnswered(Object... values) {
        // values[0] must be an Integer; null or another type throws here.
        int coins = (Integer) values[0];
        if (coins == 0) {
            idiomView.setEditText("");
            ToastUtil.show("答错了，再想想~");
            return;
        }
        // The count and the level rise together and both are saved, so a restart resumes at the
        // next level. The twentieth right answer sets blocked for the rest of the day.
        currentCount++;
        blocked = currentCount >= DAILY_TIMES;
        level++;
        SpUtil.putInt("sp_guess_idiom_today_times", currentCount);
        SpUtil.putInt("sp_guess_idiom_level", level);
        // A first right answer makes the new-user idiom task claimable on the task tab.
        if (SpUtil.getInt("sp_task_user_cahngyu", 0) == 0) {
            SpUtil.putInt("sp_task_user_cahngyu", 1);
        }
        // The award dialog shows the coins with the coin ad unit, and showLevel then loads the
        // next level behind it.
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.showMessage("恭喜获得 %d 金币", coins);
        dialog.setAdId(AdUnits.source.getCoinAdId());
        dialog.show(this);
        showLevel();
    }

    @Override
    public void finish() {
        // Posted on every finish, the back button included, with the launch name given to launch
        // (null if there was none).
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, getIntent().getStringExtra("LAUNCH_FROM_NAME")));
        super.finish();
    }
}
