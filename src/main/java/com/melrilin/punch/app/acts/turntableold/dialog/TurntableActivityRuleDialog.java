/*
 * Shows the turntable rule dialog with the lottery's start-to-end time range and the rule text
 * from the activity's cloud config. ButterKnife fills the view fields through
 * TurntableActivityRuleDialog_ViewBinding, which also wires the confirm and cancel views. All
 * setup runs in the constructor, so the dialog is ready once built and showDialog only shows it.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AbTestManager;
import unnamed.ActUtil;
import unnamed.TurntableCloudConfig;

public class TurntableActivityRuleDialog extends Dialog {

    public final String activityId;
    public TextView timeTv;
    public TextView ruleContentTv;
    public ImageView ruleSureIv;

    /**
     * Both formatters use the default locale and time zone. They belong to this instance and are
     * used only from initView.
     */
    public final DateFormat timeFormat =  new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public final DateFormat dateFormat =  new SimpleDateFormat("MM月dd日");

    public TurntableActivityRuleDialog(Context context, String activityId) {
        this(context, 0, activityId);
    }

    @SuppressLint("SetTextI18n")
    public final void initView(Context context) {
        String timeStart = "未知";
        String timeEnd = "未知";
        View inflate = View.inflate(context, R.layout.turntable_late_rule_layout, null);
        ButterKnife.bind(this, inflate);
        this.setContentView(inflate);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(-1, -2);
        // Each lookup is tried on its own, so a failure on one side leaves only that side at the
        // placeholder text. A missing end time, for example, shows the start time followed by the
        // placeholder.
        try {
            Date lotteryStartTime = ActUtil.getLotteryStartTime(activityId);
            timeStart = timeFormat.format(lotteryStartTime);
        } catch (Exception e) {
            Log.d("=appdev=", "(TurntableActivityRuleDialog.initView): 获取抽奖开始时间失败=" + e.getLocalizedMessage());
        }
        try {
            Date lotteryEndTime = ActUtil.getLotteryEndTime(activityId);
            timeEnd = timeFormat.format(lotteryEndTime);
        } catch (Exception e) {
            Log.d("=appdev=", "(TurntableActivityRuleDialog.initView): 获取抽奖结束时间失败=" + e.getLocalizedMessage());
        }
        if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
            timeTv.setText(timeStart + "—" + timeEnd);
        }
        String exchangeTime = "未知";
        try {
            Date exchangeStartTime = ActUtil.getExchangeStartTime(activityId);
            exchangeTime = dateFormat.format(exchangeStartTime);
        } catch (Exception e) {
            Log.d("=appdev=", "(TurntableActivityRuleDialog.initView): 获取兑奖开始时间失败=" + e.getLocalizedMessage());
        }

        final TurntableCloudConfig config = AbTestManager.getInstance().getConfig(activityId, TurntableCloudConfig.class);

        // Lets a rule text longer than the view scroll inside it.
        ruleContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (config != null && !TextUtils.isEmpty(exchangeTime)) {
            // The rule text comes from config.lotteryRule. exchangeTime, along with config being
            // present, only decides whether it is shown and is never displayed.
            String content = config.lotteryRule;
            ruleContentTv.setText(content);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View view) {
        dismiss();
    }

    /**
     * activityId is assigned before initView, which reads it for the time and config lookups.
     */
    public TurntableActivityRuleDialog(Context context, int themeResId, String activityId) {
        super(context, themeResId);
        this.activityId = activityId;
        initView(context);
    }

    public void showDialog() {
        super.show();
    }

}
