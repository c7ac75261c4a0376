/*
 * Collects a receiver's name, address, phone and QQ number for an award exchange and saves them
 * through ApiClient. openDialog creates the fragment, fills its fields with any previously known
 * values and shows it. When onCreateView inflates the form, it pre-fills the inputs and labels the
 * button as submit or modify. On a valid submit it shows a blocking LoadingDialog and hands the
 * details to a SubmitCallback. dismissLoading closes that overlay again.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.Style;
import com.melrilin.punch.app.R;

import unnamed.ApiClient;
import unnamed.AwardBundle;
import unnamed.DensityUtils;
import unnamed.ExchangeInfo;
import unnamed.JsonUtil;
import unnamed.PrefKeys;
import unnamed.SpinnerDrawables;
import unnamed.SubmitCallback;
import unnamed.ToastUtil;

public class TurntableExchangeSubmitDialog extends DialogFragment {

  /**
   * Assigned by openDialog; this class only stores it.
   */
  public SubmitListener submitListener;
  public AwardBundle prize;
  public LoadingDialog loadingDialog;
  /**
   * Used to build the cache key in saveConfig, while the submitted ExchangeInfo takes its award id
   * from prize.id instead.
   */
  public String awardId;

  /**
   * These four fields default to empty strings, hold the values shown in the form and are
   * overwritten on each submit tap.
   */
  public String receiverName = "";
  public String address = "";
  public String phoneNumber = "";
  public String qqNumber = "";


  public interface SubmitListener {

    void onSubmit(AwardBundle prize);
  }


  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      // Nulling the field makes a second call a no-op and lets showLoading tell that no overlay is
      // open.
      loadingDialog = null;
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (getDialog() != null) {
      // The title feature must be requested before the dialog's content is set, which is why it
      // happens before anything is inflated.
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    View vRoot = inflater.inflate(R.layout.turntable_exchangesubmitdialog, container, false);
    vRoot.findViewById(R.id.iv_close_btn).setOnClickListener(v -> TurntableExchangeSubmitDialog.this.dismiss());
    EditText etReceivePerson = (EditText) vRoot.findViewById(R.id.et_receive_person);
    EditText etAddress = (EditText) vRoot.findViewById(R.id.et_address);
    EditText etPhone = (EditText) vRoot.findViewById(R.id.et_phone);
    EditText etQq = (EditText) vRoot.findViewById(R.id.et_qq);
    // setText and TextUtils.isEmpty both accept null, so openDialog may pass null for any of
    // these.
    etReceivePerson.setText(receiverName);
    etAddress.setText(address);
    etPhone.setText(phoneNumber);
    etQq.setText(qqNumber);

    // Check if any information has been previously saved to determine button text
    boolean hasExistingInfo = !TextUtils.isEmpty(receiverName) ||
            !TextUtils.isEmpty(address) ||
            !TextUtils.isEmpty(phoneNumber) ||
            !TextUtils.isEmpty(qqNumber);

    TextView tvSubmit = (TextView) vRoot.findViewById(R.id.tv_submit);

    // Set initial button text
    tvSubmit.setText(hasExistingInfo ? "点击修改" : "点击提交");

    tvSubmit.setOnClickListener(v -> {

      ExchangeInfo info = new ExchangeInfo();
      // The fields are updated from the trimmed input even when validation fails, so the last
      // typed values are kept.
      receiverName = info.receiverName = readText(etReceivePerson);
      address = info.address = readText(etAddress);
      phoneNumber = info.phoneNumber = readText(etPhone);
      qqNumber = info.qqNumber = readText(etQq);
      info.awardId = TurntableExchangeSubmitDialog.this.prize.id;

      // Only name, address and phone are required; QQ may be empty. Input of only spaces trims to
      // "" and is rejected.
      if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(address) || TextUtils
          .isEmpty(phoneNumber)) {
        ToastUtil.show("请填写完整信息");
      } else {
        // The overlay is shown before the request starts; nothing in this class dismisses it, so
        // the SubmitCallback, which is given this dialog, is left to do so.
        showLoading("加载中");
        ApiClient.getInstance()
            .saveConfig(getContext(), PrefKeys.exchangeCacheKey(awardId),
                JsonUtil.toJson(info), new SubmitCallback(TurntableExchangeSubmitDialog.this, info));
      }
    });

    return vRoot;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sizes the dialog window to full width and content height, centred over a transparent
    // background.
    Window window = getDialog().getWindow();
    DisplayMetrics metrics = new DisplayMetrics();
    window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    if (params == null) {
      params = new WindowManager.LayoutParams();
    }
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.gravity = Gravity.CENTER;
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(window.getAttributes());
  }

  public static void openDialog(Context context, AwardBundle prize, String awardId,
      FragmentManager fragmentManager, String receiverName, String address, String phoneNumber,
      String qqNumber, SubmitListener submitListener) {
    // Values are put on the instance fields directly; none of them go into the fragment's
    // arguments.
    TurntableExchangeSubmitDialog dialog = new TurntableExchangeSubmitDialog();
    dialog.prize = prize;
    dialog.awardId = awardId;
    dialog.receiverName = receiverName;
    dialog.address = address;
    dialog.phoneNumber = phoneNumber;
    dialog.qqNumber = qqNumber;
    dialog.submitListener = submitListener;
    dialog.show(fragmentManager, "");
  }

  public void showLoading(String message) {
    // Any overlay that is already open is closed first, so at most one LoadingDialog is kept in
    // the field.
    if (loadingDialog != null) {
      dismissLoading();
    }
    LinearLayout v = new LinearLayout(getContext());
    v.setOrientation(LinearLayout.VERTICAL);
    v.setGravity(Gravity.CENTER);
    SpinKitView skv = new SpinKitView(getContext());
    skv.setIndeterminateDrawable(SpinnerDrawables.getDrawable(Style.CUBE_GRID));
    skv.setColor(Color.WHITE);
    v.addView(skv);
    TextView tv = new TextView(getContext());
    tv.setText(message);
    tv.setTextColor(Color.WHITE);
    v.addView(tv);
    ((LinearLayout.LayoutParams) tv.getLayoutParams())
        .setMargins(0, DensityUtils.dpToPx(getContext(), 16), 0, 0);
    RelativeLayout rv = new RelativeLayout(getContext());
    rv.addView(v);
    // 0x80000000 is black at alpha 0x80 (128 of 255), about half transparent.
    rv.setBackgroundColor(0x80000000);
    ((RelativeLayout.LayoutParams) v.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    CardView content = new CardView(getContext());
    content.setCardBackgroundColor(Color.TRANSPARENT);
    content.setCardElevation(0);
    content.setRadius(DensityUtils.dpToPx(getContext(), 4));
    content.addView(rv);
    // rv fills the card until the dialog is shown. Right after display, the code below sets it to
    // a fixed 150dp square.
    rv.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    rv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    loadingDialog = new LoadingDialog(getContext());
    loadingDialog.initContent(content);
    displayDialog(loadingDialog);
    rv.getLayoutParams().width = DensityUtils.dpToPx(getContext(), 150);
    rv.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 150);
  }

  public final String readText(EditText editText) {
    // Trimming means surrounding spaces are never saved and blank input counts as empty.
    return editText.getText().toString().trim();
  }

  /**
   * A bare dialog that holds the loading content. Because it cannot be cancelled, it stays until
   * dismissLoading is called.
   */
  public class LoadingDialog extends Dialog {

    public View contentView;

    public LoadingDialog(@NonNull Context context) {
      super(context);
    }

    public void initContent(View contentView) {
      // initContent must run before show, because requestWindowFeature has to come before
      // setContentView.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.setContentView(contentView);
      // A ColorDrawable with color 0 is fully transparent, so only the rounded card and its dimmed
      // background are visible.
      this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      setCanceledOnTouchOutside(false);
      setCancelable(false);
      this.contentView = contentView;
    }
  }

  public void displayDialog(LoadingDialog dialog) {
    Context context = getContext();
    // When the fragment has no context, the overlay is not shown, but showLoading has still stored
    // it in loadingDialog.
    if (context == null) {
      Log.w("WalkFunActivity", "Cannot display alert when Finishing");
      return;
    }
    dialog.show();
  }
}
