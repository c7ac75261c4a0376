// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the error reporter; it logs instead of sending.
package com.inmobi.commons.core.reporting;

import android.util.Log;

import com.inmobi.commons.core.events.ExceptionEvent;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ExceptionEvent event) {
        Log.e("ErrorReporter", "InMobi error", event.exception);
    }
}
