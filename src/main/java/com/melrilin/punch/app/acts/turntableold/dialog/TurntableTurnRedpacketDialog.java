/*
 * Shows a full-width dialog of six tappable red-packet images whose pictures come from an A/B-test
 * config for the given placement. Setup binds the views, loads the images and preloads a cancel
 * ad. showDialog then preloads a task ad and starts a four-second countdown that swaps the
 * countdown text for the cancel button. Tapping a packet loads a full-screen ad; closing that ad
 * reveals the packet and uses up one chance, and the dialog closes when no chances are left. The
 * loading flag serializes these taps, and opened decides whether dismiss shows the task ad.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntableold.activitys.TurntableActivity;
import com.melrilin.punch.app.view.dialog.FullFLAdDialog;

import unnamed.AbTestManager;
import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.CancelAdListener;
import com.bumptech.glide.Glide;
import unnamed.PrefKeys;
import unnamed.ToastUtil;
import unnamed.TurntableCloudConfig;

public class TurntableTurnRedpacketDialog extends Dialog {
    public FullFLAdDialog fullAdDialog;
    public AdManager.AdLoader adCallback;
    public View clickedView;

    public ConstraintLayout rootLayout;
    public TextView turnRedPacketTimesTv;
    public TextView countDownTv;
    public ImageView cancelIv;
    public ScrollView scrollView;
    public ImageView turnRedPacketHeaderIv;
    public ImageView gongxiFacaiIv;
    public ImageView dajiDaliIv;
    public ImageView zhaocaiJinbaoIv;
    public ImageView caiyunHengtongIv;
    public ImageView bafangLaicaiIv;
    public ImageView fuguiYouyuIv;

    public final Context context;
    /**
     * Chances left. The count starts at 4 and drops by one each time a packet's ad closes, so the
     * dialog closes itself after the fourth: 4 → 3 → 2 → 1 → 0.
     */
    public int remainingTimes = 4;
    public final String placement;
    /**
     * Becomes true once the first packet is revealed. While it is false, dismiss shows the task ad
     * to a TurntableActivity host.
     */
    public boolean opened = false;
    public boolean fromFeed = false;
    public boolean closeAllowed = false;
    /**
     * Set on a packet tap until its ad closes or fails to load. While it is set, packet taps show a wait toast and the cancel
     * button dismisses without its ad.
     */
    public boolean loading = false;

    public TurntableTurnRedpacketDialog(Context context, String placement) {
        this(context, R.style.turntable_dialogNoBg_dark, placement);
    }

    public TurntableTurnRedpacketDialog(Context context, int themeResId, String placement) {
        super(context, themeResId);
        this.context = context;
        // placement must be assigned before initView, which reads it for the config lookup.
        this.placement = placement;

        initView(context);
    }

    /**
     * Sets the flag on the given dialog and returns the same value that was passed in, so the call
     * can sit inside an expression.
     */
    public static boolean setFromFeed(TurntableTurnRedpacketDialog dialog, boolean fromFeed) {
        dialog.fromFeed = fromFeed;
        return fromFeed;
    }

    /**
     * mContext must be an Activity, because the cancel-ad load casts it. The bind fills the view
     * fields that the image loads and the scroll below rely on.
     */
    public final void initView(Context mContext) {
        View view = View.inflate(mContext, R.layout.turntable_turn_red_packet_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // A null config skips every image load, so the images stay as the layout inflates them.
        TurntableCloudConfig config = AbTestManager.getInstance().getConfig(placement, TurntableCloudConfig.class);
        if (config != null) {
            Glide.with(App.getInstance()).load(config.headerImage).into(turnRedPacketHeaderIv);
            Glide.with(App.getInstance()).load(config.gongxiFacaiImage).into(gongxiFacaiIv);
            Glide.with(App.getInstance()).load(config.dajiDaliImage).into(dajiDaliIv);
            Glide.with(App.getInstance()).load(config.zhaocaiJinbaoImage).into(zhaocaiJinbaoIv);
            Glide.with(App.getInstance()).load(config.caiyunHengtongImage).into(caiyunHengtongIv);
            Glide.with(App.getInstance()).load(config.bafangLaicaiImage).into(bafangLaicaiIv);
            Glide.with(App.getInstance()).load(config.fuguiYouyuImage).into(fuguiYouyuIv);
        }

        // The scroll is deferred 400 ms on the view's queue so it runs once the dialog content is
        // on screen, landing at the bottom of the scroll area.
        scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN), 400);

        // Load the ad shown when the cancel button is tapped
        AdManager.getInstance().loadAd((Activity) mContext, AdUnits.AdSource.turntableCancelKey(), (AdManager.AdLoadListener) null);
    }

    /**
     * Only a TurntableActivity host gets the task ad preloaded, which matches the same check in
     * dismiss that shows it.
     */
    public final void preloadAd() {
        if (context instanceof TurntableActivity) {
            AdManager.getInstance().loadAd((Activity) context, PrefKeys.summerTaskKey(placement), (AdManager.AdLoadListener) null);
        }
    }

    /**
     * Handles both the cancel button and every packet image. Cancel shows the cancel ad with a
     * listener holding this dialog. It dismisses directly when showAd returns false or when a
     * packet ad is still loading.
     */
    public void ViewClick(View v) {
        if (v.getId() == R.id.turn_redPacket_cancel_iv) {
            if (!loading) {
                boolean isAd = AdManager.getInstance().showAd((Activity) context, AdUnits.AdSource.turntableCancelKey(), new CancelAdListener(this));
                if (!isAd) dismiss();
            } else dismiss();
        } else {
            AnalyticsManager.getInstance().trackEventName("acts_turntable_feedlist_item_click");
            if (!loading) {
                loading = true;
                clickedView = v;
                String placementKey = PrefKeys.summerInviteKey(placement);
                adCallback = AdManager.getInstance().createAdLoader(context, placementKey, AdLayoutFactory.createFullRedpackAd(context, placementKey));
                // The callback reads clickedView and adCallback from the fields, which a new tap
                // cannot replace while loading is true.
                adCallback.load(success -> {
                    if (success) {
                        fullAdDialog = new FullFLAdDialog(context, Color.parseColor("#80000000"));

                        fullAdDialog.showAd(adCallback);
                        fullAdDialog.setOnDismissListener(dialog -> {
                            loading = false;
                            // loading is cleared first so later taps work. The reveal is skipped
                            // if this dialog was closed while the ad was up.
                            if (!isShowing()) return;
                            opened = true;
                            clickedView.setVisibility(View.INVISIBLE);
                            clickedView.setClickable(false);
                            rootLayout.setVisibility(View.VISIBLE);
                            remainingTimes--;
                            turnRedPacketTimesTv.setText(String.format("开红包机会%d次", remainingTimes));
                            // Reaching zero closes the dialog. Because opened is already true
                            // here, dismiss does not show the task ad.
                            if (remainingTimes == 0) {
                                dismiss();
                            }
                        });

                    } else {
                        loading = false;
                    }
                });

            } else {
                ToastUtil.show("加载中请稍后...");
            }
        }
    }


    /**
     * Call this rather than show, because it also preloads the task ad that dismiss may use and
     * starts the countdown.
     */
    public void showDialog() {
        AnalyticsManager.getInstance().trackEventName("acts_turntable_feedlist_show");
        super.show();
        preloadAd();
        new CountDownHelper(4000, 1000, null).start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!opened && context instanceof TurntableActivity)
            AdManager.getInstance().showAd((Activity) context, PrefKeys.summerTaskKey(placement), (AdManager.AdShowListener) null);
    }

    /**
     * Counts 4000 ms in 1000 ms steps, writing the whole seconds left into countDownTv and then
     * revealing the cancel button.
     */
    private class CountDownHelper extends CountDownTimer {
        public boolean finished = false;

        public CountDownHelper(long millisInFuture, long countDownInterval, CancelAdListener cancelAdListener) {
            this(millisInFuture, countDownInterval);
        }

        public CountDownHelper(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 2500 ms left shows 2.
            long remainSec = millisUntilFinished / 1000;
            if (countDownTv != null) countDownTv.setText(String.valueOf(remainSec));
        }

        @Override
        public void onFinish() {
            finished = true;
            // Replace the countdown with the close button
            try {
                countDownTv.setVisibility(View.GONE);
                cancelIv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
