/*
 * Shows in a RecyclerView only the awards of a turntable entity that carry a chip, each with its
 * icon, name, value text, count and a progress of plays toward ten. The constructor and
 * refreshChips both read entity.cloudAwards and pass it through filterChipAwards, so the adapter's
 * list is rebuilt from the entity each time. Binding asks TurntableHelper for the award's play
 * count in this entity's id and period. It then switches the row between a progress display and an
 * exchange button that opens TurntableExchangeActivity.
 */
package com.melrilin.punch.app.acts.turntable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.TurntableHelper;

public class TurntableChipListAdater extends RecyclerView.Adapter {

    public final Context context;
    public final TurntableActEntity entity;
    /**
     * Filtered list of the entity's awards; after either filtering call it is a new list, empty
     * rather than null when the entity or its awards are missing.
     */
    public List<CloudAwards> chips;

    public TurntableChipListAdater(Context context, TurntableActEntity entity) {
        this.context = context;
        this.entity = entity;

        chips = entity == null ? null : entity.cloudAwards;
        chips = filterChipAwards(chips);
    }

    /**
     * Keeps the awards whose isHaveChip flag is set, in their original order, in a fresh list;
     * null or empty input gives an empty list, so callers can size the result without a null
     * check.
     */
    public final List<CloudAwards> filterChipAwards(List<CloudAwards> chips) {
        List<CloudAwards> result = new ArrayList<>();
        if (chips != null && !chips.isEmpty()) {
            for (CloudAwards award : chips) {
                if (award.isHaveChip) {
                    result.add(award);
                }
            }
        }

        return result;
    }

    /**
     * Re-reads entity.cloudAwards instead of reusing the old list, so awards added to or removed
     * from the entity since construction show up, then redraws every row.
     */
    public void refreshChips() {
        chips = entity == null ? null : entity.cloudAwards;
        chips = filterChipAwards(chips);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chips == null ? 0 : chips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        CloudAwards item = chips.get(position);
        Glide.with(chipViewHolder.iconIv)
                   .load(item.iconUrl)
                   .into(chipViewHolder.iconIv);

        TurntableHelper helper = TurntableHelper.getInstance();
        // The count is looked up per award, entity id and period, so the same award in another
        // period has its own count.
        int playCount = helper.getPlayCount(item.id, entity.id, entity.periodId);
        chipViewHolder.progressBar.setProgress(playCount);
        chipViewHolder.progressValueTv.setText(String.format("%s/%s", playCount, 10));
        // Ten is the threshold: a count of 7 shows 7/10 with the progress group visible and the
        // exchange text gone, while 10 or more hides the progress (INVISIBLE keeps its space) and
        // shows the exchange text.
        if (playCount >= 10) {
            chipViewHolder.progressGroup.setVisibility(View.INVISIBLE);
            chipViewHolder.exchangeTv.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeTv.setClickable(true);
        } else {
            chipViewHolder.progressGroup.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeTv.setVisibility(View.GONE);
            chipViewHolder.exchangeTv.setClickable(false);
        }
        // The listener is set on every bind because holders are reused; it captures this row's
        // award id so the exchange screen opens for the award shown in the row.
        chipViewHolder.exchangeTv.setOnClickListener(v -> TurntableExchangeActivity.launch(context, item.id, entity));
        chipViewHolder.countTv.setText(String.format("%s份", item.displayCount));
        chipViewHolder.nameTv.setText(item.name);
        chipViewHolder.rmbTv.setText(item.rmbDesc);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.turntablechiplistadater_layout, parent, false);
        return new ChipViewHolder(view);
    }

    private class ChipViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconIv;
        public final TextView nameTv;
        public final TextView rmbTv;
        public final TextView countTv;
        public final ProgressBar progressBar;
        public final ConstraintLayout bgLayout;
        public final TextView progressValueTv;
        public final Group progressGroup;
        public final TextView exchangeTv;

        public ChipViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_awards_icon);
            nameTv = itemView.findViewById(R.id.tv_awards_name);
            rmbTv = itemView.findViewById(R.id.tv_rmbvalue);
            countTv = itemView.findViewById(R.id.tv_awards_count);
            progressBar = itemView.findViewById(R.id.pb_progressbar);
            bgLayout = itemView.findViewById(R.id.cl_bg);
            progressValueTv = itemView.findViewById(R.id.tv_pb_value);
            progressGroup = itemView.findViewById(R.id.g_pb);
            exchangeTv = itemView.findViewById(R.id.tv_exchange);
        }
    }
}
