/*
 * Dialog that promotes one in-app activity, chosen by how many promotions have already been shown
 * today. showIfNeeded reads a per-day counter from SpUtil and walks a fixed sequence, raising the
 * counter each time something is shown: the scratch image, then a separate egg-breaking dialog,
 * then a turntable image whose entity is fetched asynchronously, then the idioms image. The
 * counter key is the same one ActsGuideDialogOld uses, so each class advances the other's
 * sequence. onCreate picks the image for acts, and a tap on it passes the dialog, view, acts,
 * source and entity to the listener.
 */
package com.melrilin.punch.app.acts.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggGuideDialog;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.fragment.PunchFragment;

import java.text.SimpleDateFormat;

import unnamed.NetworkClock;
import unnamed.SpUtil;
import unnamed.TurntableHelper;

public class ActsGuideDialog extends Dialog {

    public enum Acts {
        TURNTABLE, SCRATCH, IDIOMS
    }

    public interface OnActsClickListener {
        void onActsClick(ActsGuideDialog guideDialog, View iv, ActsGuideDialog.Acts acts,
                         String source, TurntableActEntity entity);
    }

    public final Acts acts;
    public final String source;
    public final OnActsClickListener listener;
    /**
     * Set only by the entity constructor, where source is entity.id; the other constructors leave
     * it null.
     */
    public TurntableActEntity entity;


    public ActsGuideDialog(Context context, Acts acts, String source, OnActsClickListener listener) {
        this(context, R.style.dialogNoBg_dark_0_9, acts, source, listener);
    }

    public ActsGuideDialog(_BaseActivity activity, Acts acts, TurntableActEntity entity, OnActsClickListener listener) {
        // Reads entity.id, so entity must be non-null.
        this(activity, R.style.dialogNoBg_dark_0_9, acts, entity.id, listener);
        this.entity = entity;

    }

    public ActsGuideDialog(Context context, int resStyle, Acts acts,
                           String source, OnActsClickListener listener) {
        super(context, resStyle);
        this.acts = acts;
        this.source = source;
        this.listener = listener;
    }

    public static int getMaxShowTimes () {
        return 4;
    }


    /**
     * The counter is stored as "yyyy-MM-dd,count". The default "," splits into zero parts, so no
     * date matches and 0 is returned. A malformed count on today's date keeps the fallback from
     * getMaxShowTimes, which is 4, and that blocks further dialogs for the day.
     */
    public static int getTodayShowTimes() {
        String oldString = SpUtil.getString("showactsdialogifneed_olddate", ",");
        String[] split = oldString.split(",");
        String oldDate = null;
        int oldCount = getMaxShowTimes();
        if (split.length >= 2) {
            oldDate = split[0];
            try {
                oldCount = Integer.parseInt(split[1]);
            } catch (NumberFormatException e) {
                Log.d("=devtag=", "(ActsGuideDialog.getTodayShowDialogTimes): e=" + e
                        .getLocalizedMessage());
            }
        }
        // SimpleDateFormat formats the network time in the device's default time zone.
        String toDayString = new SimpleDateFormat("yyyy-MM-dd").format(NetworkClock.now());
        return TextUtils.equals(oldDate, toDayString) ? oldCount : 0;
    }


    /**
     * Count 0 shows scratch, 1 shows BreakEggGuideDialog, 2 fetches the running turntable act, and
     * 3 shows idioms; at 4 or more nothing is set and nothing is shown.
     */
    public static void showIfNeeded(_BaseActivity activity, OnActsClickListener listener) {
        int todayShows = getTodayShowTimes();
        ActsGuideDialog.Acts acts = null;
        String source = null;
        boolean reachMaxShowTimes = todayShows >= getMaxShowTimes();
        if (todayShows == 0) {
            source = "scratch";
            acts = ActsGuideDialog.Acts.SCRATCH;
        } else if (todayShows == 1) {
            ActsGuideDialog.increaseTodayShowTimes();
            new BreakEggGuideDialog(activity).show();
            return;
        } else if (todayShows == 2) {
            // This branch returns at once and finishes in the callback. The counter rises only
            // when the fetch reports no error, so after a failed fetch the count stays at 2 and a
            // later call the same day tries again.
            activity.showLoading("加载中");
            TurntableHelper.getInstance().getRunningAct(activity, (error, results) -> {
                activity.dismissLoading();
                if (TextUtils.isEmpty(error)) {
                    // results[0] is cast to TurntableActEntity, and the dialog is built with the
                    // entity constructor.
                    TurntableActEntity entity = (TurntableActEntity)results[0];
                    ActsGuideDialog.increaseTodayShowTimes();
                    new ActsGuideDialog(activity, ActsGuideDialog.Acts.TURNTABLE, entity, listener).show();
                    return;
                }
            });
            return;
        } else if (todayShows == 3) {
            source = "idioms";
            acts = ActsGuideDialog.Acts.IDIOMS;
        }
        // Only the scratch and idioms steps reach this point with source and acts set.
        if (!reachMaxShowTimes && !TextUtils.isEmpty(source) && null != acts) {
            ActsGuideDialog.increaseTodayShowTimes();
            new ActsGuideDialog(activity, acts, source, listener).show();
        }
    }

    /**
     * Re-reads the count first, so a count left from an earlier day is stored as today's date with
     * 1.
     */
    public static void increaseTodayShowTimes() {
        int todayShowDialogTimes = ActsGuideDialog.getTodayShowTimes();
        SpUtil.putString("showactsdialogifneed_olddate",
                new SimpleDateFormat("yyyy-MM-dd").format(
                        NetworkClock.now()) + "," + (todayShowDialogTimes + 1));
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acts_guide_dialog_layout);
        setupWindow();
        // An outside tap or the close view dismisses it; a tap on the image only notifies the
        // listener.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        ImageView imageView = (ImageView) findViewById(R.id.container_imageView);
        // Any acts other than TURNTABLE or SCRATCH gets the idioms image; the turntable image also
        // depends on PunchFragment.isNewStyle().
        if (acts == Acts.TURNTABLE) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(
                    PunchFragment.isNewStyle() ? R.mipmap.turntable_guide_dialog_default_51 : R.mipmap.turntable_guide_dialog_default));
        } else if (acts == Acts.SCRATCH) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.scratch_guide_dialog_default));

        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.idioms_guide_dialog));
        }

        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActsClick(this, v, acts, source, entity);
            }
        });

    }
}
