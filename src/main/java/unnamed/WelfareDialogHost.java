/*
 * Builds the welfare dialog: it shows CoinConfig's welfare coin amount, and the claim text opens
 * CoinDoubleDialog for new_user_welfare_task with that amount and a WelfareRewardCallback holding
 * this dialog. The close icon only dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;

/**
 * The new user's welfare red packet: its claim pays the welfare task (WelfareRewardCallback).
 */
public class WelfareDialogHost extends Dialog {
    public final Activity activity;

    public WelfareDialogHost(Activity activity) {
        super(activity, R.style.awardDialogNoBg);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_welfare_layout, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.welfare_coin_tv)).setText(String.valueOf(CoinConfig.getWelfareCoin()));
        // The activity is cast to CoinDoubleDialog.LoadingView on each click, so a host activity
        // that does not implement it throws ClassCastException when the claim is tapped.
        view.findViewById(R.id.welfare_claim_tv).setOnClickListener(v -> CoinDoubleDialog.show(
                (CoinDoubleDialog.LoadingView) activity, "new_user_welfare_task", CoinConfig.getWelfareCoin(), 0,
                "领取新人福利", new WelfareRewardCallback(this)));
        view.findViewById(R.id.welfare_close_iv).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns the activity the dialog was built with.
     */
    public static Context getHostContext(WelfareDialogHost host) {
        return host.activity;
    }
}
