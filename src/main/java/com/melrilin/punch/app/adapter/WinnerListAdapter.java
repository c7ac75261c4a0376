/*
 * Shows plain text lines in a RecyclerView. setData swaps in a copy of the lines, and each row is
 * a bare TextView built in code, so no layout file is involved. The colour is fixed when the
 * adapter is made and is applied once to each created view.
 */
package com.melrilin.punch.app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lantern screen's winner lines, one text each, in the given colour.
 */
public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerHolder> {
    public final int textColor;
    public final List<String> winners = new ArrayList<>();

    public WinnerListAdapter(int textColor) {
        this.textColor = textColor;
    }

    public void setData(List<String> lines) {
        winners.clear();
        winners.addAll(lines);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WinnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(textColor);
        // setPadding takes raw pixels, not dp, so this 40-pixel right gap looks narrower on denser
        // screens.
        textView.setPadding(0, 0, 40, 0);
        return new WinnerHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerHolder holder, int position) {
        // Reused holders only get new text; their colour and padding stay as set at creation.
        holder.textView.setText(winners.get(position));
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    public static class WinnerHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public WinnerHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
