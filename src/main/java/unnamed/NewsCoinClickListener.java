/*
 * Click listener for views of the news coin dialog; each accepted click passes the clicked view to
 * the dialog's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.news.view.NewsCoinDialog;
import com.melrilin.punch.news.view.NewsCoinDialog_ViewBinding;

public class NewsCoinClickListener extends DebouncingOnClickListener {
  public final NewsCoinDialog_ViewBinding binding;
  public final NewsCoinDialog dialog;

  public NewsCoinClickListener(NewsCoinDialog_ViewBinding binding, NewsCoinDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * Called through the ButterKnife debouncing base, so rapid repeat taps are dropped.
   */
  @Override
  public void doClick(View v) {
    this.dialog.viewClick(v);
  }
}
