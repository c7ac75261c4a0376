/*
 * Tells the user a task is done, with a fixed title, picture, hint and a button that leads on, in
 * a non-cancelable dialog reusing the award dialog's layout. show() fills that content and
 * requests a bottom feed ad and a dismiss ad for slot ids set beforehand. The button marks the
 * dialog confirmed, calls the listener and dismisses; the close icon only dismisses, with an
 * optional analytics event on either path. dismiss sets the dismiss ad callback to null only when
 * the dialog was not confirmed.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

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

import com.melrilin.punch.app.R;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DebugLog;

/**
 * 任务完成弹窗
 */
public class TigerTaskCompletDialog extends Dialog {

    public ImageView ivTitle;
    public ImageView ivAwardBg;
    public ImageView ivAwardForeground;
    public TextView tvHint;
    public Button bt;
    public RelativeLayout adLayout;

    public final Activity activity;
    public String adSlotId;
    /**
     * Set true by the button; dismiss then skips setting the dismiss ad callback to null.
     */
    public boolean confirmed = false;
    /**
     * When true, closing through either the button or the icon logs tiger_complete_dialog_close.
     */
    public boolean trackClose = false;


    public interface TigerTaskConfirmListener {
        void onConfirm();
    }

    public TigerTaskConfirmListener confirmListener;

    public String dismissAdSlotId;

    public TigerTaskCompletDialog(@NonNull Activity activity) {
        this(activity, R.style.dialogNoBg_dark_0_9);
    }

    public TigerTaskCompletDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;

        // Same layout as TigerAwardDialog, so the same view ids are bound.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tigeraward_dialog_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        configureDialog();
    }

    public void setTrackClose(boolean trackClose) {
        this.trackClose = trackClose;
    }

    public TigerTaskCompletDialog setConfirmListener(TigerTaskConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TigerTaskCompletDialog setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
        return this;
    }

    public TigerTaskCompletDialog setDismissAdSlotId(String dismissAdSlotId) {
        this.dismissAdSlotId = dismissAdSlotId;
        return this;
    }

    public final void loadAd() {
        if (TextUtils.isEmpty(adSlotId) || activity == null) {
            DebugLog.log("弹窗底部信息流广告位为空, 故不加载");
            return;
        }
        AdManager manager = AdManager.getInstance();
        AdManager.AdLoader adLoader = manager.createLoader(getContext(), adSlotId, adLayout, AdLayoutFactory.createCoinAlertDarkAd(activity, adSlotId));
        // The ad is put into adLayout only after a successful load.
        adLoader.setLoadListener((isSuccess) -> {
            if (isSuccess) {
                adLoader.show(adLayout);
            }
        });
    }

    public final void loadDismissAd() {
        if (!TextUtils.isEmpty(dismissAdSlotId) && activity != null) {
            AdManager.getInstance().loadAd(activity, dismissAdSlotId, null);
        }
    }

    public final void releaseDismissAd() {
        if (!TextUtils.isEmpty(dismissAdSlotId) && activity != null) {
            AdManager.getInstance().setDismissCallback(activity, dismissAdSlotId, null);
        }
    }

    public final void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void bindContent() {
        ivTitle.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tiger_dialog_title));
        ivAwardBg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tiger_task_complete_hint));
        ivAwardForeground.setVisibility(View.INVISIBLE);
        tvHint.setText("点击下方按钮进入摇一摇");
        tvHint.setTextSize(13);

        bt.setText("摇一摇");
    }


    @Override
    public void show() {
        super.show();
        // Content is bound after super.show(); the fields were bound in the constructor, so they
        // are ready either way.
        bindContent();

        loadAd();
        loadDismissAd();
    }

    @Override
    public void dismiss() {
        if (ivAwardBg != null) {
            ivAwardBg.clearAnimation();
        }
        super.dismiss();
        // Only a close without confirmation sets the dismiss ad callback to null; after the
        // button, it is left untouched.
        if (!confirmed) {
            releaseDismissAd();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // Set before the listener runs, so it is already true when dismiss() reads it
                // further down this path.
                confirmed = true;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // 确认后同样关闭弹窗
            case R.id.iv_close:
                // Also reached by the button through fall-through, so a confirm is logged as a
                // close when tracking is on.
                if (trackClose) {
                    AnalyticsManager.getInstance().trackEventName("tiger_complete_dialog_close");
                }
                dismiss();
                break;
        }
    }
}
