/*
 * Shows six red packets that the user taps to open. Each tap asks NewYearHelper for a draw. A true
 * result notifies the optional listener and shows an AwardLuckyDialog with the ad layout; a false
 * result shows an OpenRedPacketDialog with the red packet ad id. The opened packet is then hidden
 * and made unclickable, and the fourth opening dismisses this dialog.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.dialog.OpenRedPacketDialog;

import unnamed.AdUnits;

public class RedpacketDialog extends Dialog {

    public ImageView closeIv;
    public ImageView red1Iv;
    public ImageView red2Iv;
    public ImageView red3Iv;
    public ImageView red4Iv;
    public ImageView red5Iv;
    public ImageView red6Iv;

    /**
     * Counts openings over the life of this instance; it is never reset.
     */
    public int openedCount = 0;

    /**
     * Optional. It is only called when a draw returns true.
     */
    public RedpacketOpenListener listener;
    /**
     * Passed to OpenRedPacketDialog, while AwardLuckyDialog gets getContext() instead.
     */
    public final Context context;

    public RedpacketDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public interface RedpacketOpenListener {
        void onRedpacketOpened();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public RedpacketDialog setListener(RedpacketOpenListener listener) {
        this.listener = listener;
        return this;
    }

    public RedpacketDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View root = View.inflate(context, R.layout.dialog_new_year_redpacket_layout, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * All six packet ids go to the same handler along with their id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_1_iv:
            case R.id.red_2_iv:
            case R.id.red_3_iv:
            case R.id.red_4_iv:
            case R.id.red_5_iv:
            case R.id.red_6_iv:
                openRedPacket(view.getId());
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    /**
     * INVISIBLE keeps the packet's space in the layout so the others do not shift. Clearing
     * clickable stops the same packet from being opened twice.
     */
    public final void hideRedPacket(int id) {
        switch (id){
            case R.id.red_1_iv:
                red1Iv.setVisibility(View.INVISIBLE);
                red1Iv.setClickable(false);
                break;
            case R.id.red_2_iv:
                red2Iv.setVisibility(View.INVISIBLE);
                red2Iv.setClickable(false);
                break;
            case R.id.red_3_iv:
                red3Iv.setVisibility(View.INVISIBLE);
                red3Iv.setClickable(false);
                break;
            case R.id.red_4_iv:
                red4Iv.setVisibility(View.INVISIBLE);
                red4Iv.setClickable(false);
                break;
            case R.id.red_5_iv:
                red5Iv.setVisibility(View.INVISIBLE);
                red5Iv.setClickable(false);
                break;
            case R.id.red_6_iv:
                red6Iv.setVisibility(View.INVISIBLE);
                red6Iv.setClickable(false);
                break;
            // Unknown ids are ignored.
            default:
                break;
        }

    }

    public final void openRedPacket(int id) {
        // Counted before the draw, so the check below already includes this opening.
        ++openedCount;
        // 处理开红包逻辑，更新UI和数据
        boolean isCash = NewYearHelper.getInstance().tryGetLuckyOnce();
        if (isCash) {
            if (listener != null) {
                listener.onRedpacketOpened();
            }
            AwardLuckyDialog dialog = new AwardLuckyDialog(getContext(), 0);
            dialog.show();
        }else {
            OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(context);
            openRedPacketDialog.setAdId(AdUnits.adSource.getRedPacketAdId());
            openRedPacketDialog.show();
        }
        // Example: the fourth tap makes openedCount 4 and dismisses. The count keeps growing after
        // that, so if the dialog is shown again, later taps never equal 4 again.
        if (openedCount == 4) {
            dismiss();
        }
        // Runs even after the dismiss on the fourth opening, so that packet stays hidden if the
        // dialog is shown again.
        hideRedPacket(id);
    }
}
