package com.melrilin.punch.news.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;

import unnamed.AdUnits;
import unnamed.AnalyticsManager;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.NewsCoinAwardCallback;
import unnamed.NewsCoinDialogCallback;
import unnamed.RewardVideoHelper;
import unnamed.SpUtil;
import unnamed.TaskConfig;

/**
 * The extra news red packet: shows the coins of today's next extra award (the coin rule's list
 * picked by the extras already taken). Opening it asks for the award, after a reward video played
 * to its end when ads are on and one is ready; closing drops it.
 */
public class NewsCoinDialog extends Dialog {
    public TextView coinTv;

    private _BaseActivity activity;
    private int extraTimes;
    private int coinCount;
    private boolean adEnabled;

    public NewsCoinDialog(Context context) {
        super(context, R.style.awardDialogNoBg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_news_coin_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        extraTimes = SpUtil.getInt("sp_news_extra_times", 0);
    }

    public void setActivity(_BaseActivity activity) {
        this.activity = activity;
    }

    public void setCoinRule(TaskConfig.ZxV2Config rule) {
        coinCount = rule == null ? 0 : CoinConfig.at(rule.coinForExt, extraTimes);
        coinTv.setText(String.valueOf(coinCount));
    }

    /** With ads on, the reward video is loaded now and shown before the award. */
    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
        if (adEnabled) {
            RewardVideoHelper.preload(AdUnits.adSource.getRewardVideoAdId(), activity);
        }
    }

    public void viewClick(View view) {
        if (view.getId() != R.id.news_coin_open_tv) {
            dismiss();
            return;
        }
        NewsCoinDialogCallback collected = new NewsCoinDialogCallback(this);
        // A video that is not ready gives way to the award at once.
        if (adEnabled && RewardVideoHelper.show(AdUnits.adSource.getRewardVideoAdId(), activity, new RewardVideoHelper.VideoListener() {
            @Override
            public void onRewarded() {
                requestAward();
            }

            @Override
            public void onClosed() {
                collected.onCoinCollected();
            }
        })) {
            return;
        }
        requestAward();
        collected.onCoinCollected();
    }

    private void requestAward() {
        CoinDoubleDialog.requestTaskAward(activity, true, "news_extra_redpacket_task", coinCount, 0, "\u65b0\u95fb\u7ea2\u5305", new NewsCoinAwardCallback(this));
    }

    public static int getExtraTimes(NewsCoinDialog dialog) {
        return dialog.extraTimes;
    }

    public static Activity getHostActivity(NewsCoinDialog dialog) {
        return dialog.activity;
    }

    public static int getCoinCount(NewsCoinDialog dialog) {
        return dialog.coinCount;
    }

    public static void notifyDismissed(NewsCoinDialog dialog) {
        AnalyticsManager.getInstance().trackEventName("news_extra_redpacket_close");
    }
}
