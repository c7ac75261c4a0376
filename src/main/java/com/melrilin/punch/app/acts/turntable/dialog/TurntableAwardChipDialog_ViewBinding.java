/*
 * Binds the award chip dialog's views for ButterKnife. The constructor fills every view field of
 * the dialog from the inflated layout and attaches a TurntableAwardChipClickListener to the sure
 * view. unbind clears those fields and the listener.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TurntableAwardChipClickListener;
import butterknife.internal.Utils;

public class TurntableAwardChipDialog_ViewBinding implements Unbinder {
    public TurntableAwardChipDialog target;

    public View sureView;

    @UiThread
    public TurntableAwardChipDialog_ViewBinding(TurntableAwardChipDialog target, View source) {
        this.target = target;

        View view;
        target.chipIv = Utils.findRequiredViewAsType(source, R.id.chip_iv, "field 'chipIv'", ImageView.class);
        target.chipNameTv = Utils.findRequiredViewAsType(source, R.id.chip_name_tv, "field 'chipNameTv'", TextView.class);
        // The sure view is fetched once as a plain view, so the same object can be cast into
        // sureTv, kept in sureView and given the click listener.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'viewClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new TurntableAwardChipClickListener(this, target));
        target.chipCountTv = Utils.findRequiredViewAsType(source, R.id.chip_count_tv, "field 'chipCountTv'", TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.award_chip_ad_container, "field 'adContainer'", RelativeLayout.class);
        target.chipContainerGroup = Utils.findRequiredViewAsType(source, R.id.chip_container_group, "field 'chipContainerGroup'", Group.class);
        target.getChipHeaderIv = Utils.findRequiredViewAsType(source, R.id.get_chip_header_iv, "field 'getChipHeaderIv'", ImageView.class);
        target.ivChipForeground = Utils.findRequiredViewAsType(source, R.id.iv_chip_foreground, "field 'ivChipForeground'", ImageView.class);
        target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
        // bgView is looked up without a type check, matching its declared View type; initView
        // resizes it after binding, so this lookup must have run first.
        target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableAwardChipDialog target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chipIv = null;
        target.chipNameTv = null;
        target.sureTv = null;
        target.chipCountTv = null;
        target.adContainer = null;
        target.chipContainerGroup = null;
        target.getChipHeaderIv = null;
        target.ivChipForeground = null;
        target.videoIcon = null;
        target.bgView = null;

        // Removing the listener lets the sure view drop the listener that was built with this
        // binding and the dialog.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
