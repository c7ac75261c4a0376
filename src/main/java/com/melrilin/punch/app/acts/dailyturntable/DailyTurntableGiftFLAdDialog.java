package com.melrilin.punch.app.acts.dailyturntable;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melrilin.punch.app.acts.idioms.GuessidiomsGiftFLAdDialog;

/**
 * The daily turntable's copy of the gift feed-ad dialog (its own binding, same views).
 */
public class DailyTurntableGiftFLAdDialog extends GuessidiomsGiftFLAdDialog {
    public DailyTurntableGiftFLAdDialog(@NonNull Context context) {
        super(context);
    }
}
