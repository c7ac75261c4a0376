/*
 * Runs a withdrawal screen. On creation it leaves early if there is no stored user or no WeChat
 * open id, shows the cash balance, makes the agreement text tappable and requests the withdrawal
 * tiers. Tapping one of four tier rows calls selectValue, which stores the amount, view and
 * CashMission in shared fields and shows or hides the identity form. submitWithdraw then checks
 * the agreement toggle, the chosen tier, the name and ID card when needed, and the balance. Only
 * after those checks does it open a confirmation dialog, whose result goes to
 * TigerWithDrawCallback.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity._BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsManager;
import unnamed.CoinDoubleDialog;
import unnamed.DebugLog;
import unnamed.IdCardValidator;
import unnamed.SpanTextFactory;
import unnamed.TigerDataCallback;
import unnamed.TigerWithDrawCallback;
import unnamed.ToastUtil;
import unnamed.TurntableResponse;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WeChatLoginHelper;
import unnamed.ApiClient;
import unnamed.WithdrawAuthCallback;

/**
 * <pre>
 *     desc   : 提现页面
 * </pre>
 */

public class TigerWithDrawActivity extends _BaseActivity {

    public ConstraintLayout authorizationRootView;
    public EditText withDrawNameEditText;
    public EditText withDrawIdCardEditText;
    public ImageView read;
    public TextView withdrawAgreeUrl;
    public TextView weChatCheckStatusText;
    public TextView newYearCashTextView;
    public TextView tvWithdrawValueChoose;
    public ImageView withDrawClickImageView1;
    public TextView tvValue1;
    public TextView tvValue2;
    public TextView tvValue3;
    public TextView tvValue4;
    public LinearLayout llValue1;
    public LinearLayout llValue2;
    public LinearLayout llValue3;
    public LinearLayout llValue4;
    public ConstraintLayout ctInfo;

    /**
     * Tier list last accepted by showValues; it stays null until a list of at least four entries
     * arrives.
     */
    public ArrayList<TurntableResponse.CashMission> valueList = null;
    /**
     * Balance currently shown, written through updateCashText; submitWithdraw compares the chosen
     * tier amount against it.
     */
    public float cash;
    /**
     * -1 means no tier is chosen yet, and submitWithdraw rejects any negative value.
     */
    public float selectedAmount = -1;
    /**
     * selectValue writes selectedView, selectedValue and selectedAmount together.
     */
    public TextView selectedView = null;
    public TurntableResponse.CashMission selectedValue = null;

    /**
     * Static entry point that pushes a tier list into the given instance through showValues.
     */
    public static void applyValues(TigerWithDrawActivity activity, ArrayList<TurntableResponse.CashMission> cashList) {
        activity.showValues(cashList);
    }

    /**
     * Static entry point that pushes a new balance into the given instance through updateCashText.
     */
    public static void applyCash(TigerWithDrawActivity activity, float balance) {
        activity.updateCashText(balance);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiger_with_draw_layout);
        ButterKnife.bind(this);
        //如果没有绑定过微信
        UserInfo userInfo = UserManager.getUserInfo();
        // Without a stored user or a WeChat open id, the screen shows a binding hint and finishes.
        if (userInfo == null || userInfo.wechatOpenId == null) {
            ToastUtil.show("您还未绑定微信,请先去[我的]界面,绑定微信");
            finish();
        }
        initView();
    }

    /**
     * Agreement checkbox state, flipped by taps on the read icon; submitWithdraw will not proceed
     * while it is false.
     */
    public boolean agreed = false;

    /**
     * Receives taps from the listeners set up in the view-binding class and routes them by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.authorization_root_view:
                authorizeWechat();
                break;
            case R.id.with_draw_click_imageView_1:
                submitWithdraw();
                break;
            case R.id.read:
                agreed = !agreed;
                if (agreed) {
                    read.setImageResource(R.drawable.tiger_read_select);
                } else {
                    read.setImageResource(R.drawable.tiger_read_unselect);
                }
                break;
            // Each tier row reads the CashMission that showValues stored as a tag on its text
            // view; rows with no tag yet are ignored.
            case R.id.ll_value_1:
                TurntableResponse.CashMission cash1 = (TurntableResponse.CashMission) tvValue1.getTag();
                if (cash1 == null) break;
                selectValue(tvValue1, cash1.amount, cash1);
                break;
            case R.id.ll_value_2:
                TurntableResponse.CashMission cash2 = (TurntableResponse.CashMission) tvValue2.getTag();
                if (cash2 == null) break;
                selectValue(tvValue2, cash2.amount, cash2);
                break;
            case R.id.ll_value_3:
                TurntableResponse.CashMission cash3 = (TurntableResponse.CashMission) tvValue3.getTag();
                if (cash3 == null) break;
                selectValue(tvValue3, cash3.amount, cash3);
                break;
            case R.id.ll_value_4:
                TurntableResponse.CashMission cash4 = (TurntableResponse.CashMission) tvValue4.getTag();
                if (cash4 == null) break;
                selectValue(tvValue4, cash4.amount, cash4);
                break;
            default:
                break;
        }
    }

    public final void authorizeWechat() {
        // When the WeChat app is missing, the user is told, an analytics event records the scene,
        // and no login starts. Analytics exceptions are caught so they cannot break the tap.
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.show("未检测到您有安装微信，请先安装微信，再绑定");
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("scene", "提现授权");
                AnalyticsManager.getInstance().trackEvent("wechat_not_install", hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
       WeChatLoginHelper.loginWithListener(this,new WithdrawAuthCallback(this));
    }

    public final void initView() {
        //初始化现金值
        DebugLog.log("用户现金值 = " + UserManager.getCashBalance());
        updateCashText(UserManager.getCashBalance());
        String noticeText = "我已阅读，理解并同意八戒打卡结算协议";
        // The agreement phrase is coloured and made tappable, and tapping it opens the settlement
        // agreement in the in-app web page.
        CharSequence textWithSpans = SpanTextFactory.buildSpanText(noticeText, Color.parseColor("#FFF9B234"),
                1.0f,v ->
                        CommonWebActivity.start(this,"结算协议", "http://www.app-host.example/remoteconf_files/withdraw_agreement.html", -1),
                new String[] {"结算协议"});
        withdrawAgreeUrl.setText(textWithSpans);
        // LinkMovementMethod is required for the clickable span to receive taps.
        withdrawAgreeUrl.setMovementMethod(LinkMovementMethod.getInstance());
        //tiger 数据
        this.showLoading("加载中");
        ApiClient.getInstance().getInviteInfo(this, new TigerDataCallback(this));
    }

    public final void submitWithdraw() {
        if (!agreed) {
            //未勾选
            ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
            return;
        }
        /*分档金额,判断金额以及跳转*/
        TurntableResponse.CashMission value = selectedValue;
        if (value == null) {
            ToastUtil.show("获取提现分档失败");
            return;
        }
        // Tiers of 1.0 or less that need no confirmation skip the name and ID checks. For example,
        // a 0.5 tier with needConfirm false uses requestWithdraw, while 0.5 with needConfirm true,
        // or any 2.0 tier, needs identity. selectValue applies the same rule to hide the form.
        boolean skipIdentity = value.amount <= 1.0f && !value.needConfirm;
        //个人信息
        String name = "";
        String idCard = "";
        if (!skipIdentity) {
            //判断用户名和身份证号码的合法性
            name = withDrawNameEditText.getText().toString().replace(" ", "");
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入您的实名姓名");
                return;
            }
            idCard = withDrawIdCardEditText.getText().toString().trim();
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.show("请输入您的身份证号码");
                return;
            }
            if (!IdCardValidator.isValid(idCard)) {
                ToastUtil.show("请输入有效的身份证号码");
                return;
            }
        }
        if (selectedAmount < 0) {
            ToastUtil.show("获取提现分档失败");
            return;
        }

        // With cash 0.80 and a 1.00 tier, the shortfall toast shows "1.00".
        if (cash < selectedAmount) {
            ToastUtil.show("可提现金额不足" + formatCash(selectedAmount) + "元");
            return;
        }
        // For blocked or invalid selections getSelectedId shows its own toast and returns null, so
        // nothing is sent and no click event is tracked.
        String withdrawId = getSelectedId();
        if (!TextUtils.isEmpty(withdrawId)) {
            if(skipIdentity){
                requestWithdraw(this, withdrawId);
            }else {
                requestWithdrawWithIdentity(this, name, idCard, withdrawId);
            }
            AnalyticsManager.getInstance()
                    .trackEventName("lantern_withdraw_button_click");
        }
    }

    /**
     * Both request paths only open the confirmation dialog. The outcome arrives through
     * TigerWithDrawCallback, which gets this screen and the given context.
     */
    public final void requestWithdraw(Context context, String withdrawId) {
        CoinDoubleDialog.showWithdrawConfirm(this, false, withdrawId, "", new TigerWithDrawCallback(this,context)
                );
    }
    public final void requestWithdrawWithIdentity(Context context, String userName, String idCard, String withdrawId) {
        CoinDoubleDialog.showWithdrawConfirmWithIdentity(this, false, withdrawId, userName, idCard, new TigerWithDrawCallback(this,context));
    }
    public final String getSelectedId() {
        //5元及以上的档位暂不允许提现
        if (selectedAmount >= 5.0f) {
            ToastUtil.show("当前提现人数过多, 请稍后再试~");
            return null;
        }
        Object tag = selectedView.getTag();
        // The id comes from the CashMission tag on the selected text view, not from selectedValue.
        if (selectedView != null && tag != null && tag instanceof TurntableResponse.CashMission)
            return ((TurntableResponse.CashMission) tag).id;

        ToastUtil.show("参数错误");
        return null;
    }

    public final void updateCashText(float balance) {
        this.cash = balance;
        newYearCashTextView.setText("¥" + formatCash(cash));
    }

    public final String formatCash(float cash) {
        // Always gives two decimals: 3 becomes "3.00" and 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(cash);
    }

    public final void showValues(ArrayList<TurntableResponse.CashMission> cashList) {
        // Lists shorter than four are ignored entirely and leave the previous tiers in place;
        // entries past the fourth are not displayed.
        if (cashList == null || cashList.size() <  4) return;
        valueList = cashList;
        TextView cash = null ;
        TurntableResponse.CashMission mission = null;
        for (int i = 0; i < valueList.size(); i++) {
            mission = valueList.get(i);
            // The first tier is preselected on every accepted list. Its tag is set just after in
            // the same pass, before any tap can read it.
            if(i == 0){
                cash = tvValue1;
               selectValue(cash, mission.amount, mission);
            }else  if(i == 1){
                cash = tvValue2;
            }else  if(i == 2){
                cash = tvValue3;
            }else  if(i == 3){
                cash = tvValue4;
            }else {
               cash = null ;
            }
            if(cash != null){
                cash.setTag(mission);
                cash.setText(""+formatCash(mission.amount));
            }
        }
    }

    public final void selectValue(TextView view, float amount, TurntableResponse.CashMission selected) {
        selectedAmount = amount;
        selectedView = view;
        selectedValue = selected;

        // Highlighting is driven by matching view ids, so exactly one row is marked when view is
        // one of the four tier texts.
        llValue1.setSelected(tvValue1.getId() == view.getId());
        llValue2.setSelected(tvValue2.getId() == view.getId());
        llValue3.setSelected(tvValue3.getId() == view.getId());
        llValue4.setSelected(tvValue4.getId() == view.getId());
        tvWithdrawValueChoose.setText("¥" + formatCash(amount));

        // This hides the identity form for the same tiers that submitWithdraw lets skip identity
        // checks.
        if (!selectedValue.needConfirm && selectedValue.amount <= 1.0f) {
            ctInfo.setVisibility(View.GONE);
        } else {
            ctInfo.setVisibility(View.VISIBLE);
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TigerWithDrawActivity.class));
    }
}
