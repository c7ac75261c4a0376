/*
 * Lists exchange activities as clickable banner images. The caller supplies the item list, held by
 * reference, and an optional click listener. Only TURNTABLE items with a banner get an image,
 * which Glide loads with the same default drawable while loading and on error. Other types are
 * only logged. Every row, whatever its type, reports clicks with its view, position and item.
 */
package com.melrilin.punch.app.acts.turntableold.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.melrilin.punch.app.R;

import java.util.List;

import unnamed.ActItem;
import com.bumptech.glide.Glide;

public class TurntableExchangeActsAdapter extends RecyclerView.Adapter {

    public final List<ExchangeActItem> items;
    public final Context context;
    public final OnItemClickListener listener;

    public TurntableExchangeActsAdapter(Context context, List<ExchangeActItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ExchangeActItem item = items.get(position);
        // type is compared by identity, so a null type falls into the else branch and is logged
        // like CHALLENGE.
        if (item.type == DataTypes.TURNTABLE) {
            if (item.banner != null) {
                RequestBuilder<Drawable> load = Glide.with(context).load(item.banner.imageUrl);
                load.apply(new RequestOptions().placeholder(R.mipmap.turntable_acts_banner_load_default).error(R.mipmap.turntable_acts_banner_load_default));
                load.into(viewHolder.bgImage);
            }
        } else {
            Log.d("=appdev=", "(CommonExchangeActsAdapter.onBindViewHolder): 暂不支持此活动");
        }
        // The lambda captures position and item as they were at bind time, so a click reports that
        // binding rather than a position read at click time.
        viewHolder.bgImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position, item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.turntableexchangeactsadapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The kinds of exchange activity an item can be. Only TURNTABLE gets a banner image in this
     * adapter.
     */
    public enum DataTypes {
        TURNTABLE, CHALLENGE
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bgImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
        }

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, ExchangeActItem item);
    }

    /**
     * Plain data holder filled by the caller. banner supplies the image URL for TURNTABLE rows.
     */
    public static class ExchangeActItem {

        public String label;
        public DataTypes type;
        public ActItem banner;
    }

}
