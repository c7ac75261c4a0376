/*
 * Shows a dialog that the user cannot cancel, saying a follow did not register, with a button that
 * retries for a reward, a feed ad at the bottom and a reward ad that is preloaded. The constructor
 * inflates the layout and binds the views through ButterKnife. The fluent setters supply the
 * listener and the reward text. show() then fills in the texts and starts both ad loads. feedAdId
 * and rewardAdId are public fields that must be set before show(), or the matching load is
 * skipped. The confirmed flag links a button click to dismiss(), so only a dismissal without
 * confirming requests the dismiss ad.
 */
package com.melrilin.punch.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.DebugLog;

public class DouyinNotCompleteDialog extends Dialog {

    public final Activity activity;

    public ImageView ivTitle;
    public ImageView ivAwardBg;
    public TextView tvHint;
    public Button bt;
    public RelativeLayout adLayout;
    public String rewardText;
    public ConfirmListener confirmListener;
    public final Unbinder unbinder;
    public String feedAdId;
    public String rewardAdId;
    /**
     * Set by the button click before dismiss() runs, so dismiss() can tell a confirm from a close
     * and skip loadDismissAd().
     */
    public boolean confirmed = false;

    public DouyinNotCompleteDialog(@NonNull Activity activity) {
        this(activity, R.style.dialogNoBg_dark_0_9);
    }

    public DouyinNotCompleteDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        View decor = LayoutInflater.from(activity).inflate(R.layout.douyinnotcomplete_dialog_layout, null);
        // The returned Unbinder is kept in a field so the bindings made by
        // DouyinNotCompleteDialog_ViewBinding can be released through it.
        unbinder = ButterKnife.bind(this, decor);
        setContentView(decor);
        configureWindow();
    }

    public DouyinNotCompleteDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public DouyinNotCompleteDialog setRewardText(String rewardText) {
        this.rewardText = rewardText;
        return this;
    }

    public final void configureWindow() {
        // Neither a back press nor an outside touch closes the dialog, so within this class it
        // goes away only through the close icon or the button, both handled in onViewClicked.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Called from show() after super.show(). The button text puts rewardText after a plus sign, so
     * rewardText "20" gives "去关注 +20". If rewardText was never set, string concatenation gives
     * "去关注 +null".
     */
    public final void refreshContent() {
        ivTitle.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tiger_dialog_title));
        ivAwardBg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tiger_task_complete_hint));
        tvHint.setText("哎呀！划得太快啦！没关注上！");
        tvHint.setTextSize(13);
        bt.setText("去关注 +" + rewardText);
    }

    public final void loadFeedAd() {
        // Skips the load when no feed ad id was set or activity is null; activity is final and
        // comes from the constructor argument.
        if (TextUtils.isEmpty(feedAdId) || activity == null) {
            DebugLog.log("弹窗底部信息流广告位为空, 故不加载");
            return;
        }
        AdManager adManager = AdManager.getInstance();
        AdManager.AdLoader adLoader = adManager.loadAd(getContext(), feedAdId, adLayout, AdLayoutFactory.createCoinAlertDarkAd(activity, feedAdId));
        // The ad is placed into the layout only once it has loaded successfully
        adLoader.setOnLoadListener(success -> {
            if (success) {
                adLoader.attachTo(adLayout);
            }
        });
    }

    /**
     * Preloads the reward ad with a null container, so nothing is shown here. It needs both a
     * non-empty rewardAdId and an Activity.
     */
    public final void loadRewardAd() {
        if (TextUtils.isEmpty(rewardAdId)) {
            return;
        }
        if (activity == null) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.loadAd(activity, rewardAdId, null);
    }

    @Override
    public void dismiss() {
        // ivAwardBg can be null once the bindings are cleared, so its animation is cleared only
        // while the view is still bound.
        if (ivAwardBg != null) {
            ivAwardBg.clearAnimation();
        }
        super.dismiss();
        // The button path sets confirmed before calling dismiss(), so only the close path reaches
        // loadDismissAd().
        if (!confirmed) {
            loadDismissAd();
        }
    }

    public final void loadDismissAd() {
        if (TextUtils.isEmpty(rewardAdId)) {
            return;
        }
        if (activity == null) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.requestDismissAd(activity, rewardAdId, null);
    }

    /**
     * Click target for both bound views. The close icon only breaks out of the switch to reach
     * dismiss(). The button first sets confirmed and calls the listener, so the listener runs
     * before dismiss(). Any other id returns without dismissing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                break;

            case R.id.bt:
                confirmed = true;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;

            default:
                return;
        }
        dismiss();
    }

    @Override
    public void show() {
        // super.show() runs first, so the window is up before the views are filled and the two ad
        // loads start.
        super.show();
        refreshContent();
        loadFeedAd();
        loadRewardAd();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
