/*
 * Runs the lucky-wheel draw page for one turntable act passed in through the intent. onCreate
 * reads the act, and bindEntity checks its draw and exchange window against network time. Inside
 * that window it loads the cloud awards, which fill the wheel, the lucky-user ticker and the chip
 * grid. The Go button passes daily-count, cooling and extra-chance checks before startLottery asks
 * the server for a draw, spins the wheel to the won cell and then exchanges the award. A separate
 * entry opens another act whose exchange is open, and leaving the page goes through an exit-guide
 * dialog and ad events.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.acts.turntable.adapter.TurntableChipListAdater;
import com.melrilin.punch.app.acts.turntable.adapter.TurntableLuckyUserScrollAdapter;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableAwardChipDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableCoolingDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableTurnRedpacketDialog;
import com.melrilin.punch.app.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AwardData;
import unnamed.ChipItemDecoration;
import unnamed.DateParser;
import unnamed.DateUtil;
import unnamed.DebugLog;
import org.greenrobot.eventbus.EventBus;
import unnamed.NetworkClock;
import unnamed.PrefsUtil;
import unnamed.RewardVideoHelper;
import unnamed.ScrollRunnable;
import unnamed.ToastUtil;
import unnamed.TurntableDialogCallback;
import unnamed.TurntableEventNames;
import unnamed.TurntableHelper;
import unnamed.TurntableLuckyScrollLayoutListener;
import unnamed.TurntableTimeDialog;
import unnamed.AnalyticsManager;

/**
 * 幸运9类活动的抽奖页面
 */
public class TurntableActivity extends _BaseActivity {

    /**
     * Fixed nickname pool for the lucky-user ticker; getNickNames wraps it and initLuckyUserScroll
     * pairs it with the loaded award list in the scroll adapter.
     */
    public static final String[] luckyUserNames = new String[]{"林***", "晨光微澜", "游客k2m8q4zt", "云起***",
                                                               "游客p7w3n9xa", "游客d4h6s1vk", "游客t9c2j5re",
                                                               "游客m1x7b3wq", "游客f6n4y8lc", "游客q3v9e2hu",
                                                               "清风徐***", "夏日晚***", "游客w5k1r7dp", "游客b8z4t6mj",
                                                               "游客h2q9x3ng", "游客r6e1c8vy", "柏***", "游客j4p7m2sk",
                                                               "听雨轩***", "小橘***", "游客n9d3w5fb", "游客c1t6h4qx",
                                                               "安然***", "游客y7r2k9ue", "游客g3m8v1zd", "游客s5b2n7hw",
                                                               "向日葵***", "半夏时***", "游客e8x4p1jt", "游客u2f7c9mq",
                                                               "游客k6w3y5ra", "游客v1h8d2ns", "游客a9q4t7le", "°星河***",
                                                               "白云奶奶***", "游客z3n6g8bk", "游客p2r9w4cx", "B~甜橙***",
                                                               "游客m7d1s5yh", "阿杰***", "游客t4k8e3qv", "游客f1x5j9wp",
                                                               "游客r8b2m6zn", "游客q5y7c1gd", "游客h9v3t4ka", "游客w2e6n8rs",
                                                               "木子***", "游客d7p1q3xj", "游客b4s9h2um", "游客n6c5r8fe",
                                                               "游客y3w7k1tb", "游客g8m2d6qz", "游客c5j4v9hx", "游客x1t8b3pw",
                                                               "游客k9f2y7na", "游客e6r4m1sd", "游客s3q8w5jc", "山间***",
                                                               "游客u7n1h9vk", "游客j2d6x4tr", "游客m8b3f7ye", "追风***",
                                                               "游客t5w9c2gq", "乐观***", "游客r1k7p5zm", "游客v4h2s8nb",
                                                               "游客a6y9e3dx", "游客q8c1j6wt", "游客z2m5r9kf", "游客p9t3v1hs",
                                                               "游客d5x8n2cy", "游客h3f6w4qj", "游客g7b1k8ur", "云淡风***",
                                                               "游客w6s2y9me", "游客n1j5d3xv", "游客c8r7t2pa", "岁月静***",
                                                               "游客y4q1h6fz", "游客e9m3b5kw", "游客k3v8x2sn", "游客b6d4w9tg",
                                                               "星空漫***", "晚风轻***", "maple...", "游客f2y7r1cq",
                                                               "游客s8h5m3jx", "游客386512kd", "小米***", "游客t1c9n6wv",
                                                               "一叶知***", "游客u5j2k8rb", "何先***", "游客x4w8p1me",
                                                               "游客m2q6z9hy", "周****", "游客r7d3c5ta", "游客j9n1v4gk",
                                                               "随缘***", "游客h6b8y2wf", "游客q1x4t7sn", "阳光灿烂***",
                                                               "平常心做***", "游客v8k5e3cd", "北海小***", "柚***",
                                                               "游客w3r9j1pz", "游客d6m4q8yx", "游客p1s7h5bu", "游客z8c2f6kt",
                                                               "游客g4w1n9re", "游客y9t5d3mj", "游客b2h8v7qa", "游客e5x3k6ws",
                                                               "游客n8f9r2cg", "游客s4y6m1hd", "天天向上***", "游客c3p7w5zn",
                                                               "游客k1d9j4tx", "游客u6q2b8vf", "游客r4n7y1sm", "游客h8c5e9kj",
                                                               "游客x6v3t2wb", "游客m9g1s4pq", "游客f3w8d7ry", "微笑面对***",
                                                               "游客j5k2x6nh", "游客t8y4c1dv", "小鹿***", "游客q2b9m5fs",
                                                               "游客a3r6w8zk", "游客v7h1p4tc", "游客d9e5n2yj", "游客w1s8k3gx",
                                                               "游客n4c7f9mb", "游客y2j6t5qr", "游客g6d3v8hw", "吴****",
                                                               "游客b9x1r7kp", "游客s6m4y2ze", "游客e1q8h5cn", "游客k7t3w9dj",
                                                               "游客r2f5b1vx", "游客h4n9m6sa", "爱家的老爸***", "游客p6w2c8ty",
                                                               "游客x9j4d1kq", "游客c2v7s3nf", "游客m5h8e6rb", "游客u1y3k9wd",
                                                               "游客z6t1q4jg", "游客q9r5x2hm", "游客f4c8n7sv", "游客j1b6w3ke",
                                                               "游客d8y2h9tz", "游客t3m7r5pc", "游客y6s1f8qw", "游客n2k9v4dx",
                                                               "游客w7e3j1bh", "游客g1x6c9rn", "游客a8p4m2ys", "游客r5d8t6kv",
                                                               "游客k4w2b7fj", "游客e7n5s1qz", "游客v3j9y8cm", "游客s9h2d4tw",
                                                               "游客b1f7k3xr", "游客h7q3p9ng", "秋叶『***", "游客c6t9w2jd",
                                                               "游客m3y5r8kx", "游客x8d1n4vs", "暖阳***", "游客q4k7h2bz",
                                                               "游客u9s3c6fe", "游客p5m8y1tr", "游客z1w4d7gk", "游客j6r2x9qn",
                                                               "游客d3v5b8hs", "游客y8c4t1mw", "游客f7n6k2jp", "游客w4x9s5dy",
                                                               "游客b5e2r7vk", "游客n7h3q1cz", "游客g2t8m4xf", "游客s1k5j9wb",
                                                               "游客e4d7y3rq", "游客k8b1v6hn", "游客r3q6w2ts", "游客v6m9c5jd",
                                                               "游客a2y4f8kx", "杨****", "游客t6j8n3wz", "游客h1r5d9qc",
                                                               "游客x3s7b4mv", "游客c9k2p6fy", "游客m6w1t8jr", "游客q7d4h5nx",
                                                               "游客z5b3y2gk"};

    public RecyclerView luckyUserScroll;
    public ImageView nineWheelBg;
    public ImageView ivActBg;
    public ImageView collectTitleIV;
    public TextView summerLotteryChanceTextView;
    public RecyclerView recyclerView;
    public TextView startTimeTextView;
    public TextView            exchangeTimeTextView;
    public ConstraintLayout    clActExchange;
    public View                vCover;
    public ImageView           summerTitle;

    /**
     * Wheel view: setupWheelData gives it the cells, startSpin turns it to a cell index and runs a
     * callback when done, and onGoClick ignores taps while isSpinning is true.
     */
    public TurntableCircleLuckyMonkeyPanelView CircleLuckyMonkeyPanelView;


    /**
     * Static, so the value is shared by every instance and outlives this page. bindEntity sets it
     * from the act's state, and each Go tap that passes the fast-click and null checks sets it to
     * true before the spin check.
     */
    public  static       boolean         lotteryPending   = false;
    public               TurntableChipListAdater      chipAdapter;

    public Runnable                                  scrollRunnable;

    /**
     * Only read and written through the static getLotteryTimes and setLotteryTimes forwarders
     * below; the draw logic here reads the daily count from TurntableHelper instead.
     */
    public int lotteryTimes = 0;

    public TurntableActEntity actEntity = null;

    /**
     * Static forwarders that let code holding an activity reference reach instance members;
     * setLotteryTimes returns the value it stored, and launchLottery runs the full startLottery
     * path, including its null-act check.
     */
    public static float convertDpToPx(TurntableActivity activity, Resources resources, float dp) {
        return activity.dpToPx(resources, dp);
    }

    public static int getLotteryTimes(TurntableActivity activity) {
        return activity.lotteryTimes;
    }

    public static int setLotteryTimes(TurntableActivity activity, int lotteryTimes) {
        activity.lotteryTimes = lotteryTimes;
        return lotteryTimes;
    }

    public static void launchLottery(TurntableActivity activity) {
        activity.startLottery();
    }

    // 按钮点击
    public void onViewClicked(View view) {
        // Only the record and rule buttons are handled; any other id falls through and does
        // nothing. Both dialogs receive the act loaded in onCreate, which may still be null if the
        // intent carried none.
        switch (view.getId()) {
            case R.id.summer_reward: {
                //抽奖记录
                AnalyticsManager.getInstance().trackEventName("lottery_my_gift");
                new TurntablePrizeRecordDialog(this, actEntity).showDialog();
            }
            break;
            case R.id.summer_rule: {
                //活动规则
                new TurntableActivityRuleDialog(this, actEntity).showDialog();
            }
            break;
        }
    }

    /**
     * Goes through the overridden finish below, so the exit-guide dialog and exit ad event still
     * apply.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        // The key matches the one start() writes. With no act, the page shows an error toast and
        // stays up with nothing bound or loaded.
        actEntity = (TurntableActEntity) getIntent().getSerializableExtra("ACT_ENTITY");
        if (actEntity == null) {
            ToastUtil.show("参数错误");
            return;
        }
        // bindEntity decides whether awards are loaded at all, while bindExchangeEntry runs
        // regardless and fetches its own data.
        bindEntity(actEntity);
        bindExchangeEntry(actEntity);
    }

    /**
     * Layout hook passed to setContentView; a subclass can return another layout with the same
     * view ids.
     */
    public int getLayoutResId(){
        return R.layout.turntable_activity_layout;
    }

    public void bindEntity(TurntableActEntity entity) {
        if (entity == null) {
            DebugLog.log("参数错误");
            return;
        }

        Date startDate = DateParser.parse(entity.startAt);
        Date playEndDate = DateParser.parse(entity.playEnd);
        Date exchangeStartDate = DateParser.parse(entity.exchangeStart);
        Date exchangeEndDate = DateParser.parse(entity.exchangeEnd);

        // If any of the four dates fails to parse, the method returns with no text set, no dialog
        // and no award load.
        if (startDate == null || playEndDate == null || exchangeStartDate == null
                || exchangeEndDate == null) {
            return;
        }

        long startTime = startDate.getTime();
        long playEndTime = playEndDate.getTime();
        long exchangeStartTime = exchangeStartDate.getTime();
        long exchangeEndTime = exchangeEndDate.getTime();

        String drawTimeStr = String.format("抽奖时间：%1$s-%2$s", DateUtil.format(startTime,
                DateUtil.DATE_PATTERN), DateUtil.format(playEndTime, DateUtil.DATE_PATTERN));

        startTimeTextView.setText(drawTimeStr);
        String exchangeStartDay = String.format("兑奖时间%1$s", DateUtil.format(exchangeStartTime,
                DateUtil.DATE_PATTERN));
        exchangeTimeTextView.setText(exchangeStartDay);
        // Network time is used rather than the device clock, so changing the phone's clock does
        // not move the act's window.
        Date date = NetworkClock.now();
        // Both comparisons are strict. At exactly startTime isPlaying is false, so lotteryPending
        // becomes true, yet the check below still takes the loading branch because startTime is
        // not greater than the current time.
        boolean isPlaying = date.after(new Date(startTime)) &&
                date.before(new Date(exchangeEndTime));
        lotteryPending = isLotteryOver(entity) || !isPlaying;

        long curTimeMills = DateUtil.toMillis(date);
        // Outside the window from start to exchange end, only the time dialog shows and the ticker
        // is hidden. For example, with a start at 10:00 and the clock at 09:59, no awards, wheel
        // data or chip grid are loaded.
        if (startTime > curTimeMills || exchangeEndTime < curTimeMills) {
            TurntableTimeDialog timeDialog = new TurntableTimeDialog(this, entity);
            timeDialog.setTimeText(drawTimeStr);
            timeDialog.show();
            luckyUserScroll.setVisibility(View.INVISIBLE);
        } else {
            luckyUserScroll.setVisibility(View.VISIBLE);
            // Preloads the reward video for the act's collect event name ahead of any draw that
            // may ask for a video.
            loadBackground();
            loadAwards(entity);
        }
    }



    public final void bindExchangeEntry(TurntableActEntity entity) {
        // The callback's first object is cast to a list of acts. The first one whose id differs
        // from the current act becomes the exchange target, so the page never links to itself.
        TurntableHelper.getInstance().getExchangeableActs(this, (errMsg, objects) -> {
            TurntableActEntity matchEntity = null;
            if (TextUtils.isEmpty(errMsg)) {
                List<TurntableActEntity> exchangeEntities = (List<TurntableActEntity>) objects[0];
                if (exchangeEntities != null && !exchangeEntities.isEmpty()) {
                    for (TurntableActEntity exchangeEntity : exchangeEntities) {
                        if (!TextUtils.equals(entity.id, exchangeEntity.id)) {
                            matchEntity = exchangeEntity;
                            break;
                        }
                    }
                }
            }
            // The entry is shown only when a different act was found; on an error message or an
            // empty list it stays hidden.
            clActExchange.setVisibility(matchEntity != null ? View.VISIBLE : View.GONE);
            if (matchEntity != null) {
                TurntableActEntity finalMatchEntity = matchEntity;
                clActExchange.setOnClickListener(v -> {

                    // Awards are fetched on each tap rather than cached, so a second tap fetches
                    // again and re-attaches the result before launching.
                    showLoading("加载中");
                    TurntableHelper.getInstance().getCloudAwards(this, finalMatchEntity.id, finalMatchEntity.periodId,
                            (awardsErr, awardsResult) -> {
                                dismissLoading();
                                if (!TextUtils.isEmpty(awardsErr)) {
                                    ToastUtil.show(awardsErr);
                                    return;
                                }
                                // The awards fetched for the matched exchange act's id and period
                                // are attached to it before it is launched.
                                finalMatchEntity.cloudAwards = (List) awardsResult[0];
                                TurntableExchangeActivity.launch(this, null, finalMatchEntity);
                            });
                });
            } else {
                clActExchange.setClickable(false);
            }
        });
    }

    /**
     * Called from loadAwards only after the awards arrive, so the chip adapter is built from an
     * act whose cloudAwards is already filled.
     */
    public void initViews() {
        showLoading("加载中");

        findViewById(R.id.nine_wheel_go).setOnClickListener(this::onGoClick);

        // Two-column vertical grid for the collected chips.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        chipAdapter = new TurntableChipListAdater(this, actEntity);
        recyclerView.addItemDecoration(new ChipItemDecoration(this));
        recyclerView.setAdapter(chipAdapter);
        // 延迟 1 秒后隐藏遮罩和加载框
        recyclerView.postDelayed(() -> {
            vCover.setVisibility(View.GONE);
            dismissLoading();
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker's ScrollRunnable, which was posted on the same view in
        // initLuckyUserScroll, so it does not keep running after destroy.
        if (scrollRunnable != null && luckyUserScroll != null) {
            luckyUserScroll.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Guards re-entry: exitPage sets it before calling finish again, so the second call goes
     * straight to the platform finish instead of showing the guide again.
     */
    public boolean finishing = false;
    @Override
    public void finish() {
        if (finishing) {
            super.finish();
            return;
        }

        // If the guide dialog is shown, its button dismisses it and exits as coming from the
        // dialog. If showIfNeeded returns false, the page exits at once as a plain back.
        if (!ActExitGuideDialog.showIfNeeded(this, 1,
                dialog -> {
                    dialog.dismiss();
                    exitPage(true);
                })) {
            exitPage(false);
        }
    }

    public final void exitPage(boolean fromDialog) {
        String intentFrom = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        // Tells listeners to show the exit ad, tagged with the launch source that start() stored;
        // start() posts the matching load event.
        EventBus.getDefault()
        .post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, intentFrom));

        boolean fromGuide = TextUtils.equals(intentFrom, ActExitGuideDialog.class.getCanonicalName());
        finishing = true;
        if (TextUtils.equals(intentFrom, TigerTaskListDialog.class.getCanonicalName())) {
            // 来自 TigerTaskListDialog 时直接关闭页面
            finish();
        } else if (fromDialog || fromGuide) {
            // From the guide dialog or a guide launch, the page returns to MainActivity. With
            // CLEAR_TOP, activities above an existing MainActivity in the task, including this
            // one, are finished; this branch itself calls no finish.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * 幸运用户滚动列表使用的昵称
     */
    public final List<String> getNickNames() {
        // Returns a fixed-size list view backed by the static array, so the adapter cannot add or
        // remove names.
        return Arrays.asList(luckyUserNames);
    }

    public final void onGoClick(View v) {
        // A rejected fast tap still updates lastClickTime inside isFastClick, so a run of taps
        // less than 500 ms apart is rejected until a pause.
        if (isFastClick()) {
            return;
        }
        if (actEntity == null) {
            ToastUtil.show("参数错误");
            return;
        }

        lotteryPending = true;
        if (CircleLuckyMonkeyPanelView.isSpinning()) {
            return;
        }

        AnalyticsManager.getInstance().trackEventName("lottery_click");
        // Today's draw count drives the branches: 12 and 13 stop with a toast, and 11 only records
        // an analytics event and then carries on to doLottery.
        int times = TurntableHelper.getInstance().getTodayLotteryTimes(actEntity);
        if (times == 11) {
            AnalyticsManager.getInstance().trackEventName("lottery_finish_12_times");
        }
        if (times == 12) {
            ToastUtil.show("今日抽奖次数已达上限,您不能再抽奖了");
            return;
        }
        else if (times == 13) {
            ToastUtil.show("活动还未开启!");
            return;
        }
        // The first three draws of the day skip the extra-chance dialog and call startLottery
        // directly.
        if (times < 3) {
            startLottery();
        } else if (times == 6 || times == 9) {
            // At counts 6 and 9 a cooling gap applies. For example, with a cooling time of 60000
            // ms and a last draw 45000 ms ago, wait is 15000, so the cooling dialog shows. Only a
            // negative wait draws; a wait of exactly 0 still shows the dialog.
            final Long preTime = PrefsUtil.getLong("prePlayNineWheelTime",
                    0L);
            final long elapsed = DateUtil.nowMillis() - preTime;
            long wait = actEntity.lotteryCoolingTime - elapsed;

            if (wait < 0) {
                doLottery(true);
            } else {
                new TurntableCoolingDialog(this, wait, actEntity).showDialog();
            }
        } else if (times == 3) {
            doLottery(true);
        } else {
            doLottery(true);
        }

    }

    public final void doLottery(boolean newUser) {
        if (actEntity == null) {
            ToastUtil.show("参数错误");
            return;
        }
        // Risk-flagged users or devices never see the extra-chance dialog and go straight to
        // startLottery. Other users see it only when the act sets isAddLotteryTimesDifficult_v2.
        boolean riskControl = App.isRiskUser() || App.isRiskDevice();
        if (!(riskControl) && actEntity.isAddLotteryTimesDifficult_v2) {
            TurntableGetLotteryCountDialog dialog = new TurntableGetLotteryCountDialog(this, actEntity);
            dialog.setListener(new TurntableDialogCallback(this));
            // The dialog gets a callback wrapping this activity and the newUser flag; onGoClick
            // always passes true.
            dialog.showDialog(newUser, this);
            return;
        }
        startLottery();
    }

    public boolean isLotteryOver(TurntableActEntity entity) {
        int times = TurntableHelper.getInstance().getTodayLotteryTimes(entity);
        // A count of -1 or any count of 12 or more counts as over.
        return times == -1 || times >= 12;
    }

    public boolean isFastClick() {
        // Uses the device clock, unlike the network time used in bindEntity, because only the gap
        // between taps matters.
        long time = System.currentTimeMillis();
        //两次点击间隔不超过 500ms
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 500) {
            return true;
        }
        return false;
    }

    /**
     * Static and starting at -1, so the first tap in the process always passes, and the timing is
     * shared by every instance.
     */
    public static long        lastClickTime  = -1L;

    public final void startLottery() {
        if (actEntity == null) {
            ToastUtil.show("参数错误");
            return;
        }
        int todayTimes = TurntableHelper.getInstance().getTodayLotteryTimes(actEntity);
        // Shows the remaining chances before the request, already minus the draw being made. For
        // example, 4 draws today shows 12 - 4 - 1 = 7; at 12 or more it shows 0. refreshRewardView
        // later replaces this with 12 minus the updated count.
        int lefTimes = 12 - todayTimes;
        if (lefTimes <= 0) {
            lefTimes = 0;
        } else {
            lefTimes = lefTimes - 1;
        }
        summerLotteryChanceTextView.setText(String.valueOf(lefTimes));
        showLoading("正在加载中...");
        // The server picks the award. The wheel only animates to it, and the award is exchanged
        // only after the spin callback runs.
        TurntableHelper.getInstance().drawLottery(this, actEntity.id, actEntity.periodId, (s, params) -> {
            dismissLoading();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.show(s);
                return;
            }

            CloudAwards clound = (CloudAwards) params[0];

            if (clound != null) {
                // The won award's id is looked up in the map built by setupWheelData to get the
                // wheel cell to stop on.
                CircleLuckyMonkeyPanelView.startSpin(awardIndexMap.get(clound.id), () ->
                TurntableHelper.getInstance().exchangeAward(this, clound.id, actEntity.id, actEntity.periodId,
                    (errStr, objects) -> {

                        // Marks, once, that this user has made a draw; later draws leave the
                        // stored 1 unchanged.
                        int tg = PrefsUtil.getInt("sp_task_user_lottery", 0);
                        if (tg == 0) {
                            PrefsUtil.putInt("sp_task_user_lottery", 1);
                        }
                        // Refreshes the count and chips whether or not the exchange failed.
                        refreshRewardView();
                        if (!TextUtils.isEmpty(errStr)) {
                            ToastUtil.show(errStr);

                            Map<String, String> map = new HashMap<>();
                            map.put("errorMsg", errStr);
                            // Both outcomes use the same event name and differ only in the key:
                            // errorMsg on failure, award on success.
                            AnalyticsManager.getInstance().trackEvent("acts_turntable_lottery_ok", map);
                        } else {
                            // A six-redpack award opens the timed redpacket dialog; any other
                            // award opens the chip dialog for that award.
                            if (clound.isSixRedpack) {
                                new TurntableTurnRedpacketDialog(this, actEntity).showAndStartTimer();
                            } else {
                                new TurntableAwardChipDialog(this, clound, actEntity).showDialog();
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("award", clound.name);
                            AnalyticsManager.getInstance().trackEvent("acts_turntable_lottery_ok", map);
                        }

                    }));
            } else {
                refreshRewardView();
                ToastUtil.show(s);
            }

        });

        // Runs right after the request is sent, without waiting for its result. This stored time
        // is what the cooling check in onGoClick measures from, so even a failed draw starts the
        // cooling gap.
        PrefsUtil.putLong("prePlayNineWheelTime", DateUtil.nowMillis());
    }

    /**
     * Maps each award id to its cell on the wheel; it is null until setupWheelData runs with a
     * non-empty list.
     */
    public Map<String,
            Integer> awardIndexMap;

    public final void loadBackground() {
        RewardVideoHelper
                .preload(TurntableEventNames.collectName(actEntity), this);
    }

    public final void loadAwards(TurntableActEntity entity) {
        if (entity == null) {
            ToastUtil.show("参数错误");
            return;
        }

        // On success the list is stored on the act itself, so the chip adapter and dialogs that
        // hold the same act can see it. After that, the wheel, the ticker and the grid are built
        // in that order, and the counter is refreshed.
        TurntableHelper.getInstance().getCloudAwards(this, entity.id, entity.periodId,
                (error, results) -> {
                    // On error the page shows the toast and stays with its cover and no wheel
                    // data.
                    if (!TextUtils.isEmpty(error)) {
                        DebugLog.log(error);
                        ToastUtil.show(error);

                        return;
                    }
                    entity.cloudAwards = (List) results[0];
                    setupWheelData(entity.cloudAwards, entity.turntableAwardBg);
                    initLuckyUserScroll(entity.cloudAwards);
                    initViews();

                    refreshRewardView();
                });
    }

    public final void setupWheelData(List<CloudAwards> cloudAwards, String bgName) {
        // An empty or null list returns early, leaving both the wheel and the previous
        // awardIndexMap untouched.
        if (cloudAwards == null || cloudAwards.isEmpty()) {
            return;
        }
        List<AwardData>  wheelItemPanelDatas = new ArrayList<>();
        awardIndexMap = new HashMap<>();
        for (int i = 0; i < cloudAwards.size(); i++) {
            CloudAwards cloundAward = cloudAwards.get(i);
            // Awards whose id contains "collect" get no cell, so later cells shift down. For
            // example, ids [a, collect_1, b] map to a at 0 and b at 1.
            if (cloundAward.id.contains("collect")) {
                continue;
            }
            wheelItemPanelDatas.add(
                    new AwardData(cloundAward.name, cloundAward.iconUrl, bgName));
            // The value stored is the award's cell on the wheel.
            awardIndexMap.put(cloundAward.id, wheelItemPanelDatas.size() - 1);
        }
        CircleLuckyMonkeyPanelView.setData(wheelItemPanelDatas);
    }

    public final void refreshRewardView() {
        if (actEntity == null) {
            ToastUtil.show("参数错误");
            return;
        }
        int todayTimes = TurntableHelper.getInstance().getTodayLotteryTimes(actEntity);
        // Same count as in startLottery, but without the minus one for a draw in progress, floored
        // at 0.
        int lefTimes = 12 - todayTimes;
        if (lefTimes < 0) {
            lefTimes = 0;
        }
        // Any exception from updating the text or the chips is logged and swallowed, so a refresh
        // never crashes the draw callbacks.
        try {
            summerLotteryChanceTextView.setText(String.valueOf(lefTimes));
            chipAdapter.refreshChips();
        } catch (Exception e) {
            Log.d("=turntable=", "(TurntableActivity.refreshRewardView): e=" + e.getLocalizedMessage());
        }
    }

    /**
     * Resolves the currently running act first, then opens the page with it. The loading box is
     * shown only when the caller is a _BaseActivity.
     */
    public static void loadAndStart(final Activity context, String from, final String lauchFrom) {
        if (context instanceof _BaseActivity) {
            ((_BaseActivity) context).showLoading("加载中");
        }
        TurntableHelper.getInstance().getRunningAct(context, (errorMsg, objects) -> {
            if (context instanceof _BaseActivity) {
                ((_BaseActivity) context).dismissLoading();
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.show(errorMsg);
                return;
            }
            TurntableActEntity entity = (TurntableActEntity) objects[0];
            start(context, from, lauchFrom, entity);
        });
    }

    public static void start(Activity context, String from, String lauchFrom,
                             TurntableActEntity entity) {
        // Asks listeners to preload the exit ad before the page opens; exitPage later posts the
        // show event with the same launch source.
        EventBus.getDefault().post(new ActExitAdEvent
                (ActExitAdEvent.TYPES.LOAD_AD, lauchFrom));

        Map<String, String> map = new HashMap<>();
        map.put("enter", from);
        AnalyticsManager.getInstance().trackEvent("lottery_entry", map);

        Intent mIntent = new Intent(context, TurntableActivity.class);
        Bundle bundle = new Bundle();
        // The act travels as a Serializable under the key that onCreate reads. The launch source
        // is added only when it is non-empty, so exitPage reads null otherwise.
        bundle.putSerializable("ACT_ENTITY", entity);
        mIntent.putExtras(bundle);
        if (!TextUtils.isEmpty(lauchFrom)) {
            mIntent.putExtra("LAUNCH_FROM_NAME", lauchFrom);
        }
        context.startActivity(mIntent);
    }

    public final float dpToPx(Resources resources, float dp) {
        float density = resources.getDisplayMetrics().density;
        // The extra 0.5 rounds to nearest when a caller truncates to int. For example, 10 dp at
        // density 3.0 gives 30.5, which becomes 30 when cast.
        return dp * density + 0.5f;
    }

    public final void initLuckyUserScroll(List<CloudAwards> cloundAwards) {
        TurntableLuckyUserScrollAdapter scrollAdapter = new TurntableLuckyUserScrollAdapter(getNickNames(), cloundAwards);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TurntableActivity.this, LinearLayoutManager.HORIZONTAL, false);
        luckyUserScroll.setLayoutManager(layoutManager);
        luckyUserScroll.setAdapter(scrollAdapter);
        final ViewTreeObserver vto = luckyUserScroll.getViewTreeObserver();
        // The listener is given this activity and reacts to layout passes of the ticker.
        vto.addOnGlobalLayoutListener(new TurntableLuckyScrollLayoutListener(this));

        scrollRunnable = new ScrollRunnable(this);
        // The first automatic scroll starts 2.2 seconds after setup; onDestroy removes this same
        // runnable.
        luckyUserScroll.postDelayed(scrollRunnable, 2200);
    }
}
