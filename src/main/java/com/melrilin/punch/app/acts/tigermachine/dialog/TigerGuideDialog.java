/*
 * Offers a once-a-day dialog listing three tasks, each row showing done and total counts from
 * TigerManager and a button that opens that task's screen. checkAndShow decides, from a preference
 * entry holding a date and a flag, whether the dialog should appear today and shows it if so.
 * show() fills the rows first, and a tap on an unfinished task records an analytics event, starts
 * the task's activity and dismisses the dialog.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AnalyticsManager;
import unnamed.DebugLog;
import unnamed.NetworkClock;
import unnamed.SpUtil;
import unnamed.TigerManager;

public class TigerGuideDialog extends Dialog {

    public TextView tvScratchTitle;
    public TextView tvScratchBtn;
    public TextView tvIdiomsTitle;
    public TextView tvIdiomsBtn;
    public TextView tvEggTitle;
    public TextView tvEggBtn;

    public Activity activity;

    public TigerGuideDialog(@NonNull Activity activity) {
        this(activity, R.style.dialogNoBg_dark_0_9);
    }

    /**
     * Today's date from NetworkClock.now() as yyyy-MM-dd, the key compared in checkAndShow.
     */
    public final String getToday() {
        Date date = NetworkClock.now();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public TigerGuideDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tiger_guide_dialog_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        configureDialog();
    }

    public final void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 是否应当呈现, 应当时直接展示
     */
    public boolean checkAndShow() {
        String today = getToday();
        String shownString = today + "," + "true";
        // The entry is stored as "date,flag"; with no entry yet, the default makes today's flag
        // true.
        String[] value = SpUtil.getString("tiger_today_isshown", shownString).split(",");

        boolean isShown = false;
        // A malformed entry or one from another day is reset to today,true but returns false, so
        // on a new day the first call shows nothing and the next call shows the dialog.
        if (value.length != 2
                || !TextUtils.equals(today, value[0])) {
            isShown = false;
            SpUtil.putString("tiger_today_isshown", shownString);
        } else {
            isShown = Boolean.parseBoolean(value[1]);
        }
        DebugLog.log("是否应该展示 = " + isShown);
        if (isShown) {
            // The flag becomes false for today, so later calls on the same day return false.
            SpUtil.putString("tiger_today_isshown", today + "," + false);
            AnalyticsManager.getInstance().trackEventName("tiger_guide_dialog_show");
            this.show();
        }
        return isShown;
    }

    public void onViewClicked() {
        AnalyticsManager.getInstance().trackEventName("tiger_guide_dialog_close");
        this.dismiss();
    }

    @Override
    public void show() {
        // Rows are filled before super.show() so the counts are current on each showing.
        bindTaskRows();
        super.show();
    }

    public final void bindTaskRows() {
        bindTaskRow(8, "刮刮卡", tvScratchTitle, tvScratchBtn);
        bindTaskRow(10, "成语答题", tvIdiomsTitle, tvIdiomsBtn);
        bindTaskRow(9, "砸金蛋", tvEggTitle, tvEggBtn);
    }

    public final void bindTaskRow(int type, String title, TextView tvTitle, TextView btn) {
        int totalCount = TigerManager.getInstance().getMultiplier(type);
        int leftCount = TigerManager.getInstance().getRemainingTimes(type);
        // For example a multiplier of 3 with 1 remaining gives "(2/3)" and a clickable button.
        int fnishedCount = totalCount - leftCount;
        tvTitle.setText(title + " (" + fnishedCount + "/" + totalCount + ")");
        btn.setSelected(fnishedCount >= totalCount);
        // setClickable must follow setOnClickListener, which makes the view clickable again; this
        // order keeps finished rows from taking taps.
        btn.setOnClickListener(this::onTaskClick);
        btn.setClickable(fnishedCount < totalCount);
        if (btn.isSelected()) {
            btn.setText("已完成");
        }
    }


    public final void onTaskClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scratch_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_scraping");
                // Each launch passes the task list dialog's class name and the guide's source
                // label to the started screen.
                ScratchCardListActivity.launch(activity, TigerTaskListDialog.class.getCanonicalName(), "全民红包_引导弹窗");
                break;
            case R.id.tv_idioms_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_answer");
                GuessIdiomActivity.launch(activity, "全民红包_引导弹窗", TigerTaskListDialog.class.getCanonicalName());
                break;
            case R.id.tv_egg_btn:
                AnalyticsManager.getInstance().trackEventName("go_to_smash");
                BreakEggsActivity.Companion.start(getContext(), "全民红包_引导弹窗", TigerTaskListDialog.class.getCanonicalName());
                break;
        }
        // Closes for any id, including one that no case matches.
        dismiss();
    }
}
