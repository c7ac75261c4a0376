/*
 * Shows a full-width countdown dialog on a transparent background that closes itself when its
 * timer ends, and loads a bottom ad into its container once shown. The constructors inflate the
 * layout, let ButterKnife fill the view fields and start the countdown at once, so the timer runs
 * from construction rather than from showDialog. showDialog shows the window and then starts ad
 * loading. When the loader reports success, the container is revealed and scaled in vertically
 * over 300 ms.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.TurntableEventNames;

public class TurntableCoolingDialog extends Dialog {
    /**
     * Holds the loader created in loadAd; it stays null until showDialog has run.
     */
    public AdManager.AdLoader adHandle = null;

    public RelativeLayout adContainer;

    public TimerTextView countDownTimeTv;

    //Activity配置
    public final TurntableActEntity entity;

    //上下文对象
    public Context context;

    /**
     * Passes theme id 0, so the platform's default dialog theme applies.
     */
    public TurntableCoolingDialog(Context context, long time, TurntableActEntity entity) {
        this(context, 0, time, entity);
    }

    public TurntableCoolingDialog(Context context, int themeResId, long time, TurntableActEntity entity) {
        super(context, themeResId);
        // The final field is assigned here in the constructor; loadAd later reads it to build the
        // ad event name.
        this.entity = entity;
        initView(context, time);
    }

    /**
     * 设置View
     */
    public final void initView(Context context, long time) {
        this.context = context;
        View rootView = View.inflate(context, R.layout.turntable_late_cooling_layout, null);
        // Binding must come before startCountDown, which calls into countDownTimeTv, a field
        // filled in by this bind.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        startCountDown(time);
    }

    /**
     * Ad loading starts here rather than in the constructor, so a dialog that is created but never
     * shown loads no ad.
     */
    public void showDialog() {
        super.show();
        loadAd();
    }

    public final void startCountDown(long time) {
        Log.e("=turntable=", "sadsd");
        // Passes dismiss as the finish action, so the dialog closes itself when the time runs out.
        countDownTimeTv.startCountdown(time, this::dismiss, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void viewClick(View v) {
        // Only the cancel view is handled; any other id is ignored.
        if (v.getId() == R.id.get_lottery_cancel_iv) {
            dismiss();
        }
    }

    public final void loadAd() {

        String eventSource = TurntableEventNames.schoolLotteryName(entity);
        AdManager adManager = AdManager.getInstance();
        adHandle = adManager.createLoader(context, eventSource,
                AdLayoutFactory.createAlertBottomAd(context, eventSource));
        // The listener acts only on success; on failure the container keeps whatever visibility
        // the layout gives it.
        adHandle.setOnLoadListener(success -> {
            if (success) {
                adContainer.setVisibility(View.VISIBLE);
                adHandle.show(adContainer);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(adContainer, "scaleY", 0f, 1f);
                alpha.setDuration(300);
                alpha.start();
            }
        });

    }
}
