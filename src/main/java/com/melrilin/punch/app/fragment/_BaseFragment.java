/*
 * Turns visibility-hint changes into onUserVisible and onUserInvisible callbacks and manages at
 * most one loading dialog, which is shown only while the hosting activity exists and is not
 * finishing.
 */
package com.melrilin.punch.app.fragment;

import android.app.Dialog;
import android.util.Log;

import androidx.fragment.app.Fragment;

import unnamed.CoinDoubleDialog;
import unnamed.LoadingDialog;

public class _BaseFragment extends Fragment implements CoinDoubleDialog.LoadingView {

  public boolean userVisible = false;
  public LoadingDialog loadingDialog;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    userVisible = isVisibleToUser;
    // The callbacks fire only while the fragment is resumed; a hint arriving earlier is only
    // recorded in userVisible.
    if (isVisibleToUser) {
      if (isResumed()) {
        onUserVisible();
      }
    } else {
      if (isResumed()) {
        onUserInvisible();
      }
    }
  }

  public void onUserVisible() {}

  public void onUserInvisible() {}

  public void showDialog(Dialog dialog) {
    if (dialog == null) {
      return;
    }

    if (getActivity() != null && !getActivity().isFinishing()) {
      dialog.show();
    } else {
      Log.w("MelrilinFragment", "Cannot display alert when Finishing or NULL activity");
    }
  }

  @Override
  public boolean isActivityFinishing() {
    if (getActivity() == null) {
      // A fragment with no activity reports itself as finishing.
      return true;
    }

    return getActivity().isFinishing();
  }

  @Override
  public void cancelLoading() {
    dismissLoading();
  }

  public final void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  @Override public void showLoadingMessage(String message) {
    showLoading(message);
  }

  public final void showLoading(String message) {
    // Any current dialog is dismissed first, so an earlier one is not left showing without a
    // reference.
    if (loadingDialog != null) {
      dismissLoading();
    }

    loadingDialog = LoadingDialog.create(getActivity(), message);
    showDialog(loadingDialog);
  }

}
