/*
 * Announces one awarded chip and lets the player claim it by watching a reward video. Construction
 * inflates and binds the layout, fills the header, background and chip icon from the cloud config
 * and award, and sizes the background view. showWithAd shows the dialog and starts loading a
 * bottom ad. The confirm view runs exchangeChip, which passes a ChipRewardCallback holding this
 * dialog to the video helper.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntableold.activitys.TurntableActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AbTestManager;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.AwardBundle;
import unnamed.ChipRewardCallback;
import com.bumptech.glide.Glide;
import unnamed.PrefKeys;
import unnamed.RewardVideoHelper;
import unnamed.TurntableCloudConfig;

public class TurntableAwardChipDialog extends Dialog {

    public final Activity activity;
    public final String chipKey;
    public ImageView getChipHeaderIv;
    public ImageView chipIv;
    public ImageView ivChipForeground;
    public TextView chipNameTv;
    public View bgView;
    public TextView chipCountTv;
    public RelativeLayout adContainer;
    public Group chipContainerGroup;

    /**
     * Set by loadAd and read by its load listener to attach the loaded ad.
     */
    public AdManager.AdLoader adRequest;

    public TurntableAwardChipDialog(Activity activity, AwardBundle award, String chipKey) {
        this(activity, R.style.dialogNoBg, award, chipKey);
    }

    /**
     * These static accessors let other classes report the video result and read a dialog's chip
     * key and host activity.
     */
    public static void reportWatchVideoResult(TurntableAwardChipDialog dialog, boolean success) {
        dialog.reportWatchVideo(success);
    }

    public static String getChipKey(TurntableAwardChipDialog dialog) {
        return dialog.chipKey;
    }

    public static Activity getHostActivity(TurntableAwardChipDialog dialog) {
        return dialog.activity;
    }

    public final void reportWatchVideo(boolean success) {
        try {
            Map<String, String> extraAttrs = new HashMap<>();
            if (success) {
                extraAttrs.put("watchVideo", "succ");
            } else {
                extraAttrs.put("watchVideo", "fail");
            }
            AnalyticsManager.getInstance().trackEvent("acts_turntable_award_chip", extraAttrs);
        } catch (Exception e) {
            // reporting failures are ignored
        }
    }

    /**
     * Does nothing unless the host is a TurntableActivity. release runs whether or not the video
     * was shown, while trackEnd runs only when it was. If no video was shown, the failure is
     * reported and the dialog closes; otherwise it stays open here.
     */
    public final void exchangeChip() {
        if (activity instanceof TurntableActivity) {
            RewardVideoHelper.trackStart("通用抽奖领碎片");
            boolean showResult = RewardVideoHelper.showRewardVideo(PrefKeys.summerRuleKey(chipKey), ((TurntableActivity) activity),
                    new ChipRewardCallback(this));
            if (showResult) {
                RewardVideoHelper.trackEnd("通用抽奖领碎片");
            }
            RewardVideoHelper.release(PrefKeys.summerRuleKey(chipKey), activity);
            if (!showResult) {
                reportWatchVideo(false);
                dismiss();
            }
        }
    }

    public final void initView(final Context context, AwardBundle awardBundle) {
        final View inflate = View.inflate(context, R.layout.turntable_award_clip_dialog_layout, null);
        ButterKnife.bind(this, inflate);
        this.setContentView(inflate);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(-1, -2);
        this.setCanceledOnTouchOutside(false);
        bindChip(awardBundle, chipKey);

        // bgView's height is set to 40% of the display height in pixels, truncated, so a 2000 px
        // display gives 800 px.
        ViewGroup.LayoutParams params = bgView.getLayoutParams();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        params.height = (int) (metrics.heightPixels * 0.4f);
        bgView.setLayoutParams(params);
    }

    /**
     * The dialog is shown before loadAd, so the ad loads only once the dialog is on screen.
     */
    public void showWithAd() {
        super.show();
        loadAd();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View view) {
        // Only the confirm view acts. The click is tracked after exchangeChip, which may already
        // have dismissed the dialog.
        if (view.getId() == R.id.sure_tv) {
            exchangeChip();
            AnalyticsManager.getInstance().trackEventName("acts_turntable_award_chip_ui_click");
        }
    }

    /**
     * Left empty, and with outside touches not cancelling either, the dialog closes only through
     * code.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * activity and chipKey are set before initView because bindChip and the later ad and video
     * calls read them.
     */
    public TurntableAwardChipDialog(Activity context, int themeResId, AwardBundle awardBundle, String chipKey) {
        super(context, themeResId);
        this.activity = context;
        this.chipKey = chipKey;
        initView(context, awardBundle);
    }

    /**
     * chipKey is used as the config key. Nothing is bound when either the config or the award is
     * null, and the count always shows 1.
     */
    public final void bindChip(AwardBundle awardBundle, String chipKey) {
        final TurntableCloudConfig config = AbTestManager.getInstance().getConfig(chipKey, TurntableCloudConfig.class);
        if (config != null && awardBundle != null) {
            Glide.with(getChipHeaderIv).load(config.dialogTopIcon).into(getChipHeaderIv);
            Glide.with(chipIv).load(config.patchBackground).into(chipIv);
            Glide.with(ivChipForeground).load(awardBundle.iconUrl).into(ivChipForeground);
            chipNameTv.setText(awardBundle.name);
            chipCountTv.setText(String.valueOf(1));
        }
    }

    public final void loadAd() {
        String key = PrefKeys.summerShareKey(chipKey);
        adRequest = AdManager.getInstance().createLoader(
                activity, key, AdLayoutFactory.createAlertBottomAd(activity, key));
        // On a successful load the container becomes visible, receives the ad and grows vertically
        // from 0 to full scale over 300 ms. On failure it is left as it was.
        adRequest.setOnLoadedListener(success -> {
            if (success) {
                adContainer.setVisibility(View.VISIBLE);
                adRequest.attachTo(adContainer);
                ObjectAnimator adContainerAnim = ObjectAnimator.ofFloat(adContainer, "scaleY", 0.0f, 1f);
                adContainerAnim.setDuration(300);
                adContainerAnim.start();
            }
        });
    }

}
