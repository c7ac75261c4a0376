/*
 * Click listener that passes taps to the dialog's ViewClick handler. Extending
 * DebouncingOnClickListener means taps that come too close together are dropped before doClick
 * runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog_ViewBinding;

public class AwardCoinDarkDialogClickListener extends DebouncingOnClickListener {
  public final AwardCoinDarkDialog_ViewBinding binding;
  public final AwardCoinDarkDialog dialog;

  public AwardCoinDarkDialogClickListener(AwardCoinDarkDialog_ViewBinding binding,
      AwardCoinDarkDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * The clicked view is passed on unchanged, so ViewClick can tell which view was pressed.
   */
  @Override
  public void doClick(View view) {
    dialog.ViewClick(view);
  }
}
