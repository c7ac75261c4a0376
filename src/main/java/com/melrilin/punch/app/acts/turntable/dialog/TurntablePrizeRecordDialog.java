/*
 * Lists the prize records stored for one activity period in a vertical RecyclerView inside a
 * full-width dialog. The records are queried once, during construction, so a dialog that is kept
 * and shown again displays the same list. Any tap routed to viewClick closes it.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.adapter.TurntablePrizeRecordAdapter;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.List;

import unnamed.PrizeRecord;
import unnamed.TurntableAwardRecordManager;

/**
 *中奖纪录的弹出框
 */
public class TurntablePrizeRecordDialog extends Dialog {

    //Activity配置
    public final TurntableActEntity entity;

    /**
     * Set by ButterKnife.bind in initView, which loadPrizeRecords relies on having happened first.
     */
    public RecyclerView prizeRecordRecycler;

    public TurntablePrizeRecordDialog(Context context, TurntableActEntity entity) {
        this(context, 0, entity);
    }

    public TurntablePrizeRecordDialog(Context context, int themeResId, TurntableActEntity entity) {
        super(context, themeResId);
        // entity must be assigned before initView, because loadPrizeRecords reads its id and
        // period id.
        this.entity = entity;
        initView(context);
    }

    /**
     * 设置View
     */
    public final void initView(Context context) {
        View rootView = View.inflate(context, R.layout.turntable_act_prize_record_layout, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadPrizeRecords();
    }

    public void showDialog() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Ignores which view was clicked: every view bound to it dismisses the dialog.
     */
    public void viewClick(View v) {
        dismiss();
    }

    /**
     * 加载所有的中奖纪录
     */
    public final void loadPrizeRecords() {
        //获取中奖纪录
        List<PrizeRecord> awardRecords = TurntableAwardRecordManager.
                getInstance().queryRecords(entity.id, entity.periodId);

        // The records, queried by both activity id and period id, go to the adapter without
        // further filtering here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        TurntablePrizeRecordAdapter prizeRecordAdapter
                = new TurntablePrizeRecordAdapter(getContext(), awardRecords);
        prizeRecordRecycler.setLayoutManager(layoutManager);
        prizeRecordRecycler.setAdapter(prizeRecordAdapter);
    }
}
