/*
 * Shows a player's award chips for one turntable activity as a scrolling list. The constructor
 * fetches the activity's TurntableCloudConfig once and keeps only the awards marked visible.
 * refreshChips re-filters that same config object and rebinds every row. Each bind reads the
 * current chip count from ActUtil, so the progress text and the exchange button follow the latest
 * count. The exchange button opens TurntableExchangeActivity for its award, and the row background
 * is a gradient built from the config's two colour strings.
 */
package com.melrilin.punch.app.acts.turntableold.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.melrilin.punch.app.acts.turntableold.activitys.TurntableExchangeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbTestManager;
import unnamed.ActUtil;
import unnamed.AwardBundle;
import com.bumptech.glide.Glide;
import unnamed.TurntableCloudConfig;

public class TurntableChipListAdater extends RecyclerView.Adapter {

    public final Context context;
    public final String activityKey;
    /**
     * The visible awards shown as rows. It is never null after construction, because filterChips
     * returns an empty list instead of null.
     */
    public List<AwardBundle> chips;
    /**
     * Fetched once in the constructor and reused by refreshChips. It may be null when no config
     * exists for the key, which leaves the list empty.
     */
    public final TurntableCloudConfig activityConfig;

    public TurntableChipListAdater(final Context context, String activityKey) {
        this.context = context;

        this.activityConfig = AbTestManager.getInstance().getConfig(activityKey, TurntableCloudConfig.class);

        final List<AwardBundle> cloudAwards = activityConfig == null ? null : activityConfig.cloudAwards;
        this.chips = filterChips(cloudAwards);
        this.activityKey = activityKey;
    }

    /**
     * Returns a new list holding only awards whose visible flag is set, in config order. A null or
     * empty input gives an empty list, so callers never receive null.
     */
    public final List<AwardBundle> filterChips(List<AwardBundle> cloudAwards) {
        List<AwardBundle> chips = new ArrayList<>();
        if (cloudAwards == null || cloudAwards.isEmpty()) {
            return chips;
        }
        for (AwardBundle awardBundle : cloudAwards) {
            if (awardBundle.visible) {
                chips.add(awardBundle);
            }
        }
        return chips;
    }

    /**
     * Reads cloudAwards again from the config captured at construction rather than fetching a new
     * one. notifyDataSetChanged then rebinds every row, which also re-reads each chip's progress.
     */
    public void refreshChips() {
        final List<AwardBundle> cloudAwards = activityConfig == null ? null : activityConfig.cloudAwards;
        this.chips = filterChips(cloudAwards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chips == null ? 0 : chips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        AwardBundle awardBundle = chips.get(position);

        Glide.with(chipViewHolder.awardIcon).load(awardBundle.iconUrl).into(chipViewHolder.awardIcon);
        // Progress is looked up on every bind and not cached, so a rebind picks up chips collected
        // since the last one.
        int chipProgress = ActUtil.getChipProgress(awardBundle.id, activityKey);

        chipViewHolder.progressBar.setProgress(chipProgress);
        chipViewHolder.progressText.setText(chipProgress + "/" + 10);
        // Ten chips unlock the exchange. With a count of 7 the text reads 7/10, the progress group
        // shows and the button is gone. With 12 the text reads 12/10, and the group turns
        // INVISIBLE, keeping its layout space, while the button appears.
        if (chipProgress >= 10) {
            chipViewHolder.progressGroup.setVisibility(View.INVISIBLE);
            chipViewHolder.exchangeButton.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeButton.setClickable(true);
        } else {
            chipViewHolder.progressGroup.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeButton.setVisibility(View.GONE);
            chipViewHolder.exchangeButton.setClickable(false);
        }
        // The listener captures this row's award, so a click launches the exchange screen for the
        // award bound at that moment.
        chipViewHolder.exchangeButton.setOnClickListener((view) ->
                TurntableExchangeActivity.launch(context, awardBundle.id, activityKey)
        );

        chipViewHolder.awardCount.setText(awardBundle.remaining + "份");
        chipViewHolder.awardName.setText(awardBundle.name);
        chipViewHolder.rmbValue.setText(awardBundle.rmbValue);

        if (activityConfig != null) {
            // A new gradient drawable is built on every bind from the config's start and end
            // colours.
            chipViewHolder.chipBackground.setBackground(createGradientBackground(activityConfig.chipCollectStartColor, activityConfig.chipCollectEndColor));
        } else {
            chipViewHolder.chipBackground.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.turntablechiplistadater_layout_old, parent, false);
        return new ChipViewHolder(view);
    }

    private class ChipViewHolder extends RecyclerView.ViewHolder {

        public final ImageView awardIcon;
        public final TextView awardName;
        public final TextView rmbValue;
        public final TextView awardCount;
        public final ProgressBar progressBar;
        public final ConstraintLayout chipBackground;
        public final TextView progressText;
        public final Group progressGroup;
        public final TextView exchangeButton;

        public ChipViewHolder(@NonNull View itemView) {
            super(itemView);

            awardIcon = itemView.findViewById(R.id.iv_awards_icon);
            awardName = itemView.findViewById(R.id.tv_awards_name);
            rmbValue = itemView.findViewById(R.id.tv_rmbvalue);
            awardCount = itemView.findViewById(R.id.tv_awards_count);
            progressBar = itemView.findViewById(R.id.pb_progressbar);
            chipBackground = itemView.findViewById(R.id.cl_bg);
            progressText = itemView.findViewById(R.id.tv_pb_value);
            progressGroup = itemView.findViewById(R.id.g_pb);
            exchangeButton = itemView.findViewById(R.id.tv_exchange);
        }

    }

    /**
     * Both strings must be colours that Color.parseColor accepts, such as #RRGGBB, or it throws
     * IllegalArgumentException during the bind. The result is a rectangle with 10 dp corners that
     * shades from the start colour on the left to the end colour on the right.
     */
    public final GradientDrawable createGradientBackground(String startColor, String endColor) {

        int start = Color.parseColor(startColor);
        int end = Color.parseColor(endColor);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(dpToPx(context.getResources(), 10));
        gradientDrawable.setColors(new int[]{start, end});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 without truncating. At density 3.0, 10 dp
     * gives 30.5 px.
     */
    public final float dpToPx(Resources resources, float dip) {
        return resources.getDisplayMetrics().density * dip + 0.5f;
    }
}
