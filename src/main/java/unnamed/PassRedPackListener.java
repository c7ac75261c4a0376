package unnamed;

import com.melrilin.punch.app.acts.bubble.BubbleActivity;

/**
 * The bubble game's level red packet, opened: the level's coins are paid.
 */
public class PassRedPackListener implements RedPacketDialog.Listener {
    public final BubbleActivity activity;

    public PassRedPackListener(BubbleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        BubbleActivity.accessAwardPassCoins(activity);
    }
}
