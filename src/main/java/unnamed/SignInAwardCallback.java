package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;

/**
 * The seventh day's sign-in: recorded like the others, then the final box opens.
 */
public class SignInAwardCallback extends SignInCallback {

    public SignInAwardCallback(TaskFragment fragment, int signInContinueDays) {
        super(fragment, signInContinueDays, 0);
    }

    @Override
    public void showAward() {
        TaskFragment.showFinalBox(fragment, signInContinueDays + 1);
    }
}
