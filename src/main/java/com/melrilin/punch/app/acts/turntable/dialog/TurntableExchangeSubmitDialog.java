/*
 * Collects a prize winner's receiver name, address, phone and QQ account in a dialog fragment and
 * sends them through one of three requests, chosen by the exchange status. showExchangeDialog is
 * the entry point: it fills the fields that onCreateView and submit read, then shows the fragment.
 * submit validates the text, shows a blocking loading dialog and hands the values, together with
 * this dialog, to a callback object. submit itself does not close the loader on the branches that
 * issue a request. The inner LoadingDialog and showLoading build that spinner window in code.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ExchangeModels;
import unnamed.ExchangeRequestCallback;
import unnamed.ExchangeResult;
import unnamed.ExchangeSubmitCallback;
import unnamed.ExchangeSuccessCallback;
import unnamed.JsonUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TurntableEventNames;

public class TurntableExchangeSubmitDialog extends DialogFragment {

    /**
     * Filled in onCreateView and read by submit, so submit cannot run before the view exists.
     */
    public EditText receiverEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public EditText qqEdit;

    public CloudAwards awards;
    public SubmitListener submitListener;

    /**
     * Selects both the button label and the request submit sends. Any value other than EX_NOT,
     * EX_OK or EX_FAILED makes submit only close the loader.
     */
    public TurntableExchangeActivity.ExchangeStatus exchangeStatus;
    public ExchangeModels.ExchangeRecord exchangeRecord;
    /**
     * Extra form data parsed from the record's formJson. It may be null, in which case submit
     * creates an empty one before writing the QQ account.
     */
    public ExchangeResult exchangeForm;
    public TurntableActEntity activityEntity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, hence the check before
        // asking for a window without a title.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.turntable_exchangesubmitdialog,
                container, false);

        view.findViewById(R.id.iv_close_btn).setOnClickListener(v -> dismiss());
        receiverEdit = view.findViewById(R.id.et_receive_person);
        addressEdit = view.findViewById(R.id.et_address);
        phoneEdit = view.findViewById(R.id.et_phone);
        qqEdit = view.findViewById(R.id.et_qq);
        TextView submitView = view.findViewById(R.id.tv_submit);
        // Prefills the fields only for an already exchanged record, so the earlier details can be
        // edited; QQ falls back to empty when no form was stored.
        if (exchangeStatus == TurntableExchangeActivity.ExchangeStatus.EX_OK && exchangeRecord != null) {
            receiverEdit.setText(exchangeRecord.receiverName);
            addressEdit.setText(exchangeRecord.address);
            phoneEdit.setText(exchangeRecord.phone);

            qqEdit.setText(exchangeForm == null ? "" : exchangeForm.qqAccount);
        }
        // For example, EX_OK gives the "click to modify" label, and every other status, null
        // included, gives "click to submit".
        submitView.setText(exchangeStatus == TurntableExchangeActivity.ExchangeStatus.EX_OK ?
                "点击修改" : "点击提交");
        submitView.setOnClickListener(vv -> submit());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after the fragment starts, when its window exists. Width, height and gravity are
        // written into the window's attribute object, which setAttributes then reapplies over a
        // transparent background.
        Window window = getDialog().getWindow();
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d);

        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        if (p == null) {
            p = new WindowManager.LayoutParams();
        }
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(window.getAttributes());
    }

    public final void submit() {

        // Inputs are trimmed, so entries made only of whitespace count as empty in the check
        // below.
        final String receiver = textOf(receiverEdit);
        final String address = textOf(addressEdit);
        final String phone = textOf(phoneEdit);

        // QQ is optional: it is stored on the form and never validated.
        if (exchangeForm == null) {
            exchangeForm = new ExchangeResult();
        }
        exchangeForm.qqAccount = textOf(qqEdit);
        // For example, receiver "A", address "" and phone "123" show the incomplete-info toast and
        // send nothing.
        if (StringUtils.isEmpty(receiver)
                || StringUtils.isEmpty(address)
                || StringUtils.isEmpty(phone)) {
            ToastUtil.show("请填写完整信息");
            return;
        }
        // Shown before branching; on the request branches it stays up until something else calls
        // dismissLoading.
        showLoading("加载中");
        // EX_NOT: marks the form's exchangeOk false and sends the address with the activity,
        // period and award ids.
        if (exchangeStatus == TurntableExchangeActivity.ExchangeStatus.EX_NOT) {
            exchangeForm.exchangeOk = false;
            String form = JsonUtil.toJson(exchangeForm);
            ApiClient.getInstance()
                    .exchangeGiftWithAddress(getContext(), activityEntity.id, activityEntity.periodId,
                            awards.id, receiver, phone, address, form, new ExchangeSubmitCallback(TurntableExchangeSubmitDialog.this, address, phone, receiver));
        } else if (exchangeStatus == TurntableExchangeActivity.ExchangeStatus.EX_OK) {
            // EX_OK: sends the delivery details against the existing record's id, so
            // exchangeRecord must be non-null here.
            String form = JsonUtil.toJson(exchangeForm);
            ApiClient.getInstance()
                    .submitPrizeDelivery(getContext(), activityEntity.id, activityEntity.periodId, exchangeRecord.id,
                            receiver, phone, address, form, new ExchangeSuccessCallback(TurntableExchangeSubmitDialog.this, receiver, phone, address, form));
        } else if(exchangeStatus == TurntableExchangeActivity.ExchangeStatus.EX_FAILED) {
            // EX_FAILED: goes through submitExchange instead, which passes receiver, phone and
            // address on to its callback.
            submitExchange(receiver, phone, address);
        } else {
            // Null or unknown status: nothing is sent, so the loader shown above is closed at
            // once.
            dismissLoading();
        }
    }

    public final String textOf(EditText editText) {
        // Throws if editText is null, so it must only be called after onCreateView.
        return editText.getText().toString().trim();
    }

    public final void submitExchange(final String receiver, final String phone, final String address) {
        // The event name combines the award and activity ids; the two numeric arguments are 0 and
        // awards.consume.
        ApiClient.getInstance().completeTask(getContext(), TurntableEventNames.exchangeEvent(awards.id, activityEntity.id),
                0, awards.consume, new ExchangeRequestCallback(TurntableExchangeSubmitDialog.this, receiver, phone, address));
    }

    public static void showExchangeDialog(Context context, CloudAwards awards, TurntableExchangeActivity.ExchangeStatus status,
                                          ExchangeModels.ExchangeRecord record,
                                          TurntableActEntity activityEntity,
                                          FragmentManager manager, SubmitListener listener) {

        TurntableExchangeSubmitDialog dialog = new TurntableExchangeSubmitDialog();
        dialog.awards = awards;
        dialog.submitListener = listener;
        dialog.exchangeStatus = status;
        dialog.exchangeRecord = record;
        // With no record, formJson is not read and fromJson receives null. exchangeForm may
        // therefore be null, which onCreateView and submit both allow for.
        dialog.exchangeForm = JsonUtil.fromJson(record == null ? null : record.formJson, ExchangeResult.class);
        dialog.activityEntity = activityEntity;
        dialog.show(manager, "");
    }

    public LoadingDialog loadingDialog;

    public void showAlert(LoadingDialog dialog) {
        // getContext is null once the fragment is detached, so the loader is not shown then.
        if (getContext() == null) {
            Log.w("WalkFunActivity", "Cannot display alert when Finishing");
            return;
        }
        dialog.show();
    }

    public void showLoading(final String message) {
        // Only one loader is kept: any existing one is closed before a new one replaces it.
        if (loadingDialog != null) {
            dismissLoading();
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        SpinKitView progressBar = new SpinKitView(getContext());
        progressBar.setIndeterminateDrawable(SpriteFactory.create(Style.CUBE_GRID));
        progressBar.setColor(Color.WHITE);
        layout.addView(progressBar);
        TextView tipsView = new TextView(getContext());
        tipsView.setText(message);
        tipsView.setTextColor(Color.WHITE);
        layout.addView(tipsView);
        ((LinearLayout.LayoutParams) tipsView.getLayoutParams()).setMargins(0, DensityUtils.dpToPx(getContext(), 16), 0,0);
        RelativeLayout rr = new RelativeLayout(getContext());
        rr.addView(layout);
        // Half-transparent black behind the spinner and text.
        rr.setBackgroundColor(0x80000000);
        ((RelativeLayout.LayoutParams)layout.getLayoutParams())
                .addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        CardView container = new CardView(getContext());
        container.setCardBackgroundColor(Color.TRANSPARENT);
        container.setCardElevation(0);
        container.setRadius(DensityUtils.dpToPx(getContext(), 4));
        container.addView(rr);
        // Match-parent sizing is set before the content is attached; after showing, the box is
        // resized to 150 by 150 dp.
        rr.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        rr.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setupContent(container);
        showAlert(loadingDialog);
        rr.getLayoutParams().width =
                DensityUtils.dpToPx(getContext(), 150);
        rr.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 150);
    }

    public void dismissLoading() {
        // Does nothing when no loader is up, and clears the field so the next showLoading starts
        // fresh.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to the fragment that created
     * it.
     */
    public class LoadingDialog extends Dialog {

        public View contentView;

        public LoadingDialog(@NonNull Context context) {
            super(context);
        }

        public void setupContent(View view) {
            // requestWindowFeature has to run before setContentView, which is why it comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(view);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Together with the next line, this means neither an outside touch nor back closes the
            // loader; only a dismiss call from code does.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            contentView = view;
        }
    }

    /**
     * Receives the dialog, the award and the record.
     */
    public interface SubmitListener {
        void onSubmit(TurntableExchangeSubmitDialog dialog, CloudAwards awards, ExchangeModels.ExchangeRecord record);
    }
}
