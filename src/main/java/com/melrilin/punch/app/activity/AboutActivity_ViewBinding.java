package com.melrilin.punch.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;
import unnamed.AboutBackListener;

/**
 * Binds AboutActivity for ButterKnife. The constructor writes three optionally found views into
 * the activity's fields and attaches AboutBackListener to the back button. unbind clears all of
 * these and can run only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View backIvView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups yield null when the layout lacks the id. back_iv, by contrast, is
    // dereferenced right away, so the layout must contain it.
    target.aboutVersionLayout = Utils.findOptionalViewAsType(source, R.id.about_version_rl, "field 'aboutVersionLayout'", ViewGroup.class);
    target.aboutVersionTv = Utils.findOptionalViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
    target.aboutExtInfoTv = Utils.findOptionalViewAsType(source, R.id.about_ext_info_tv, "field 'aboutExtInfoTv'", TextView.class);
    view = source.findViewById(R.id.back_iv);
    backIvView = view;
    view.setOnClickListener(new AboutBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutVersionLayout = null;
    target.aboutVersionTv = null;
    target.aboutExtInfoTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
