/*
 * Logs each result as one debug line tagged OnResultCallback, built from the code, message and the
 * result's toString, then forwards all four arguments unchanged to the subclass's onResult. A null
 * result is logged as the literal {null}}.
 */
package unnamed;

import android.util.Log;

public abstract class ResultCallback<T> {
    public void notifyResult(int resultCode, String resultMessage, T resultData, AwardResult taskResult) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("{code :");
        logBuilder.append(resultCode);
        logBuilder.append(",message:");
        logBuilder.append(resultMessage);
        logBuilder.append(",result:");
        logBuilder.append(resultData != null ? resultData.toString() : "{null}}");
        Log.d("OnResultCallback", logBuilder.toString());
        onResult(resultCode, resultMessage, resultData, taskResult);
    }

    public abstract void onResult(int code, String message, T result, AwardResult taskResult);
}
