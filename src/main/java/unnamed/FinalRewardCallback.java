/*
 * On success, opens the punch page's box and shows a dark coin dialog with the awarded coins in
 * its title, framed by the shared ad source's top and bottom ads. On failure, only the server's
 * message is toasted.
 */
package unnamed;

import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The reward for all twenty punches: the box opens and the coins are shown.
 */
public class FinalRewardCallback extends ApiCallback<AwardResult> {
    public final PunchActivity activity;

    public FinalRewardCallback(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResult result) {
        activity.openBox();
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The award's coins fill the %d placeholder; for example, 300 coins puts 300 in the title.
        dialog.setTitle("恭喜获得 %d 金币", result.data.award.coins);
        dialog.setTopAd(AdUnits.adSource.getTopAd());
        dialog.setBottomAd(AdUnits.adSource.getBottomAd());
        dialog.show(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
