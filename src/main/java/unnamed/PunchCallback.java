/*
 * Gets PunchDataManager's answer to a home punch. A failure shows the server's message and stops
 * there. A success opens the award dialog when the fragment is attached and an award came back.
 * Confirming the dialog closes it and asks PunchFragment to double the coins for that award id.
 * The progress is refreshed after a success whether or not the dialog was shown.
 */
package unnamed;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.util.List;

/**
 * The home punch button's result: the award dialog, whose double button doubles the punch coins,
 * then the refreshed progress. A failure only shows the message.
 */
public class PunchCallback extends ResultCallback<List<PunchRecord>> {
    public final PunchFragment fragment;

    public PunchCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, List<PunchRecord> data, AwardResult award) {
        // Only code 1 counts as success. PunchDataManager sends 0 for a slot that is not open yet,
        // for one already punched, and for a server failure.
        if (code != 1) {
            ToastUtil.show(msg);
            return;
        }
        // No dialog is shown once the fragment has left its activity, or when there is no award.
        // The progress update below still runs.
        if (fragment.getActivity() != null && award != null) {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getActivity());
            // The coins of the award fill the %d, so 50 coins reads as "恭喜获得 50 金币".
            dialog.setTitleText("恭喜获得 %d 金币", award.data.award.coins);
            dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
            dialog.setVideoButton(AdUnits.INSTANCE.getVideoAdUnit(), "金币翻倍");
            dialog.setButtonTag("x2", true);
            dialog.setListener(new AwardCoinDarkDialog.ConfirmListener() {
                @Override
                public void onConfirm(AwardCoinDarkDialog d) {
                    d.dismiss();
                    // The award id ties the doubling request to this one punch award.
                    PunchFragment.doublePunchCoin(fragment, award.data.award.id);
                }
            });
            dialog.setCloseAdUnit(AdUnits.INSTANCE.getCloseAdUnit());
            dialog.showIn(fragment.getActivity());
        }
        // Reached on every success, so the slots show their new status even without a dialog.
        fragment.updateProgress();
    }
}
