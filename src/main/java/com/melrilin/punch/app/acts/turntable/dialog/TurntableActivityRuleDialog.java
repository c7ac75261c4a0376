/*
 * Dialog that shows a turntable activity's play period and its rule text, with a line added for
 * each award that has a coin cost. The constructor inflates the layout, binds its views through
 * ButterKnife and fills them from the entity at once, so the entity must be assigned before
 * initView runs. viewClick closes the dialog.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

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
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.DateParser;

public class TurntableActivityRuleDialog extends Dialog {

    public final TurntableActEntity entity;

    public final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public final DateFormat dayFormat = new SimpleDateFormat("MM月dd日");

    public TextView timeTv;
    public TextView ruleContentTv;
    public ImageView ruleSureIv;

    public TurntableActivityRuleDialog(Context context, TurntableActEntity entity) {
        // Theme id 0 makes Dialog use its default dialog theme.
        this(context, 0, entity);
    }

    public TurntableActivityRuleDialog(Context context, int themeResId, TurntableActEntity entity) {
        super(context, themeResId);
        this.entity = entity;
        initView(context);

    }

    @SuppressLint("SetTextI18n")
    public final void initView(Context context) {

        View view = View.inflate(context, R.layout.turntable_late_rule_layout, null);
        // Binding fills timeTv, ruleContentTv and ruleSureIv from the inflated view; without it
        // the calls below would hit null fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        // A zero colour makes the window background transparent, and setLayout(-1, -2) gives full
        // width and content height.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);

        // Each date is parsed in its own try, so one bad or missing value leaves only that part at
        // the fallback text and logs the reason.
        String startTimeText = "未知";
        try {
            Date startAt = DateParser.parse(entity.startAt);
            startTimeText = dateTimeFormat.format(startAt);
        } catch (Exception e) {
            Log.d("=turntable_log=", "(TurntableActivityRuleDialog.initView): 获取抽奖开始时间失败=" + e.getLocalizedMessage());
        }

        String endTimeText = "未知";
        try {
            Date endAt = DateParser.parse(entity.playEnd);
            endTimeText = dateTimeFormat.format(endAt);
        } catch (Exception e) {
            Log.d("=turntable_log=", "(TurntableActivityRuleDialog.initView): 获取抽奖结束时间失败=" + e.getLocalizedMessage());
        }

        if (!TextUtils.isEmpty(startTimeText) && !TextUtils.isEmpty(endTimeText)) {
            timeTv.setText(startTimeText + "—" + endTimeText);
        }
        String exchangeDayText = "未知";
        try {
            Date exchangeStart = DateParser.parse(entity.exchangeStart);
            exchangeDayText = dayFormat.format(exchangeStart);
        } catch (Exception e) {
            Log.d("=turntable_log=", "(TurntableActivityRuleDialog.initView): 获取兑奖开始时间失败=" + e.getLocalizedMessage());
        }
        // Scrolling movement lets long rule text scroll inside the text view.
        ruleContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(exchangeDayText)) {

            String baseContentText = entity.lotteryRule;
            StringBuilder sb = new StringBuilder(baseContentText);
            List<CloudAwards> awards = entity.cloudAwards;
            if (awards != null) {
                for (CloudAwards award : awards) {
                    // Awards with a positive consume and an id not containing collect get one line
                    // each; for example, name A with consume 200 adds A, four spaces, 200, the
                    // suffix literal and a newline.
                    if (award.consume > 0 && !award.id.contains("collect")) {
                        sb.append(award.name + "    " + award.consume + "金币\n");
                    }
                }
            }
            ruleContentTv.setText(sb.toString());
        }


    }

    public void showDialog() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View v) {
        dismiss();
    }

}
