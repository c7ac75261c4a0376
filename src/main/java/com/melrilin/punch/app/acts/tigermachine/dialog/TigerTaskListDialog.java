/*
 * Shows a non-cancelable dialog listing three tasks, each with a count of completed runs out of a
 * total from TigerManager, plus a progress bar with a points label placed along it. The
 * constructor inflates the layout and binds the view fields through ButterKnife before anything
 * reads them. show() refreshes those views and loads an ad for taskTag, so setTaskTag should be
 * called before show(). A task button starts its activity and closes the dialog, while the back
 * action dismisses the dialog and then shows the ad for the same tag.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DensityUtils;
import unnamed.TigerManager;

public class TigerTaskListDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView tvLevelLeft;
    public TextView tvLevelMiddle;
    public TextView tvProcess;
    public TextView tvScratchTitle;
    public TextView tvScratchBtn;
    public TextView tvIdiomsTitle;
    public TextView tvIdiomsBtn;
    public TextView tvEggTitle;
    public TextView tvEggBtn;
    /**
     * Used to launch the task screens and for both ad calls; the ad methods return early when it
     * or taskTag is missing.
     */
    public final Activity activity;
    public String taskTag;

    public TigerTaskListDialog(@NonNull Activity activity) {
        this(activity, R.style.dialogNoBg_dark_0_9);
    }

    public TigerTaskListDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        View rootView = View.inflate(activity, R.layout.tiger_tasklist_dialog_layout, null);
        // Fills the public view fields from rootView; refresh() reads all of them, so binding must
        // happen before show().
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        initViews();
    }

    public final void initViews() {
        // Neither the back key nor a touch outside closes the dialog; it closes through dismiss(),
        // as the back action and the task buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this so it can be chained after construction; a null or empty tag makes both ad
     * methods do nothing.
     */
    public TigerTaskListDialog setTaskTag(String taskTag) {
        this.taskTag = taskTag;
        return this;
    }

    public final void refresh() {
        updateProgress();
        updateTaskButtons();
    }

    public final void claimHongbao() {
        if (TextUtils.isEmpty(taskTag) || activity == null) {
            return;
        }
        // Loads the ad without a callback; the matching showAd call is in
        // claimHongbaoWithCallback, which the back action runs.
        AdManager.getInstance().loadAd(activity, taskTag, (AdManager.AdLoadCallback) null);
    }
    public final void claimHongbaoWithCallback() {
        if (TextUtils.isEmpty(taskTag) || activity == null) {
            return;
        }
        AdManager.getInstance().showAd(activity, taskTag, (AdManager.AdDismissCallback) null);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * 刷新任务按钮
     */
    public final void updateTaskButtons() {
        refreshTaskButton(8, "刮刮卡", tvScratchTitle, tvScratchBtn);
        refreshTaskButton(10, "成语答题", tvIdiomsTitle, tvIdiomsBtn);
        refreshTaskButton(9, "砸金蛋", tvEggTitle, tvEggBtn);

    }

    /**
     * 刷新任务按钮
     */
    public final void refreshTaskButton(int type, String name, TextView tvTitle, TextView tvBtn) {
        // Here left is the completed count, the total minus the remaining times. For example,
        // total 3 and remaining 1 gives the title (2/3) and a clickable button, while remaining 0
        // gives (3/3), a selected, unclickable button and the completed label.
        int total = TigerManager.getInstance().getMultiplier(type);
        int left = total - TigerManager.getInstance().getRemainingTimes(type);
        tvTitle.setText(name + " (" + left + "/" + total + ")");
        tvBtn.setSelected(left >= total);
        tvBtn.setOnClickListener(this::onTaskButtonClick);
        tvBtn.setClickable(left < total);
        if (tvBtn.isSelected()) {
            tvBtn.setText("已完成");
        }
    }

    /**
     * 进度
     */
    public final void updateProgress() {
        // The sum of rest times sets the bar maximum, and the value shown is that sum minus the
        // rest task count.
        int total = TigerManager.getInstance().getRestTimesSum();
        int left = total - TigerManager.getInstance().getRestTaskCount();
        progressBar.setMax(total);
        progressBar.setProgress(left);
        tvProcess.setText(String.format("积分: %1$s", left));

        tvLevelLeft.setText("0");
        // The middle label uses integer division, so a total of 5 shows 2.
        tvLevelMiddle.setText((total / 2) + "");

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvProcess.getLayoutParams();
        // All of this arithmetic is int, so 238 / (total - 1) truncates before the multiply. For
        // example, total 5 and left 2 give 238/4 = 59, then 59*2 = 118, then 26+118-22 = 122 dp.
        // When total is 1 the divisor becomes 1, which avoids a division by zero.
        float marginStart = 26 + 238 / (total == 1 ? 1 : total - 1) * left - 22;
        layoutParams.setMarginStart(DensityUtils.dpToPx(getContext(), marginStart));
        tvProcess.setLayoutParams(layoutParams);
    }


    /**
     * The back action dismisses the dialog first and then shows the ad for taskTag over the
     * activity.
     */
    public void onViewClicked() {
        dismiss();
        claimHongbaoWithCallback();
    }

    /**
     * Each case logs an analytics event and opens its task screen, passing this class's canonical
     * name as the origin. dismiss() runs for every id, including ids that match no case.
     */
    public final void onTaskButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scratch_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_scraping");
                ScratchCardListActivity.launch(activity, TigerTaskListDialog.class.getCanonicalName(),
                        "全民红包"
                );
                break;
            case R.id.tv_idioms_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_answer");
                GuessIdiomActivity.start(activity, "全民红包", TigerTaskListDialog.class.getCanonicalName());
                break;
            case R.id.tv_egg_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_smash");
                BreakEggsActivity.Companion.start(getContext(), "全民红包", TigerTaskListDialog.class.getCanonicalName());
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        // The views are refreshed before super.show() so the first frame has current counts, and
        // the ad for taskTag starts loading at the same time.
        refresh();
        claimHongbao();
        super.show();
    }
}
