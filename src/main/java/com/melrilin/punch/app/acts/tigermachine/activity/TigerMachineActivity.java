/*
 * Runs the slot-machine screen: it binds its views, loads the reel images into the slot machine,
 * and keeps the hint badge and progress bar in step with the state held by the TigerManager
 * singleton. onCreate registers balanceListener, and onDestroy removes it; while it is registered,
 * each callback re-runs refreshTipLeave and refreshProgress. A play click goes to the task list
 * while tasks remain, and otherwise to requestSpin, which asks TigerManager for a result and hands
 * it to the slot machine to roll. The slot machine listener then uses the static helpers below to
 * clear the spin flag and open the award dialog.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerAwardDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.acts.tigermachine.tigersupport.SlotMachine;
import com.melrilin.punch.app.fragment.PunchFragment;
import com.tornerel.ads.core.api.utils.ScreenUtil;

import unnamed.AdUnits;
import unnamed.ToastUtil;
import unnamed.DensityUtils;
import unnamed.DrawResult;
import unnamed.RewardVideoHelper;
import unnamed.AnalyticsManager;
import unnamed.SlotListener;
import unnamed.TigerManager;

public class TigerMachineActivity extends _BaseActivity {
    public TextView tipLeave;
    public ProgressBar progressBar;
    public ImageView ivMarquee;
    public TextView tvLevelLeft;
    public TextView tvLevelMiddle;
    public TextView tvProcess;
    public TextView tvRuleContent;
    public RelativeLayout rlBg;

    /**
     * Taken from ivMarquee's drawable in onCreate, so the layout must give that image an
     * AnimationDrawable or the cast fails.
     */
    public AnimationDrawable animationDrawable;

    public SlotMachine slotmachine;
    /**
     * Set while a spin is in flight so repeated clicks start only one request; only the error path
     * of requestSpin or setRequestLoading clears it.
     */
    public boolean requestLoading = false;
    
    /**
     * Pixel width that refreshProgress spreads the score label across, worked out from the screen
     * width minus 114dp.
     */
    public int progressWidth;
    public int cardWidth;
    /**
     * Registered with TigerManager for the life of the activity, so outside changes to the balance
     * or task state redraw the hint and progress.
     */
    public final TigerManager.ResultCallback<Object> balanceListener = (res, error) -> {
        refreshTipLeave();
        refreshProgress();
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        progressWidth = ScreenUtil.getScreenWidth(this) - DensityUtils.dpToPx(this, 114.0F);
        cardWidth = DensityUtils.dpToPx(this, 45.0F);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiger_machine);
        // The bound view fields are null until this runs, so every refresh call and ivMarquee use
        // must come after it.
        ButterKnife.bind(this);
        initSlotMachine();
        refreshTipLeave();
        refreshProgress();
        initBanner();
        animationDrawable = (AnimationDrawable) ivMarquee.getDrawable();
        animationDrawable.start();
        TigerManager.getInstance().addListener(balanceListener);
        
        // The rule text is split in two, so the value from getRuleUrl is placed right after the
        // lead-in of the fifth rule.
        tvRuleContent.setText(RULE_CONTENT + TigerManager.getInstance().getRuleUrl() + RULE_CONTENT2);

        if (PunchFragment.isNewStyle()) {
            rlBg.setBackground(getDrawable(R.drawable.tiger_mainpage_bg_51));
        }
    }

    @Override
    public void onDestroy() {
        TigerManager.getInstance().removeListener(balanceListener);
        super.onDestroy();
        animationDrawable.stop();
    }

    @Override
    public boolean shouldSetupStatusBar() {
        return true;
    }

    /**
     * Claims the prize for drawResult behind a loading indicator; any non-empty error string ends
     * with a toast and no dialog.
     */
    public final void showAwardDialog(DrawResult drawResult) {
        showLoading("加载中");
        TigerManager.getInstance().takeAward(drawResult, (awardInfo, error) -> {
            dismissLoading();
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.show(error);
                return;
            }
            // The analytics event depends on the returned awardInfo's type, while the confirm
            // action below checks drawResult's type instead.
            if (awardInfo != null && awardInfo.type == 1) {
                AnalyticsManager.getInstance().trackEventName("redpacket_show");
            }
            TigerAwardDialog tigerAwardDialog = new TigerAwardDialog(TigerMachineActivity.this, awardInfo);
            tigerAwardDialog.setDismissAdSlotId(AdUnits.INSTANCE.getDismissAdSlotId());
            tigerAwardDialog.setAdSlotId(AdUnits.INSTANCE.getAdSlotId());
            // Closing the dialog re-checks the hint badge, because claiming an award can change
            // the tasks or spins left.
            tigerAwardDialog.setOnDismissListener(dialog -> refreshTipLeave());
            tigerAwardDialog.setConfirmListener(() -> {
                if (drawResult != null && drawResult.type == 1) {
                    TigerWithDrawActivity.launch(this);
                }
            });
            tigerAwardDialog.show();
        });
    }

    /**
     * While tasks remain, the user is sent to the task list instead of spinning.
     */
    public final void onPlayClick() {
        if (TigerManager.getInstance().getRestTaskCount() > 0) {
            showTaskListDialog();
        } else {
            requestSpin();
        }
    }

    public final void initSlotMachine() {
        slotmachine = findViewById(R.id.slotmachine);
        TigerManager.getInstance().loadAwardBitmaps(this, (res, error) -> {
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.show(error);
            } else {
                // The reel listener is attached only when the images load, so after an error the
                // machine has data and listener from neither call.
                slotmachine.setData(res, new int[]{1, 0, 2});
                slotmachine.setSlotMachineListener(new SlotListener(this));
            }
        });
    }


    public final void initBanner() {
        RewardVideoHelper.preload(AdUnits.INSTANCE.getBannerAdSlotId(), this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_withdraw:
                AnalyticsManager.getInstance().trackEventName("cash_withdrawals_click");
                TigerWithDrawActivity.launch(this);
                break;
            case R.id.iv_withdraw_record:
                AnalyticsManager.getInstance().trackEventName("cash_winning_record");
                TigerRMBRecordActivity.start(this);
                break;
            case R.id.iv_play:
                AnalyticsManager.getInstance().trackEventName("shake_click");
                onPlayClick();
                break;
            case R.id.ct_process_card:
                AnalyticsManager.getInstance().trackEventName("cash_treasure_click");
                // With tasks left this opens the task list; once all are done it opens the
                // completion dialog, whose confirm button starts a spin.
                if (TigerManager.getInstance().getRestTaskCount() > 0) {
                    showTaskListDialog();
                } else {
                    showTaskCompleteDialog();
                }
                break;
        }
    }

    public final void showTaskCompleteDialog() {
        TigerTaskCompletDialog dialog = new TigerTaskCompletDialog(this);
        dialog.setDismissAdSlotId(AdUnits.INSTANCE.getDismissAdSlotId());
        dialog.setAdSlotId(AdUnits.INSTANCE.getAdSlotId());
        dialog.setConfirmListener(this::requestSpin);
        dialog.show();
    }

    public final void showTaskListDialog() {
        TigerTaskListDialog dialog = new TigerTaskListDialog(this);
        dialog.setTaskTag(AdUnits.INSTANCE.getDismissAdSlotId());
        dialog.show();
    }

    /**
     * On success the flag is left set, and the roll started here must later clear it through
     * setRequestLoading, or every later spin request is ignored.
     */
    public final void requestSpin() {
        if (requestLoading) {
            return;
        }
        requestLoading = true;
        showLoading("加载中");
        TigerManager.getInstance().playGame((res, error) -> {
            dismissLoading();
            if (!TextUtils.isEmpty(error)) {
                requestLoading = false;
                ToastUtil.show(error);
                return;
            }
            slotmachine.startRoll(res);
        });
    }

    /**
     * With tasks left the badge shows at once with one background. Otherwise it waits on an async
     * count of spins left: it hides the badge on an error or a count of zero or less, and shows it
     * with the second background for a positive count.
     */
    public final void refreshTipLeave() {
        if (TigerManager.getInstance().getRestTaskCount() > 0) {
            tipLeave.setVisibility(View.VISIBLE);
            tipLeave.setBackgroundResource(R.drawable.tiger_tip_leave_bg);
        } else {
            TigerManager.getInstance().getRestTimes((leftTimes, error) -> {
                if (!TextUtils.isEmpty(error)) {
                    tipLeave.setVisibility(View.GONE);
                } else {
                    if (leftTimes <= 0) {
                        tipLeave.setVisibility(View.GONE);
                    } else {
                        tipLeave.setVisibility(View.VISIBLE);
                        tipLeave.setBackgroundResource(R.drawable.tiger_mainpage_tip_bg2);
                    }
                }
            });
        }

    }

    public final void refreshProgress() {
        // Completed steps are the total less the tasks still open. For example, a total of 5 with
        // 2 left gives completed 3, a bar max of 5, and a middle label of "2" from integer
        // division.
        int maxCompleteTaskCount = TigerManager.getInstance().getRestTimesSum();
        int completed = maxCompleteTaskCount
                - TigerManager.getInstance().getRestTaskCount();
        progressBar.setMax(maxCompleteTaskCount);
        progressBar.setProgress(completed);
        tvProcess.setText("积分: " + completed);
        tvLevelLeft.setText("0");
        tvLevelMiddle.setText("" + maxCompleteTaskCount / 2);
        // Move the score label along the progress bar, centred on the current step
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvProcess.getLayoutParams();
        // Each step is progressWidth divided by total minus one, and max(1, …) keeps a total of 0
        // or 1 from dividing by zero. For example, progressWidth 600 and total 5 give 150 per
        // step, so 3 completed puts the label 450px in, plus 26dp, less half the 45dp card width.
        int offset = completed * (progressWidth / Math.max(1, maxCompleteTaskCount - 1));
        params.setMarginStart(offset + DensityUtils.dpToPx(this, 26.0F) - cardWidth / 2);
        tvProcess.setLayoutParams(params);
    }

    // Used by the slot machine listener
    public static boolean setRequestLoading(TigerMachineActivity activity, boolean loading) {
        activity.requestLoading = loading;
        return loading;
    }

    // Used by the slot machine listener
    public static void showAward(TigerMachineActivity activity, DrawResult drawResult) {
        activity.showAwardDialog(drawResult);
    }

    public static void start(Context c) {
        Intent starter = new Intent(c, TigerMachineActivity.class);
        c.startActivity(starter);
    }

    private static final String RULE_CONTENT = "1、每位用户每日可有一次抽奖机会，完成当日任务即可抽奖，中奖概率100%\n" +
            "2、现金红包可立即提现\n" +
            "3、我们会在您中奖后的7个工作日内，与您取得联系并将您的奖品发出。(由于疫情影响，部分地区的快递时效会较慢，请您耐心等待)\n" +
            "4、若平台发现作弊行为,平台有权收回发放奖励\n" +
            "5、本期活动结束时间";
    private static final String RULE_CONTENT2 = "，活动结束后，用户未提现金额，会自动将您转入活动现金账户（不会扣除）。下次活动开启时，可基于上次活动金额继续累加至提现。用户由于清除数据带来的损失平台概不负责。\n" +
            "6、本活动最终解释权归示例应用所有";
}
