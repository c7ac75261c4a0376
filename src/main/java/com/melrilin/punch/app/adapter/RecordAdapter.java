/*
 * Shows a list of CoinEntity records as rows. setData replaces the adapter's own list and
 * refreshes everything. onCreateViewHolder inflates the row layout into a Holder, which looks up
 * its three text views once. onBindViewHolder then fills those views from the record at that
 * position, so the list passed to setData is copied rather than kept.
 */
package com.melrilin.punch.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoinEntity;

/**
 * The coin record rows: what paid or took the coins, when, and how many.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
    public final List<CoinEntity> records = new ArrayList<>();

    /**
     * Rows are replaced, not appended, because the list is cleared first; a null list throws from
     * addAll after the clear, and the refresh below is skipped.
     */
    public void setData(List<CoinEntity> data) {
        records.clear();
        records.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CoinEntity record = records.get(position);
        holder.titleTv.setText(record.desc);
        holder.timeTv.setText(record.createTime);
        // Positive amounts get a plus sign: 50 shows as +50, while -20 and 0 show as -20 and 0,
        // since a negative value already carries its minus.
        holder.amountTv.setText(record.amount > 0 ? "+" + record.amount : String.valueOf(record.amount));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleTv;
        public final TextView timeTv;
        public final TextView amountTv;

        public Holder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.record_item_title_tv);
            timeTv = view.findViewById(R.id.record_item_time_tv);
            amountTv = view.findViewById(R.id.record_item_amount_tv);
        }
    }
}
