/*
 * Builds the coin award dialog. The constructor's ButterKnife.bind fills its view fields and wires
 * both buttons. Callers set the title, ad unit ids, double button, badge, listener and close
 * delay, then open it with show(Activity): that preloads the reward video and close ad, starts
 * loading both native ad slots, and finally runs show(), where the close countdown begins. Clicks
 * arrive at ViewClick. The close button dismisses and shows the close ad; the double button plays
 * the reward video and, on reward, calls listener.onAction. dismiss() stops the countdown.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.DialogCountdownTimer;
import unnamed.RewardVideoHelper;
import unnamed.ToastUtil;

/**
 * The coin award dialog: a title with the coins won, native ad slots above and below, an optional
 * double button that plays a reward video and then calls its listener once, and a close button
 * that appears when the countdown ends. The setters come under several names, as the screens
 * call them.
 */
public class AwardCoinDarkDialog extends Dialog {
    public TextView titleTv;
    public TextView subtitleTv;
    public TextView doubleBtn;
    public TextView badgeTv;
    public ViewGroup topAdContainer;
    public ViewGroup bottomAdContainer;
    public TextView closeTimeTv;
    public View closeBtn;

    /**
     * Set by show(Activity) and read by ViewClick to show the close ad and the reward video.
     */
    public Activity activity;
    public String topAdId;
    public String bottomAdId;
    public String closeAdId;
    public String videoAdId;
    public Callback listener;
    /**
     * Milliseconds. show() divides it by 1000 for the first label, so the default 3000 shows 3 and
     * 2500 would show 2.
     */
    public long closeDelay = 3000;
    /**
     * A new timer is made on each show() and cancelled in dismiss().
     */
    public DialogCountdownTimer countdownTimer;

    /** The double button's action; the other names below are this one under its callers' names. */
    public static class Callback {
        public void onAction(AwardCoinDarkDialog dialog) {
        }
    }

    /**
     * onDismissed runs on the same event as onAction, when the reward video pays out, not when the
     * dialog closes.
     */
    public static class DismissCallback extends Callback {
        public void onDismissed(AwardCoinDarkDialog dialog) {
        }

        @Override
        public void onAction(AwardCoinDarkDialog dialog) {
            onDismissed(dialog);
        }
    }

    /**
     * Routes onAction to onConfirm; OnConfirmListener and OnClickCallback below add nothing to it.
     */
    public static class ConfirmListener extends Callback {
        public void onConfirm(AwardCoinDarkDialog dialog) {
        }

        @Override
        public void onAction(AwardCoinDarkDialog dialog) {
            onConfirm(dialog);
        }
    }

    public static class OnConfirmListener extends ConfirmListener {
    }

    public static class OnClickCallback extends ConfirmListener {
    }

    /**
     * Routes onAction to onDialogClick.
     */
    public static class OnDialogClickListener extends Callback {
        public void onDialogClick(AwardCoinDarkDialog dialog) {
        }

        @Override
        public void onAction(AwardCoinDarkDialog dialog) {
            onDialogClick(dialog);
        }
    }

    public AwardCoinDarkDialog(Context context) {
        super(context, R.style.awardDialogNoBg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_award_coin_dark_layout, null);
        setContentView(view);
        // Fills the view fields and wires the clicks through the _ViewBinding class found for this
        // object's runtime class, so a subclass with its own binding uses that one. No setter may
        // run before this line, since the fields are null until then.
        ButterKnife.bind(this, view);
        // Back and outside taps do not close it; only ViewClick's close branch or code calling
        // dismiss() does.
        setCancelable(false);
    }

    /**
     * Formats with String.format, e.g. ("+%d", 50) gives "+50". A call with only one string
     * resolves to Dialog.setTitle(CharSequence), because Java prefers the non-varargs overload,
     * and that call leaves titleTv unchanged.
     */
    public void setTitle(String format, Object... args) {
        titleTv.setText(String.format(format, args));
    }

    public void setTitleText(String format, Object... args) {
        setTitle(format, args);
    }

    public void setCoinText(String format, Object... args) {
        setTitle(format, args);
    }

    public void showMessage(String format, Object... args) {
        setTitle(format, args);
    }

    public void b(String format, Object[] args) {
        setTitle(format, args);
    }

    /**
     * Also makes the subtitle visible; hideSubtitle uses GONE, so the row then takes no space.
     */
    public void setSubtitleText(String text) {
        subtitleTv.setText(text);
        subtitleTv.setVisibility(View.VISIBLE);
    }

    public void hideSubtitle() {
        subtitleTv.setVisibility(View.GONE);
    }

    /** The native ad above the title. */
    public void setTopAd(String adId) {
        // Only stored; the ad loads in show(Activity), so the id must be set before that call. The
        // six setters below all lead here.
        topAdId = adId;
    }

    public void setAdId(String adId) {
        setTopAd(adId);
    }

    public void setNativeAdId(String adId) {
        setTopAd(adId);
    }

    public void setNativeAdUnitId(String adId) {
        setTopAd(adId);
    }

    public void setDialogAdUnit(String adId) {
        setTopAd(adId);
    }

    public void setAdUnitId(String adId) {
        setTopAd(adId);
    }

    public void a(String adId) {
        setTopAd(adId);
    }

    /** The native ad below the buttons. */
    public void setBottomAd(String adId) {
        // Stored for show(Activity), as the top id is.
        bottomAdId = adId;
    }

    public void setSecondAdUnitId(String adId) {
        setBottomAd(adId);
    }

    /** The ad that shows when the dialog is closed. */
    public void setCloseAdId(String adId) {
        // show(Activity) preloads this unit, and ViewClick shows it after the close button
        // dismisses the dialog.
        closeAdId = adId;
    }

    public void setCloseAdUnit(String adId) {
        setCloseAdId(adId);
    }

    public void setVideoAdUnitId(String adId) {
        // Sets only the video id; the button's text and visibility change only through
        // setDoubleButton(String, String).
        videoAdId = adId;
    }

    /** The double button: its reward video and its text. */
    public void setDoubleButton(String videoAdId, String text) {
        this.videoAdId = videoAdId;
        doubleBtn.setText(text);
        doubleBtn.setVisibility(View.VISIBLE);
    }

    public void setVideoButton(String videoAdId, String text) {
        setDoubleButton(videoAdId, text);
    }

    public void setCoinDoubleAd(String videoAdId, String text) {
        setDoubleButton(videoAdId, text);
    }

    public void setVideoAction(String videoAdId, String format, Object[] args) {
        // Formats the button text first, e.g. ("x%d", [2]) gives "x2".
        setDoubleButton(videoAdId, String.format(format, args));
    }

    /** The badge on the double button, such as "x2". */
    public void setDoubleBadge(String text, boolean show) {
        // The text is set even when show is false; GONE takes the badge out of the layout.
        badgeTv.setText(text);
        badgeTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * This overload, with a boolean, sets the badge, not the double button;
     * setDoubleButton(String, String) is the one for the button.
     */
    public void setDoubleButton(String text, boolean show) {
        setDoubleBadge(text, show);
    }

    public void setActionButton(String text, boolean show) {
        setDoubleBadge(text, show);
    }

    public void setButtonTag(String text, boolean show) {
        setDoubleBadge(text, show);
    }

    public void setButtonBadge(String text, boolean show) {
        setDoubleBadge(text, show);
    }

    /**
     * Replaces any earlier listener; with null, a reward calls nothing.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void setOnDoubleListener(Callback listener) {
        setListener(listener);
    }

    public void setOnActionListener(Callback listener) {
        setListener(listener);
    }

    public void setOnDoubleClickListener(Callback listener) {
        setListener(listener);
    }

    /** How long the close button stays hidden, in ms. */
    public void setCloseDelay(long closeDelay) {
        // Read by show() when the countdown starts, so a change made after show() waits for the
        // next show.
        this.closeDelay = closeDelay;
    }

    /** Nothing is shown on a finishing activity. */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // ViewClick needs this field to show ads, so the dialog has to be opened through this
        // method rather than through show() alone.
        this.activity = activity;
        // Preloading gets the video and the close ad ready before the buttons are tapped.
        if (videoAdId != null) {
            RewardVideoHelper.preload(videoAdId, activity);
        }
        if (closeAdId != null) {
            AdManager.getInstance().loadAd(activity, closeAdId, null);
        }
        if (topAdId != null) {
            // Each slot gets its own layout from AdLayoutFactory for its unit id; a null id leaves
            // that slot unloaded.
            loadNativeAd(topAdId, topAdContainer, AdLayoutFactory.createCoinAlertDarkAd(activity, topAdId));
        }
        if (bottomAdId != null) {
            loadNativeAd(bottomAdId, bottomAdContainer, AdLayoutFactory.createAlertBottomAd(activity, bottomAdId));
        }
        // Runs the override below, which starts the countdown.
        show();
    }

    /** The slot shows the unit's native ad once it has loaded. */
    private void loadNativeAd(String adId, ViewGroup container, AdLayoutFactory.AdLayoutHolder layout) {
        // Loads with the dialog's context here, not with the activity.
        AdManager.AdLoader loader = AdManager.getInstance().loadAd(getContext(), adId, container, layout);
        // attachTo runs from the load callback rather than at once, so the slot fills only when
        // the load reports back.
        loader.setOnLoadListener(success -> loader.attachTo(container));
    }

    public void showIn(Activity activity) {
        show(activity);
    }

    public void a(Activity activity) {
        show(activity);
    }

    @Override
    public void show() {
        super.show();
        // Integer division, so the label shows whole seconds.
        closeTimeTv.setText(String.valueOf(closeDelay / 1000));
        // Ticks every 1000 ms for closeDelay ms.
        countdownTimer = new DialogCountdownTimer(this, closeDelay, 1000);
        countdownTimer.start();
    }

    @Override
    public void dismiss() {
        // Null when dismiss runs before any show(). Cancelling keeps the timer from acting on a
        // closed dialog.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.dismiss();
    }

    public void ViewClick(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            dismiss();
            // The dialog is dismissed before the close ad is shown, so the ad is not under the
            // dialog.
            if (closeAdId != null) {
                AdManager.getInstance().showAd(activity, closeAdId, null);
            }
        } else if (id == R.id.award_double_btn) {
            // RewardVideoHelper.show returns false when the video cannot play yet; then only the
            // toast asking the user to wait appears.
            if (!RewardVideoHelper.show(videoAdId, activity, new RewardVideoHelper.VideoListener() {
                @Override
                public void onRewarded() {
                    // The dialog stays open at this point; nothing here dismisses it.
                    if (listener != null) {
                        listener.onAction(AwardCoinDarkDialog.this);
                    }
                }
            })) {
                ToastUtil.show("视频正在加载中, 请稍等");
            }
        }
    }
}
