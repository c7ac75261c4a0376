/*
 * Chooses how a consume request in the idiom game proceeds. When the two stored strings are equal,
 * or both null as TextUtils.equals allows, it consumes through CoinDoubleDialog. Otherwise it
 * passes the first argument and the activity's current count straight to the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

public class GuessIdiomConsumeHandler extends ArgsCallback {

    public final String firstValue;
    public final String secondValue;
    public final GuessIdiomActivity activity;

    public GuessIdiomConsumeHandler(GuessIdiomActivity activity, String firstValue, String secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onConsume(Object... args) {
        if (TextUtils.equals(firstValue, secondValue)) {
            // args[0] must be an Integer or this cast throws; ConsumeCallback receives the
            // original args.
            CoinDoubleDialog.consume(activity,
                    "guess_idiom_consume_times", (Integer) args[0], 0, "",
                    new ConsumeCallback(this, args));
        } else {
            int count = GuessIdiomActivity.getCurrentCount();
            callback.invoke(args[0], count);

        }
    }
}
