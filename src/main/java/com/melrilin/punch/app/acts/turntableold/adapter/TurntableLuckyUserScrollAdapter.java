/*
 * Builds a scrolling list of last period's winners, one row per user string. The constructor
 * shuffles the given list in place, so the caller's list changes order too, and builds a pool of
 * prize messages from the activity's cloud config. Each bind pairs the user text with a message
 * picked at random from that pool. A row therefore has no fixed prize, and rebinding the same row
 * may show a different one.
 */
package com.melrilin.punch.app.acts.turntableold.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import unnamed.AbTestManager;
import unnamed.AwardBundle;
import unnamed.RandomUtils;
import unnamed.TurntableCloudConfig;

public class TurntableLuckyUserScrollAdapter extends RecyclerView.Adapter<TurntableLuckyUserScrollAdapter.UserViewHolder> {

    public final List<String> lastPeriodUsers;
    public final ArrayList<String> rollMessages = new ArrayList<>();


    public TurntableLuckyUserScrollAdapter(List<String> lastPeriodUsers, String activityKey) {
        Collections.shuffle(lastPeriodUsers);
        this.lastPeriodUsers = lastPeriodUsers;
        List<String> linkedList = new LinkedList<>();
        // Each award flagged available adds a count of identical messages drawn from
        // RandomUtils.randomInRange(0, 25). Awards with more copies come up more often, and an
        // award whose draw is zero adds nothing.
        try {
            final TurntableCloudConfig config = AbTestManager.getInstance().getConfig(activityKey, TurntableCloudConfig.class);
            for (int i = 0; i < config.cloudAwards.size(); i++) {
                AwardBundle chip = config.cloudAwards.get(i);
                if (chip.available) {
                    int randomInRange = RandomUtils.randomInRange(0, 25);
                    for (int j = 0; j < randomInRange; j++) {
                        linkedList.add("兑换了 " + chip.awardName);
                    }
                }
            }
            this.rollMessages.addAll(linkedList);
        } catch (Exception e) {
            this.rollMessages.addAll(linkedList);
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        UserViewHolder.getPhoneNum(holder).setText("上期：" + lastPeriodUsers.get(position));
        if (rollMessages != null && rollMessages.size() > 0) {
            // A new Random picks an index across the whole pool on every bind.
            UserViewHolder.getPrizeText(holder).setText(rollMessages.get(new Random().nextInt(rollMessages.size())));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the user list only, never the size of the message pool.
        return lastPeriodUsers != null ? lastPeriodUsers.size() : 0;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.turntable_item_lucky_user, parent, false);
        return new UserViewHolder(view);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        public final TextView phoneNum;
        public final TextView prizeText;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneNum = itemView.findViewById(R.id.item_phone_num);
            prizeText = itemView.findViewById(R.id.item_phone_prize);
        }

        public static TextView getPrizeText(UserViewHolder userViewHolder) {
            return userViewHolder.prizeText;
        }

        public static TextView getPhoneNum(UserViewHolder userViewHolder) {
            return userViewHolder.phoneNum;
        }

    }

}
