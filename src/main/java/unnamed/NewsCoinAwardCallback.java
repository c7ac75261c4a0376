/*
 * On a successful news coin award, stores the dialog's extra-times count plus one and shows a coin
 * award dialog on the dialog's host activity; a failure shows a toast of message and code.
 */
package unnamed;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.melrilin.punch.news.view.NewsCoinDialog;

public class NewsCoinAwardCallback extends ApiCallback<AwardResult> {
	public final NewsCoinDialog dialog;

	public NewsCoinAwardCallback(NewsCoinDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(AwardResult result) {
		// The new count comes from the dialog, not from the stored value: extra times 2 stores 3.
		SpUtil.put("sp_news_extra_times", NewsCoinDialog.getExtraTimes(this.dialog) + 1);
		AwardCoinDarkDialog awardDialog = new AwardCoinDarkDialog(NewsCoinDialog.getHostActivity(this.dialog));
		awardDialog.setCoinText("恭喜获得 %d 金币", NewsCoinDialog.getCoinCount(this.dialog));
		awardDialog.setCloseDelay(0L);
		awardDialog.show(NewsCoinDialog.getHostActivity(this.dialog));
	}

	@Override
	public void onFailure(int code, String message) {
		ToastUtil.show(message + "  " + code);
	}
}
