package unnamed;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity;
import com.melrilin.punch.app.acts.tigermachine.tigersupport.SlotMachine;

/**
 * The end of a spin: frees the play button and shows the award the three stops give (null when
 * they differ).
 */
public class SlotListener implements SlotMachine.SlotMachineListener {
    public final TigerMachineActivity activity;

    public SlotListener(TigerMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int first, int second, int third) {
        TigerMachineActivity.setRequestLoading(activity, false);
        TigerMachineActivity.showAward(activity, TigerManager.getInstance().getAward(first, second, third));
    }
}
