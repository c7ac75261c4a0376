/*
 * Dialog for the turntable's not-started state: it inflates its own layout over a transparent
 * window and loads its background and button images through Glide from the entity's not-started
 * URLs. A tap on the button image dismisses it, and the caller supplies the time text afterwards
 * through setTimeText.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

/**
 * 不在活动时间内时提示活动的抽奖时间; 按钮关闭对话框
 */
public class TurntableTimeDialog extends Dialog {
    public final TextView timeTv;

    public TurntableTimeDialog(Activity activity, TurntableActEntity entity) {
        super(activity, R.style.turntable_dialogNoBg_dark);
        View view = View.inflate(activity, R.layout.turntable_time_dialog_layout, null);
        setContentView(view);
        // ColorDrawable(0) is fully transparent, so the window draws no frame behind the loaded
        // images.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Kept as a field because setTimeText writes to it after construction.
        timeTv = view.findViewById(R.id.time_dialog_time_tv);
        Glide.with(activity).load(entity.dialogNotStartBgUrl).into((ImageView) view.findViewById(R.id.time_dialog_bg_iv));
        Glide.with(activity).load(entity.dialogNotStartBtnUrl).into((ImageView) view.findViewById(R.id.time_dialog_btn_iv));
        view.findViewById(R.id.time_dialog_btn_iv).setOnClickListener(v -> dismiss());
    }

    public void setTimeText(String text) {
        timeTv.setText(text);
    }
}
