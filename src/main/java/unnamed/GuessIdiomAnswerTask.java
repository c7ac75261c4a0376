/*
 * Scores a guessed idiom. run ignores its arguments. When the answers match, it passes the
 * inherited callback the coins CoinConfig gives for the activity's idiom level; otherwise it
 * passes 0.
 */
package unnamed;

import android.text.TextUtils;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

public class GuessIdiomAnswerTask extends ArgsCallback {
	public final GuessIdiomActivity activity;
	public final String expectedAnswer;
	public final String userAnswer;

	public GuessIdiomAnswerTask(GuessIdiomActivity activity, String expectedAnswer, String userAnswer) {
		this.activity = activity;
		this.expectedAnswer = expectedAnswer;
		this.userAnswer = userAnswer;
	}

	@Override
	public void run(Object... values) {
		// TextUtils.equals treats two nulls as equal, so a null guess against a null answer still
		// scores.
		if (TextUtils.equals(this.expectedAnswer, this.userAnswer)) {
			int delta = CoinConfig.getIdiomCoins(GuessIdiomActivity.getIdiomLevel(this.activity));
			callback.accept(delta);
			return;
		}
		callback.accept(0);
	}
}
