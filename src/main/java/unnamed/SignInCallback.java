package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;

/**
 * A day 1 to 6 sign-in: records today as signed (streak + 1, doubling open, its request id), then
 * shows the award dialog and redraws the strip.
 */
public class SignInCallback extends ApiCallback<AwardResult> {
    public final TaskFragment fragment;
    public final int signInContinueDays;
    public final int awardCoins;

    public SignInCallback(TaskFragment fragment, int signInContinueDays, int awardCoins) {
        this.fragment = fragment;
        this.signInContinueDays = signInContinueDays;
        this.awardCoins = awardCoins;
    }

    @Override
    public void onSuccess(AwardResult result) {
        SpUtil.putString("sp_sign_in_date", DateUtil.formatNow(DateUtil.DAY_FORMAT));
        SpUtil.putInt("sp_sign_in_continue_days", signInContinueDays + 1);
        SpUtil.putInt("sp_sign_in_status", 0);
        SpUtil.putString("sp_sign_in_double_task_id", result.data.award.id);
        showAward();
        TaskFragment.refreshSignInViews(fragment);
    }

    public void showAward() {
        TaskFragment.signInAward(fragment, signInContinueDays, awardCoins);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
