package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.melrilin.punch.app.R;

/**
 * A red packet offered for a passed game level: opening it closes the dialog and hands on to the
 * listener, which pays out; the close button only closes it.
 */
public class RedPacketDialog extends Dialog {
    public Activity activity;
    public String adId;
    public String rewardAdId;
    public Listener listener;

    public RedPacketDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.red_packet_dialog_layout, null);
        setContentView(view);
        view.findViewById(R.id.red_packet_open_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOpen();
            }
        });
        view.findViewById(R.id.red_packet_close_iv).setOnClickListener(v -> dismiss());
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setRewardAdId(String rewardAdId) {
        this.rewardAdId = rewardAdId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onOpen();
    }
}
