/*
 * Lists prize records in a RecyclerView, showing each record's name and its time formatted by
 * DateUtil, with alternating row backgrounds. The record list is held as passed, so changes to it
 * show only after the caller notifies the adapter.
 */
package com.melrilin.punch.app.acts.turntable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.List;

import unnamed.DateUtil;
import unnamed.PrizeRecord;

public class TurntablePrizeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PrizeRecord> records;

    public TurntablePrizeRecordAdapter(Context context, List<PrizeRecord> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrizeRecordViewHolder viewHolder = (PrizeRecordViewHolder) holder;
        String name = records.get(position).getName();
        // The suffix literal is appended to every non-empty name except those containing the other
        // fixed literal; TurntableAwardChipDialog applies the same rule to the chip name.
        if (!TextUtils.isEmpty(name) && !name.contains("幸运大礼包")) {
            name = name + "碎片";
        }
        viewHolder.nameTv.setText(name);
        viewHolder.timeTv.setText(DateUtil.format(records.get(position).getTime()));
        // Odd positions get the coloured background and even ones white; both branches set a
        // colour because holders are reused, so a holder moved from position 1 to position 2 must
        // lose its colour.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#F9BE41"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.turntable_prize_record_item_layout, parent, false);
        return new PrizeRecordViewHolder(view);
    }

    private class PrizeRecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameTv;
        public final TextView timeTv;

        public PrizeRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.prize_chip_name_tv);
            timeTv = itemView.findViewById(R.id.prize_chip_time_tv);
        }
    }
}
