/*
 * Variant of the activity promotion dialog that reads and writes the same per-day SpUtil counter
 * as ActsGuideDialog, so showing either one advances the shared sequence. showIfNeeded reads
 * today's count and, in order, shows the scratch image, a separate egg-breaking dialog, a
 * turntable image keyed by an act chosen synchronously from AbTestManager's list, or the idioms
 * image. It raises the counter whenever something is shown. onCreate sets the image for acts and
 * forwards image taps to the listener with acts and source.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ActItem;
import unnamed.AbTestManager;
import unnamed.NetworkClock;
import unnamed.SpUtil;

public class ActsGuideDialogOld extends Dialog {

    public enum Acts {
        TURNTABLE, SCRATCH, IDIOMS
    }

    public interface OnLegacyActsClickListener {
        void onLegacyActsClick(ActsGuideDialogOld guideDialog, View iv, Acts acts, String source);
    }

    /**
     * Chosen step; any value other than TURNTABLE or SCRATCH is drawn with the idioms image.
     */
    public final Acts acts;
    /**
     * "scratch" or "idioms" for those steps, and the matched act item's id for the turntable step.
     */
    public final String source;
    public final OnLegacyActsClickListener listener;


    public ActsGuideDialogOld(Context context, Acts acts, String source, OnLegacyActsClickListener listener) {
        this(context, R.style.dialogNoBg_dark_0_9, acts, source, listener);
    }

    public ActsGuideDialogOld(Context context, int resStyle, Acts acts,
                           String source, OnLegacyActsClickListener listener) {
        super(context, resStyle);
        this.acts = acts;
        this.source = source;
        this.listener = listener;
    }

    public static int getMaxShowTimes () {
        return 4;
    }


    /**
     * Reads "yyyy-MM-dd,count" from SpUtil and returns 0 unless the stored date equals today's
     * formatted network date. With fewer than two parts there is no date, so the result is 0. An
     * unparsable count on today's date yields 4, which blocks the rest of the day.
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
        String toDayString = new SimpleDateFormat("yyyy-MM-dd").format(NetworkClock.now());
        return TextUtils.equals(oldDate, toDayString) ? oldCount : 0;
    }


    /**
     * Count 0 selects scratch, 1 shows BreakEggGuideDialog and returns, 2 looks for a turntable
     * act, and 3 selects idioms; at 4 or more nothing is selected.
     */
    public static void showIfNeeded(_BaseActivity activity, OnLegacyActsClickListener listener) {
        int todayShows = getTodayShowTimes();
        ActsGuideDialogOld.Acts acts = null;
        String source = null;
        boolean reachMaxShowTimes = todayShows >= getMaxShowTimes();
        if (todayShows == 0) {
            source = "scratch";
            acts = ActsGuideDialogOld.Acts.SCRATCH;
        } else if (todayShows == 1) {
            ActsGuideDialogOld.increaseTodayShowTimes();
            new BreakEggGuideDialog(activity).show();
            return;
        } else if (todayShows == 2) {
            acts = ActsGuideDialogOld.Acts.TURNTABLE;
            // Scans the list in order and uses the id of the first item whose window contains now
            // and whose end falls on a later day. An item ending today is skipped. If no item
            // qualifies, source stays null, nothing is shown and the count is not raised, so the
            // next call repeats this step.
            List<ActItem> actItems = AbTestManager.getInstance().getActList();
            if (actItems != null && !actItems.isEmpty()) {
                for (ActItem item : actItems) {
                    try {
                        // A parse failure on either time is caught per item, so only that item is
                        // skipped.
                        Date activeArea = ActItem.dateFormat.parse(item.startTime);
                        Date activeAreaEnd = ActItem.dateFormat.parse(item.endTime);
                        Date date = NetworkClock.now();
                        // Both bounds are exclusive: an act starting exactly now is not yet
                        // counted as running.
                        if (date.after(activeArea) && date.before(activeAreaEnd)) {
                            if (!NetworkClock.isSameDay(date, activeAreaEnd)) {
                                source = item.id;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.d("=devtag=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
                    }

                }
            }
        } else if (todayShows == 3) {
            source = "idioms";
            acts = ActsGuideDialogOld.Acts.IDIOMS;
        }
        // The turntable step arrives here with source set only if an item matched.
        if (!reachMaxShowTimes && !TextUtils.isEmpty(source) && null != acts) {
            ActsGuideDialogOld.increaseTodayShowTimes();
            new ActsGuideDialogOld(activity, acts, source, listener).show();
        }
    }

    /**
     * Re-reads the count first, so a count left from an earlier day restarts as today's date with
     * 1.
     */
    public static void increaseTodayShowTimes() {
        int todayShowDialogTimes = ActsGuideDialogOld.getTodayShowTimes();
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
        // An outside tap or the close view dismisses it; the image tap only calls the listener.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        ImageView imageView = (ImageView) findViewById(R.id.container_imageView);
        if (acts == Acts.TURNTABLE) {
            // The turntable step always uses the default turntable image here.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.turntable_guide_dialog_default));
        } else if (acts == Acts.SCRATCH) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.scratch_guide_dialog_default));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.idioms_guide_dialog));
        }

        // For the turntable step the listener gets the matched item's id as source.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLegacyActsClick(this, v, acts, source);
            }
        });

    }
}
