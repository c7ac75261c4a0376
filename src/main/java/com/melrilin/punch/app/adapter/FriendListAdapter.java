/*
 * Binds friend rows into the shared record row layout, reusing RecordAdapter's holder. setData
 * replaces the whole list and redraws.
 */
package com.melrilin.punch.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DailyRecordResult;

/**
 * The friend list rows as the server gives them: the friend, when they joined, and the coins they brought.
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
    public final List<DailyRecordResult.Record> records = new ArrayList<>();

    /**
     * Rows are copied into the adapter's own list, so later changes to the passed list show only
     * after another setData. A null list clears all rows.
     */
    public void setData(List<DailyRecordResult.Record> data) {
        records.clear();
        if (data != null) {
            records.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordAdapter.Holder holder, int position) {
        DailyRecordResult.Record record = records.get(position);
        holder.titleTv.setText(record.nickname);
        holder.timeTv.setText(record.time);
        // Coins show with a leading plus sign: 50 shows as +50.
        holder.amountTv.setText("+" + record.coin);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
