/*
 * Shows a box-opening dialog over the turntable, with five chances against six box views, each box
 * having a rotating light. A tap on a box either awards coins through CoinDoubleDialog or hides
 * that box as empty and uses up a chance. The first box ever opened always awards coins, while a
 * random one-in-five draw and the last remaining chance award coins only when rewardLocked is not
 * set. Callback classes drive rewardLocked, the count and the box views through the static entry
 * points, and dismiss reports the remaining chances to the listener that the activity sets.
 */
package com.melrilin.punch.app.acts.dailyturntable;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import java.util.Random;

import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.BoxAwardCallback;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.SpUtil;
import unnamed.SpanTextFactory;

public class DailyTurntableBoxCoinDialog extends Dialog {
    public TextView boxLeftTv;

    public ImageView[] lightIvList;

    public ImageView[] boxIvList;

    /**
     * Chances left, starting at 5 even though six boxes are shown; reaching 0 dismisses the
     * dialog.
     */
    public int remainingBoxes = 5;
    public OnCoinListener coinListener;
    public final Activity ownerActivity;
    public final Unbinder unbinder;
    /**
     * Set by callbacks through setRewardLocked; while it is true, every tap after the first-ever
     * award hides the box as empty.
     */
    public boolean rewardLocked = false;

    public interface OnCoinListener {
        void onRemainingBoxes(int remainingBoxes);
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.close_iv) {
            dismiss();
        } else {
            AnalyticsManager.getInstance().trackEventName("turntable_task_click_box");
            // The first-award flag is persistent, and nothing in this class clears it.
            boolean coinFlag = SpUtil.getBoolean("sp_has_get_coin_from_daily_turntable", false);
            if (!coinFlag) { // 第一次
                SpUtil.putBoolean("sp_has_get_coin_from_daily_turntable", true);
                awardCoins(boxIndexOf(view.getId()));
            } else {
                // Example: with 3 chances left and no lock, a tap that misses the one-in-five draw
                // hides the box and leaves 2; with 1 chance left, the same tap awards coins
                // instead.
                if (new Random().nextInt(5) == 0 && !rewardLocked) {
                    awardCoins(boxIndexOf(view.getId()));
                } else {
                    if (rewardLocked || remainingBoxes != 1) {
                        AnalyticsManager.getInstance().trackEventName("turntable_task_click_box");
                        preloadRewardAds();
                        hideBox(boxIndexOf(view.getId()));
                        decrementBoxes();
                    } else {
                        awardCoins(boxIndexOf(view.getId()));
                    }
                }
            }
        }
    }

    /**
     * Only the turntable activity can host the coin dialog; under any other owner this does
     * nothing. The box is neither hidden nor counted on this path, and BoxAwardCallback receives
     * the box index and the coin amount.
     */
    public final void awardCoins(int boxIndex) {
        if (ownerActivity instanceof DailyTurntableActivity) {
            int count = CoinConfig.getBoxAwardCoins();
            CoinDoubleDialog.show((DailyTurntableActivity) ownerActivity,
                    "box_award_coin_task",
                    count, 0, "宝箱奖励",
                    new BoxAwardCallback(this, boxIndex, count)
            );
        }
    }

    public DailyTurntableBoxCoinDialog(@NonNull Activity context, boolean isCoinMode) {
        this(context, R.style.daily_turntable_dialogNoBg_dark, isCoinMode);
    }

    public DailyTurntableBoxCoinDialog(@NonNull Activity context, @StyleRes int themeResId, boolean isCoinMode) {
        super(context, themeResId);
        ownerActivity = context;
        View boxView;
        // isCoinMode only chooses between the coin layout and the red-packet layout.
        if (isCoinMode) {
            boxView = View.inflate(context, R.layout.daily_turntable_dialog_box_coin_layout, null);
        } else {
            boxView = View.inflate(context, R.layout.daily_turntable_dialog_box_redpacket_coin_layout, null);
        }
        // Must come before startLightAnimation and showBoxLeft, which use the bound arrays and
        // text view.
        unbinder = ButterKnife.bind(this, boxView);
        setContentView(boxView);
        // A transparent window background and a full-screen size leave only the inflated layout
        // visible over the activity.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        startLightAnimation();
        showBoxLeft(remainingBoxes);
    }

    public final void showBoxLeft(int count) {
        String content = "开宝箱机会" + count + "次";
        SpannableStringBuilder ssb = SpanTextFactory.create(content, Color.parseColor("#FFB104"),
                String.valueOf(count)
        );
        boxLeftTv.setText(ssb);
    }

    public final void preloadRewardAds() {
        AdManager.getInstance().preloadAd(ownerActivity, AdUnits.source.getId(), null);
        AdManager.getInstance().cacheAd(ownerActivity, AdUnits.source.getId(), null);
    }

    public final void startLightAnimation() {
        // One Animation per light, so hiding a box stops only its own light.
        int count = lightIvList.length;
        for (int i = 0; i < count; i++) {
            lightIvList[i].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim));
        }
    }

    public final void hideBox(int boxIndex) {
        // Index 5 is the sixth box, which is also what boxIndexOf returns for any id it does not
        // list; larger values are ignored.
        if (boxIndex > 5) {
            return;
        }
        if (lightIvList[boxIndex].getAnimation() != null) {
            lightIvList[boxIndex].getAnimation().cancel();
        }
        lightIvList[boxIndex].setVisibility(View.INVISIBLE);
        boxIvList[boxIndex].setVisibility(View.INVISIBLE);
        boxIvList[boxIndex].setClickable(false);
    }

    public final void decrementBoxes() {
        remainingBoxes = remainingBoxes - 1;
        showBoxLeft(remainingBoxes);
        // Dismissing at 0 reports 0 to the listener.
        if (remainingBoxes == 0) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Runs on each dismissal, from the close button or from the last chance, so the listener
        // receives the count as it stands.
        if (coinListener != null) {
            coinListener.onRemainingBoxes(remainingBoxes);
        }
        super.dismiss();
    }

    public void setCoinListener(OnCoinListener coinListener) {
        this.coinListener = coinListener;
    }

    /**
     * Box ids map to the array indexes that hideBox uses; box_6_iv and any other id fall through
     * to 5.
     */
    public final int boxIndexOf(int boxId) {
        if (boxId == R.id.box_1_iv) return 0;
        if (boxId == R.id.box_2_iv) return 1;
        if (boxId == R.id.box_3_iv) return 2;
        if (boxId == R.id.box_4_iv) return 3;
        if (boxId == R.id.box_5_iv) return 4;
        else return 5;
    }

    // Static entry points used by the callback classes.
    public static boolean setRewardLocked(DailyTurntableBoxCoinDialog dialog, boolean locked) {
        dialog.rewardLocked = locked;
        return locked;
    }

    public static Activity ownerActivityOf(DailyTurntableBoxCoinDialog dialog) {
        return dialog.ownerActivity;
    }

    public static void runDecrementBoxes(DailyTurntableBoxCoinDialog dialog) {
        dialog.decrementBoxes();
    }

    public static void runHideBox(DailyTurntableBoxCoinDialog dialog, int boxIndex) {
        dialog.hideBox(boxIndex);
    }
}
