/*
 * Connects the red-packet dialog to its inflated layout; ButterKnife.bind(this, view) in the
 * dialog creates this class by its name. The constructor stores the root, times label, countdown
 * label, header image and scroll view in the dialog, and for the close icon and the six packet
 * images it both stores the view and installs a click listener built with this binding and the
 * dialog. unbind() clears every stored field, then detaches the seven listeners.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.BafangLaicaiClickListener;
import unnamed.CaiyunHengtongClickListener;
import unnamed.DajiDaliClickListener;
import unnamed.FuguiYouyuClickListener;
import unnamed.GongxiFacaiClickListener;
import unnamed.TurntableRedpacketCancelClickListener;
import unnamed.ZhaocaiJinbaoClickListener;
import butterknife.internal.Utils;

public class TurntableTurnRedpacketDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), which uses it to detect a repeated call.
   */
  public TurntableTurnRedpacketDialog target;

  /**
   * These View fields exist so unbind() can remove the listeners; the packet ones hold the same
   * views as the dialog's ImageView fields.
   */
  public View cancelView;

  public View gongxiFacaiView;

  public View dajiDaliView;

  public View zhaocaiJinbaoView;

  public View caiyunHengtongView;

  public View bafangLaicaiView;

  public View fuguiYouyuView;

  @UiThread
  public TurntableTurnRedpacketDialog_ViewBinding(TurntableTurnRedpacketDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, so a mismatched layout fails here at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.turnRedPacketTimesTv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_times_tv, "field 'turnRedPacketTimesTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    // Views that are both fields and click targets are fetched once as View, cast for the dialog
    // field, and kept untyped here for the listener.
    view = Utils.findRequiredView(source, R.id.turn_redPacket_cancel_iv, "field 'cancelIv' and method 'ViewClick'");
    target.cancelIv = Utils.castView(view, R.id.turn_redPacket_cancel_iv, "field 'cancelIv'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new TurntableRedpacketCancelClickListener(this, target));
    target.turnRedPacketHeaderIv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_header_iv, "field 'turnRedPacketHeaderIv'", ImageView.class);
    // The same pattern repeats for each of the six packet images, each with its own listener
    // class.
    view = Utils.findRequiredView(source, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv' and method 'ViewClick'");
    target.gongxiFacaiIv = Utils.castView(view, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv'", ImageView.class);
    gongxiFacaiView = view;
    view.setOnClickListener(new GongxiFacaiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.daji_dali_iv, "field 'dajiDaliIv' and method 'ViewClick'");
    target.dajiDaliIv = Utils.castView(view, R.id.daji_dali_iv, "field 'dajiDaliIv'", ImageView.class);
    dajiDaliView = view;
    view.setOnClickListener(new DajiDaliClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv' and method 'ViewClick'");
    target.zhaocaiJinbaoIv = Utils.castView(view, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv'", ImageView.class);
    zhaocaiJinbaoView = view;
    view.setOnClickListener(new ZhaocaiJinbaoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv' and method 'ViewClick'");
    target.caiyunHengtongIv = Utils.castView(view, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv'", ImageView.class);
    caiyunHengtongView = view;
    view.setOnClickListener(new CaiyunHengtongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv' and method 'ViewClick'");
    target.bafangLaicaiIv = Utils.castView(view, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv'", ImageView.class);
    bafangLaicaiView = view;
    view.setOnClickListener(new BafangLaicaiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv' and method 'ViewClick'");
    target.fuguiYouyuIv = Utils.castView(view, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv'", ImageView.class);
    fuguiYouyuView = view;
    view.setOnClickListener(new FuguiYouyuClickListener(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableTurnRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a second unbind() throw instead of clearing twice.
    this.target = null;

    target.rootLayout = null;
    target.turnRedPacketTimesTv = null;
    target.countDownTv = null;
    target.cancelIv = null;
    target.turnRedPacketHeaderIv = null;
    target.gongxiFacaiIv = null;
    target.dajiDaliIv = null;
    target.zhaocaiJinbaoIv = null;
    target.caiyunHengtongIv = null;
    target.bafangLaicaiIv = null;
    target.fuguiYouyuIv = null;
    target.scrollView = null;

    // Listeners are detached after the dialog's fields are cleared; the retained View references
    // let that happen even though the dialog no longer points at the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    gongxiFacaiView.setOnClickListener(null);
    gongxiFacaiView = null;
    dajiDaliView.setOnClickListener(null);
    dajiDaliView = null;
    zhaocaiJinbaoView.setOnClickListener(null);
    zhaocaiJinbaoView = null;
    caiyunHengtongView.setOnClickListener(null);
    caiyunHengtongView = null;
    bafangLaicaiView.setOnClickListener(null);
    bafangLaicaiView = null;
    fuguiYouyuView.setOnClickListener(null);
    fuguiYouyuView = null;
  }
}
