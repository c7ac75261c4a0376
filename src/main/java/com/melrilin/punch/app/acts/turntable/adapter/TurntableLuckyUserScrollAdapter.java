/*
 * Fills a RecyclerView with rows that pair each phone-number string from the given list with a
 * randomly chosen exchange message built from chip awards. The constructor shuffles the numbers
 * and builds a weighted pool of messages. Binding picks from that pool at random every time, so a
 * row's message can change whenever it is rebound.
 */
package com.melrilin.punch.app.acts.turntable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import unnamed.RandomUtil;

public class TurntableLuckyUserScrollAdapter extends RecyclerView.Adapter<TurntableLuckyUserScrollAdapter.LuckyUserViewHolder> {

    public final List<String> phoneNumbers;
    public final ArrayList<String> exchangeMessages = new ArrayList<>();

    public TurntableLuckyUserScrollAdapter(List<String> phoneNumbers, List<CloudAwards> chips) {
        // Collections.shuffle reorders the passed list in place and the adapter keeps that same
        // list, so the caller sees the shuffled order too.
        Collections.shuffle(phoneNumbers);
        this.phoneNumbers = phoneNumbers;
        List<String> messages = new LinkedList<>();
        try {
            for (int i = 0; i < chips.size(); i++) {
                CloudAwards award = chips.get(i);
                if (award.isHaveChip) {
                    String msg = "兑换了 " + award.name;
                    // Each chip award's message is added r times, so awards with a larger r are
                    // more likely to be picked at bind; an r of zero leaves that award out of the
                    // pool.
                    int r = RandomUtil.nextInt(0, 25);
                    for (int j = 0; j < r; j++) {
                        messages.add(msg);
                    }
                }
            }
            exchangeMessages.addAll(messages);
        } catch (Exception e) {
            exchangeMessages.addAll(messages);
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LuckyUserViewHolder holder, int position) {
        holder.getPhoneNumTv().setText("上期：" + phoneNumbers.get(position));
        // With an empty pool the prize text is left untouched, so a reused holder keeps the text
        // of the row it showed before.
        if (exchangeMessages != null && exchangeMessages.size() > 0) {
            int index = new Random().nextInt(exchangeMessages.size());
            holder.getPrizeTv().setText(exchangeMessages.get(index));
        }
    }

    @Override
    public int getItemCount() {
        return phoneNumbers != null ? phoneNumbers.size() : 0;
    }

    @NonNull
    @Override
    public LuckyUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.turntable_item_lucky_user, parent, false);
        return new LuckyUserViewHolder(view);
    }

    class LuckyUserViewHolder extends RecyclerView.ViewHolder {

        public final TextView phoneNumTv;

        public final TextView prizeTv;

        public LuckyUserViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneNumTv = itemView.findViewById(R.id.item_phone_num);
            prizeTv = itemView.findViewById(R.id.item_phone_prize);
        }

        public TextView getPhoneNumTv() {
            return phoneNumTv;
        }

        public TextView getPrizeTv() {
            return prizeTv;
        }

    }

}
