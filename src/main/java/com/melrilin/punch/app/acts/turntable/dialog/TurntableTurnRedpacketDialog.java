/*
 * Shows a full-width dialog of six red-packet images, of which at most four can be opened before
 * the dialog closes itself. Tapping a packet either reveals it at once on the two channels checked
 * through App, or first loads a full-screen ad and reveals the packet when that ad dialog is
 * dismissed; busy and clickedView carry the tap across that asynchronous load. The close icon
 * stays hidden behind a four-second countdown started by showAndStartTimer(), and closing before
 * any reward triggers an ad attempt. dismiss() releases the activity's preloaded ad when no packet
 * was revealed.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.view.dialog.FullFLAdDialog;

import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import com.bumptech.glide.Glide;
import unnamed.RedpacketAdCallback;
import unnamed.TurntableEventNames;
import unnamed.ToastUtil;

public class TurntableTurnRedpacketDialog extends Dialog {

    public ImageView turnRedPacketHeaderIv;
    public TextView turnRedPacketTimesTv;
    public TextView countDownTv;
    public ImageView cancelIv;
    public ImageView gongxiFacaiIv;
    public ImageView dajiDaliIv;
    public ImageView zhaocaiJinbaoIv;
    public ImageView caiyunHengtongIv;
    public ImageView bafangLaicaiIv;
    public ImageView fuguiYouyuIv;
    public ScrollView scrollView;
    public ConstraintLayout rootLayout;
    public final Context context;
    /**
     * Openings left; each reveal subtracts one and rewrites the label, so starting from 4 the
     * fourth reveal reaches 0 and closes the dialog even though six packets are shown.
     */
    public int remainingTimes = 4;
    /**
     * Set by the first reveal; it decides whether the close icon tries an ad first and whether
     * dismiss() releases the preloaded ad.
     */
    public boolean rewardClaimed= false;
    public boolean adReady = false;
    public boolean adShown = false;
    public FullFLAdDialog adDialog;
    /**
     * True while a packet tap is being handled or its ad is loading or showing, so another tap
     * only shows a toast instead of starting a second load.
     */
    public boolean busy = false;
    public final TurntableActEntity turntableActEntity;

    /**
     * The packet that started the current ad load, remembered so the later ad-dismiss callback
     * hides the right one.
     */
    public View clickedView;

    public AdManager.AdLoader adHandle;

    /**
     * Counts down the seconds before the close icon may be used, writing whole seconds into
     * countDownTv and swapping it for cancelIv at the end.
     */
    private class RedpacketCountDownTimer extends CountDownTimer {
        public boolean finished = false;
        public RedpacketCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3999 ms remaining shows 3.
            long sec = (millisUntilFinished / 1000);
            if (null != countDownTv) {
                countDownTv.setText(String.valueOf(sec));
            }
        }
        @Override
        public void onFinish() {
            finished = true;
            // Any exception while swapping the views is printed and swallowed, so it does not
            // leave the timer callback.
            try {
                countDownTv.setVisibility(View.GONE);
                cancelIv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the flag on the given dialog and returns it unchanged, so a caller can set and test
     * it in one expression.
     */
    public static boolean setAdReady(TurntableTurnRedpacketDialog dialog, boolean adReady) {
        dialog.adReady = adReady;
        return adReady;
    }

    public void ViewClick(View view) {
        // Close icon: before any reward, try to show the dialog's ad and stay open if showAd
        // reports it shown; if nothing could be shown, or a reward already exists, close right
        // away.
        if (view.getId() == R.id.turn_redPacket_cancel_iv) {
            if (!rewardClaimed) {
                boolean shown = AdManager.getInstance().showAd((Activity) context, AdUnits.adSource.getRedpacketDialogAdId(), new RedpacketAdCallback(this));
                if (!shown) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else {
            AnalyticsManager.getInstance().trackEventName("acts_turntable_feedlist_item_click");
            if (busy) {
                ToastUtil.show("加载中请稍后...");
                return;
            }
            busy = true;
            clickedView = view;
            // On these channels no ad is loaded: the packet is revealed synchronously with the
            // same steps as the ad-dismiss path below, and busy is released before returning.
            if (App.isVivoChannel() || App.isOppoChannel()) {
                rewardClaimed = true;
                clickedView.setVisibility(View.INVISIBLE);
                clickedView.setClickable(false);
                rootLayout.setVisibility(View.VISIBLE);
                remainingTimes--;
                turnRedPacketTimesTv.setText(String.format("开红包机会%d次", remainingTimes));
                if (remainingTimes == 0) {
                    dismiss();
                }
                busy = false;
                return;
            }

            // The loader is keyed by the name derived from the activity entity and renders into a
            // full red-packet ad layout built from that same name.
            String name = TurntableEventNames.summerDayName(turntableActEntity);
            adHandle = AdManager.getInstance().createLoader(
                    context,
                    name,
                    AdLayoutFactory.createFullRedpackAd(context, name)
            );

            // The load result arrives later. On failure, busy is cleared so another tap can retry.
            // On success, the ad dialog is shown here, and busy stays true until that dialog is
            // dismissed.
            adHandle.setLoadListener(isSucceed -> {
                if (isSucceed) {
                    adDialog = new FullFLAdDialog((Activity) context);
                    adDialog.setAdLoader(adHandle);
                    adDialog.setOnDismissListener(dialog -> {
                        // If the red-packet dialog has already closed, the reveal is skipped and
                        // busy is left as it is.
                        if (!isShowing()) {
                            return;
                        }
                        rewardClaimed = true;
                        busy = false;
                        clickedView.setVisibility(View.INVISIBLE);
                        clickedView.setClickable(false);
                        rootLayout.setVisibility(View.VISIBLE);
                        remainingTimes--;
                        turnRedPacketTimesTv.setText(String.format("开红包机会%d次", remainingTimes));
                        if (remainingTimes == 0) {
                            dismiss();
                        }
                    });
                    adDialog.show();
                } else {
                    busy = false;
                }
            });
        }
    }

    /**
     * Runs only when the host is TurntableActivity, loading the ad under the entity's summerName
     * id; dismiss() passes the same id to dismissAd.
     */
    public final void preloadAd() {
        if (!(context instanceof TurntableActivity)) {
            return;
        }
        String cpId = TurntableEventNames.summerName(turntableActEntity);
        AdManager.getInstance().loadAd((Activity) context, cpId, null);
    }

    /**
     * Shows the dialog, requests its ad, then starts a fresh 4 s timer ticking every 1 s; each
     * call starts another timer.
     */
    public void showAndStartTimer() {
        AnalyticsManager.getInstance().trackEventName("acts_turntable_feedlist_show");
        super.show();
        preloadAd();
        new RedpacketCountDownTimer(4000, 1000).start();
    }

    /**
     * Closes the dialog, then, if no packet was revealed and the host is TurntableActivity, hands
     * the summerName ad id to dismissAd, pairing with preloadAd().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!rewardClaimed && context instanceof TurntableActivity) {
            String cpId = TurntableEventNames.summerName(turntableActEntity);
            AdManager.getInstance().dismissAd((Activity) context, cpId, null);
        }
    }

    /**
     * Uses the dark no-background dialog theme.
     */
    public TurntableTurnRedpacketDialog(Context context, final TurntableActEntity turntableActEntity) {
        this(context, R.style.turntable_dialogNoBg_dark, turntableActEntity);
    }

    /**
     * initViews casts the context to Activity without a check, so it must be an Activity or
     * construction fails with ClassCastException.
     */
    public TurntableTurnRedpacketDialog(Context context, int themeResId, final TurntableActEntity turntableActEntity) {
        super(context, themeResId);
        this.context = context;
        this.turntableActEntity = turntableActEntity;
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, R.layout.turntable_turn_red_packet_layout,null);
        // Binding fills the view fields and wires their clicks; it must run before the Glide loads
        // and the scroll below, which dereference those fields.
        ButterKnife.bind(this, view);

        setContentView(view);

        setCanceledOnTouchOutside(false);
        // A transparent window background and a full-width, content-height window, so only the
        // inflated layout itself is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Without an entity the six packet images keep whatever the layout gives them.
        if (turntableActEntity != null) {
            Glide.with(gongxiFacaiIv).load(turntableActEntity.dialogRedpackUrl1).into(gongxiFacaiIv);
            Glide.with(dajiDaliIv).load(turntableActEntity.dialogRedpackUrl2).into(dajiDaliIv);
            Glide.with(zhaocaiJinbaoIv).load(turntableActEntity.dialogRedpackUrl3).into(zhaocaiJinbaoIv);
            Glide.with(caiyunHengtongIv).load(turntableActEntity.dialogRedpackUrl4).into(caiyunHengtongIv);
            Glide.with(bafangLaicaiIv).load(turntableActEntity.dialogRedpackUrl5).into(bafangLaicaiIv);
            Glide.with(fuguiYouyuIv).load(turntableActEntity.dialogRedpackUrl6).into(fuguiYouyuIv);
        }

        // Scrolls the content to its bottom 400 ms after construction.
        scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN), 400);

        // 立即加载广告
        AdManager.getInstance().loadAd((Activity) context, AdUnits.adSource.getRedpacketDialogAdId(), null);
    }
}
