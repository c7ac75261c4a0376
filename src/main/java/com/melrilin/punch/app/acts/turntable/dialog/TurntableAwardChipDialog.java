/*
 * Non-cancellable dialog announcing one chip of an award, with a button that plays a reward video
 * and a bottom ad slot. The constructor inflates and binds the layout, fills the icon and name
 * through bindAwardChip and sizes the background. showDialog then shows the dialog and starts
 * loading the ad. The sure button runs claimAwardChip, which goes through RewardVideoHelper and
 * reports a failed start through reportWatchVideo. The static helpers take the dialog as an
 * argument and expose its entity, activity and reporting.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import com.bumptech.glide.Glide;
import unnamed.RewardVideoCallback;
import unnamed.RewardVideoHelper;
import unnamed.TurntableEventNames;

public class TurntableAwardChipDialog extends Dialog {

    public final Activity activity;
    public ImageView chipIv;
    public TextView chipNameTv;
    public TextView sureTv;
    public RelativeLayout adContainer;
    public TextView chipCountTv;


    public Group chipContainerGroup;
    /**
     * Loader returned by AdManager in loadAd; null until showDialog has run.
     */
    public AdManager.AdLoader adHandle;

    public TurntableActEntity entity = null;
    public ImageView getChipHeaderIv;
    public ImageView ivChipForeground;


    public ImageView videoIcon;
    public View bgView;

    public TurntableAwardChipDialog(Activity activity, CloudAwards award, @NonNull TurntableActEntity entity) {
        this(activity, 0, award, entity);
    }

    public static void reportWatchVideo(TurntableAwardChipDialog dialog, boolean isOk) {
        dialog.reportWatchVideo(isOk);
    }

    public static TurntableActEntity getEntity(TurntableAwardChipDialog dialog) {
        return dialog.entity;
    }

    public static Activity getActivity(TurntableAwardChipDialog dialog) {
        return dialog.activity;
    }

    public TurntableAwardChipDialog(Activity activity, int themeResId, CloudAwards award, TurntableActEntity entity) {
        super(activity, themeResId);
        this.activity = activity;
        this.entity = entity;
        initView(activity, award);
    }

    public void showDialog() {
        super.show();
        loadAd();
    }

    public final void initView(Context context, CloudAwards award) {
        View view = View.inflate(context, R.layout.turntable_award_clip_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
        //点击外部无法关闭
        setCanceledOnTouchOutside(false);

        bindAwardChip(award, entity);
        ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The background height is 40 percent of the screen height in pixels, for example 800 on a
        // 2000-pixel display.
        layoutParams.height = (int) (0.4f * displayMetrics.heightPixels);
        bgView.setLayoutParams(layoutParams);
        // On these two app channels the video icon is hidden and the button loses its top, left
        // and right padding, keeping only its bottom padding.
        if (App.isVivoChannel() || App.isOppoChannel()) {
            videoIcon.setVisibility(View.GONE);
            sureTv.setPadding(0, 0, 0, sureTv.getPaddingBottom());
        }

    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                // 看视频
                claimAwardChip();
                // The click is tracked after claimAwardChip returns, so it is still recorded when
                // a failed video start has already dismissed the dialog.
                AnalyticsManager.getInstance().trackEventName("acts_turntable_award_chip_ui_click");

                break;
        }
    }

    public final void reportWatchVideo(boolean isOk) {
        try {
            Map<String, String> params = new HashMap<>();
            if (isOk) {
                params.put("watchVideo", "succ");
            } else {
                params.put("watchVideo", "fail");
            }
            // Any exception from the analytics call is swallowed, so reporting cannot break the
            // claim flow.
            AnalyticsManager.getInstance().trackEvent("acts_turntable_award_chip", params);
        } catch (Exception e) {

        }
    }

    public final void claimAwardChip() {

        // Only a TurntableActivity host can show the video; with any other activity the click does
        // nothing.
        if (activity instanceof TurntableActivity) {
            RewardVideoHelper.begin("通用抽奖领碎片");
            boolean open = RewardVideoHelper.show(TurntableEventNames.collectName(entity), (TurntableActivity) activity,
                    new RewardVideoCallback(this));
            // end is called only when the video opened, while close always runs; when the video
            // did not open, the failure is reported and the dialog closed.
            if (open) {
                RewardVideoHelper.end("通用抽奖领碎片");
            }
            RewardVideoHelper.close(TurntableEventNames.collectName(entity), activity);
            if (!open) {
                reportWatchVideo(false);
                dismiss();
            }
        }


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void bindAwardChip(CloudAwards award, TurntableActEntity entity) {
        if (entity == null || award == null) {
            return;
        }
        Glide.with(ivChipForeground)
                .load(award.iconUrl)
                .into(ivChipForeground);

        String chipName = award.name;
        if (!TextUtils.isEmpty(chipName) && !chipName.contains("幸运大礼包")) {
            chipName = chipName + "碎片";
        }

        chipNameTv.setText(chipName);
        // The count shown is always 1, whatever the award.
        chipCountTv.setText(String.valueOf(1));

    }

    /**
     * Back presses are ignored and outside touches are disabled in initView, so the dialog closes
     * only through dismiss calls such as the one in claimAwardChip.
     */
    @Override
    public void onBackPressed() {
    }

    public final void loadAd() {
        String adPosition = TurntableEventNames.schoolLotteryName(entity);
        AdManager adManager = AdManager.getInstance();
        adHandle = adManager.load(activity, adPosition, adContainer, AdLayoutFactory.createAlertBottomAd(activity, adPosition));
        // Only a successful load makes the container visible and grows it vertically from zero to
        // full height over 300 ms; on failure nothing is changed.
        adHandle.setOnLoadListener(loadSuccess -> {
            if (loadSuccess) {
                adContainer.setVisibility(View.VISIBLE);
                adHandle.show(adContainer);

                ObjectAnimator animator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0.0f, 1.0f);
                animator.setDuration(300);
                animator.start();
            }
        });
    }
}
