/*
 * Binds check-in slots to rows with a name, a time and a status label whose text and color follow
 * the slot's status. Taps go to the listener with the row's current adapter position. The list is
 * held as given, not copied, so a caller that changes it must notify the adapter.
 */
package com.melrilin.punch.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.controler.db.entity.PunchStatus;

import java.util.List;

import unnamed.PunchRecord;

/**
 * The check-in page's slot rows: name, start time and a status button; a tap on a row reports its
 * position.
 */
public class PunchCardAdapter extends RecyclerView.Adapter<PunchCardAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public final List<PunchRecord> records;
    public OnItemClickListener listener;

    public PunchCardAdapter(Context context, List<PunchRecord> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_punch_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PunchRecord record = records.get(position);
        holder.nameTv.setText(record.name + "打卡");
        // The stored time uses dots, shown as colons: 08.30 shows as 08:30.
        holder.timeTv.setText(record.time.replace(".", ":"));
        // Statuses are checked in order: can punch, can make up, pending. Any other status counts
        // as done, showing 已补卡 for the made-up status and 已打卡 otherwise.
        if (record.status == PunchStatus.canPunch.getStatus()) {
            holder.statusTv.setText("打卡");
            holder.statusTv.setBackgroundResource(R.color.punch_can_punch);
        } else if (record.status == PunchStatus.canMakeUpCard.getStatus()) {
            holder.statusTv.setText("补卡");
            holder.statusTv.setBackgroundResource(R.color.punch_can_make_up);
        } else if (record.status == PunchStatus.Pending.getStatus()) {
            holder.statusTv.setText("未开始");
            holder.statusTv.setBackgroundResource(R.color.punch_pending);
        } else {
            holder.statusTv.setText(record.status == PunchStatus.makeUpCard.getStatus() ? "已补卡" : "已打卡");
            holder.statusTv.setBackgroundResource(R.color.punch_done);
        }
        // A new listener is set on every bind. The position is read at tap time, so a moved row
        // reports where it is now, and a row being removed reports NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the three text views, looked up once for each created row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final TextView timeTv;
        public final TextView statusTv;

        public Holder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.punch_card_name_tv);
            timeTv = view.findViewById(R.id.punch_card_time_tv);
            statusTv = view.findViewById(R.id.punch_card_status_tv);
        }
    }
}
