/*
 * Shows the player's prize records as rows of chip name and formatted time, with alternating row
 * colours. The record list is held by reference and must be non-null, because getItemCount calls
 * size on it directly.
 */
package com.melrilin.punch.app.acts.turntableold.adapter;

import android.content.Context;
import android.graphics.Color;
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

    public final List<PrizeRecord> records;
    public final Context context;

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
        RecordViewHolder chipViewHolder = (RecordViewHolder) holder;

        chipViewHolder.chipName.setText(records.get(position).getChipName());
        chipViewHolder.timeText.setText(DateUtil.formatTime(records.get(position).getTime()));
        // Odd positions get the coloured background and even ones white, so rows 0, 1 and 2 are
        // white, coloured and white. Both branches set a colour because row views are recycled and
        // would otherwise keep the previous row's colour.
        if (position % 2 == 1) {
            chipViewHolder.itemView.setBackgroundColor(Color.parseColor("#F9BE41"));
        } else {
            chipViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.turntable_prize_record_item_layout, parent, false);
        return new RecordViewHolder(view);
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView chipName;
        public final TextView timeText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            chipName = itemView.findViewById(R.id.prize_chip_name_tv);
            timeText = itemView.findViewById(R.id.prize_chip_time_tv);
        }

    }
}
