/*
 * Shows a list of cash records in a RecyclerView, one row per TigerRmbRecord, with its amount as a
 * yuan figure and its time as a date. onCreateViewHolder inflates each row and caches its two
 * TextViews in ViewHolder, and onBindViewHolder fills them from the record at that position.
 */
package com.melrilin.punch.app.acts.tigermachine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.TigerRmbRecord;

public class TigerRMBRecordAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read on every bind; null is allowed and counts as zero rows.
     */
    public List<TigerRmbRecord> items = null;

    public TigerRMBRecordAdapter(List<TigerRmbRecord> items) {
        this.items = items;
    }

    /**
     * Always two decimals, so 3.5f becomes "3.50" and 12f becomes "12.00".
     */
    public final String formatAmount(float amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(amount);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        TigerRmbRecord record = items.get(position);
        vh.tvValue.setText("¥" + formatAmount(record.amount));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // record.time is taken as epoch milliseconds and printed in the device's default time
        // zone.
        vh.tvDate.setText(f.format(new Date(record.time)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiger_rmbrecord_adapter_layout, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvValue;
        public final TextView tvDate;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvValue = view.findViewById(R.id.tv_value);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
