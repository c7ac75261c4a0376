package unnamed;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

/**
 * The server paid a right idiom answer: the handler's next step gets the coins and the count of
 * answers.
 */
public class ConsumeCallback extends ApiCallback<AwardResult> {
    public final GuessIdiomConsumeHandler handler;
    public final Object[] args;

    public ConsumeCallback(GuessIdiomConsumeHandler handler, Object[] args) {
        this.handler = handler;
        this.args = args;
    }

    @Override
    public void onSuccess(AwardResult result) {
        handler.callback.invoke(args[0], GuessIdiomActivity.getCurrentCount());
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
