/*
 * Shows the prizes of one turntable activity and lets the user exchange coins for them. launch
 * puts the award id, the activity id and the activity's start and end times into the intent as
 * minute-precision text, and onCreate parses them back and looks up the preselected award.
 * loadAwards then builds one row for each visible cloud award in the activity config. All button
 * states come from a single server value read through getCacheFromServer. A click runs
 * onAwardClick's chain of checks before the prize request, and the callback classes come back in
 * through the static accessors to continue the exchange and refresh the buttons.
 */
package com.melrilin.punch.app.acts.turntableold.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableExchangeSubmitDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableWeChatNotBindDialog;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ActUtil;
import unnamed.AbTestManager;
import unnamed.ApiClient;
import unnamed.AwardBundle;
import unnamed.AwardQueryCallback;
import unnamed.CacheCallback;
import unnamed.ExchangeLoadCallback;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.NetworkClock;
import unnamed.PrefKeys;
import unnamed.ToastUtil;
import unnamed.TurntableCloudConfig;
import unnamed.TurntableExchangeCallback;
import unnamed.TurntableExchangeTaskCallback;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WeChatBindCallback;
import unnamed.WeChatLoginHelper;
import unnamed.WinUserCallback;

public class TurntableExchangeActivity extends _BaseActivity {
    /**
     * Shared by launch and onCreate, so the start and end text written into the intent is parsed
     * back with the same pattern.
     */
    public static final DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public TextView tvActivityDate;
    public LinearLayout llAwards;
    public ImageView ivExBg;
    public ImageView ivTitle;
    public ImageView ivHint;

    public Date startDate;
    public Date endDate;
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Day-only pattern: any two times on the same calendar day format to equal strings, which is
     * what checkExchangeDate compares.
     */
    public final Format dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Award named by the AWARD_ID extra. It may be null, and loadAwards then treats no row as
     * preselected.
     */
    public AwardBundle award;
    public String actId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_exchange);
        ButterKnife.bind(this);
        try {
            startDate = minuteFormat.parse(getIntent().getStringExtra("STARTDATE"));
            endDate = minuteFormat.parse(getIntent().getStringExtra("ENDDATE"));
            actId = getIntent().getStringExtra("ACT_ID");
            String award_id = getIntent().getStringExtra("AWARD_ID");
            award = AbTestManager.getInstance().findAward(award_id, actId);
        } catch (Exception e) {
            e.printStackTrace();
            startDate = null;
            endDate = null;
            return;
        }
        // The start is shown with its full date and time, the end only as hours and minutes.
        String dateStr = "兑换时间：" + displayDateFormat.format(startDate) + "-" + timeFormat.format(endDate);
        tvActivityDate.setText(dateStr);
        loadAwards();
    }

    public final void loadAwards() {
        TurntableCloudConfig config = AbTestManager.getInstance().getConfig(actId, TurntableCloudConfig.class);
        // Without the activity config there are no images or awards to show, so the user is asked
        // to leave and retry.
        if (config == null) {
            ToastUtil.show("服务器加载失败,请退出页面重试~");
            return;
        }
        Glide.with(TurntableExchangeActivity.this).load(config.exBackgroundUrl).into(ivExBg);
        Glide.with(TurntableExchangeActivity.this).load(config.exTitleUrl).into(ivTitle);
        Glide.with(TurntableExchangeActivity.this).load(config.exHintUrl).into(ivHint);
        List<AwardBundle> cloudAwards = config.cloudAwards;
        if (cloudAwards == null || cloudAwards.isEmpty()) {
            return;
        }
        for (AwardBundle up : config.cloudAwards) {
            View view = createAwardView(up);
            // Rows for invisible awards are built but never attached, so setBtnStatus later finds
            // no button for them and changes nothing.
            if (up.visible) {
                if (award != null && award.id.equals(up.id)) {
                    // The preselected award goes to index 1, right after the layout's first child.
                    llAwards.addView(view, 1);
                } else {
                    // Every other award goes in front of the last two children present at that
                    // moment, which keeps the cloud order. For example, with five children an
                    // award is inserted at index 3. The layout must already hold at least two
                    // children.
                    llAwards.addView(view, llAwards.getChildCount() - 2);
                }
            }
        }
        // Button states are set only after every row is attached, because setBtnStatus finds a
        // button through its row's tag.
        updateButtons(config.cloudAwards);
    }

    public final View createAwardView(final AwardBundle up) {
        View viewWithTag = LayoutInflater.from(this).inflate(R.layout.turntable_activity_exchange_ll_item, llAwards, false);
        ImageView imageView = viewWithTag.findViewById(R.id.iv_bg);
        ImageView imageView2 = viewWithTag.findViewById(R.id.awards_icon);
        TextView tvTitle = viewWithTag.findViewById(R.id.tv_title);
        TextView tvRmbValue = viewWithTag.findViewById(R.id.tv_rmbvalue);
        TextView tvConsume = viewWithTag.findViewById(R.id.tv_consume);
        ImageView ivEx1 = viewWithTag.findViewById(R.id.iv_ex_1);
        // The lambda captures this award, so a tap always exchanges the row's own award.
        ivEx1.setOnClickListener(view -> onAwardClick(up));
        Glide.with(this).load(up.bgUrl).into(imageView);
        Glide.with(this).load(up.iconUrl).into(imageView2);
        tvTitle.setText(up.name);
        tvRmbValue.setText(up.rmbValue);
        // An award with a price of zero or less shows no price text.
        if (up.coins > 0) {
            tvConsume.setText("金币: " + up.coins);
        } else {
            tvConsume.setText("");
        }
        // setBtnStatus uses the award id in this tag to find the row.
        viewWithTag.setTag(up.id);
        return viewWithTag;
    }

    /**
     * Uses the same rule as updateButtons, but for one award after a submit. A failed read
     * disables the button. Otherwise, fewer than 10 day times gives NOT, an empty stored value
     * gives FISRT and anything else gives MODIFY. For example, 9 day times yields NOT whatever the
     * stored value is.
     */
    public final void updateAwardButton(AwardBundle up) {
        getCacheFromServer((cache, error) -> {
            if (!TextUtils.isEmpty(error)) {
                setBtnStatus(up, BtnStatus.NOT);
            } else {
                int dayTimes = ActUtil.getDayTimes(up.id, actId);
                if (dayTimes < 10) {
                    setBtnStatus(up, BtnStatus.NOT);
                } else if (TextUtils.isEmpty(cache)) {
                    setBtnStatus(up, BtnStatus.FISRT);
                } else {
                    setBtnStatus(up, BtnStatus.MODIFY);
                }
            }
        });
    }

    public void onAwardClick(final AwardBundle up) {
        // The checks run in a fixed order and each failure ends the click: exchange day, award
        // present, enough coins, WeChat bound, then a known coin price.
        if (!checkExchangeDate()) {
            return;
        }
        if (up == null) {
            ToastUtil.show("参数错误");
            return;
        }

        // With too few coins, no prize is drawn. If an exchange key exists, the mission-days
        // request is sent with a count of 1 and TurntableExchangeCallback takes over; otherwise
        // the sold-out message is shown.
        if (!hasEnoughCoins(up)) {
            String key = PrefKeys.exchangeKey(up, actId);
            if (TextUtils.isEmpty(key)) {
                ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
            } else {
                ApiClient.getInstance().completeMissionDays(this, key, 1, new TurntableExchangeCallback(this, up));
            }
            return;
        }
        if (!checkWeChatBound()) {
            return;
        }
        // getAwardType returns the coin price, so a null award or a negative price is rejected as
        // an unknown type.
        final int coins = getAwardType(up);
        if (coins < 0) {
            ToastUtil.show("未知的奖品类型");
            return;
        }
        // Loading is shown before the prize request, and ExchangeLoadCallback gets the price and
        // transaction key to continue. The no-key branch dismisses the loading itself.
        showLoading("加载中");
        String transactionKey = PrefKeys.prizeKey(up.id, actId);
        if (!TextUtils.isEmpty(transactionKey)) {
            ApiClient.getInstance().drawPrize(this, transactionKey, new ExchangeLoadCallback(this, up, coins, transactionKey));
        } else {
            dismissLoading();
            ToastUtil.show   ("活动太火爆了，奖品都兑换完了");
        }
    }

    /**
     * Returns the award's coin price, or -1 for a null award. Callers treat any negative value as
     * an unknown type.
     */
    public final int getAwardType(AwardBundle up) {
        if (up == null) {
            return -1;
        }
        return up.coins;
    }

    /**
     * A missing user or an empty WeChat open id counts as unbound. The dialog's bind action starts
     * bindWeChat, and the caller must stop when this returns false.
     */
    public final boolean checkWeChatBound() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.wechatOpenId)) {
            TurntableWeChatNotBindDialog dialog = new TurntableWeChatNotBindDialog(this);
            dialog.setDoBindListener(view -> bindWeChat());
            dialog.show();
            return false;
        }
        return true;
    }

    // Exchange is only open on the start day of the activity.
    public final boolean checkExchangeDate() {
        // Only the yyyyMMdd forms of now and of startDate are compared, so any time on the start
        // day passes and endDate is not used.
        Date now = NetworkClock.now();
        String today = dayFormat.format(now);
        String start = dayFormat.format(startDate);
        if (!start.equals(today)) {
            ToastUtil.show("兑换时间还没到");
            return false;
        }
        return true;
    }

    /**
     * The comparison is inclusive, so a balance equal to the price is enough.
     */
    public final boolean hasEnoughCoins(final AwardBundle award) {
        return UserManager.getCoins() >= award.coins;
    }

    /**
     * Handed to the submit dialog through getSubmitListener. After a submit it refreshes that
     * award's button and reloads the winner list.
     */
    public final TurntableExchangeSubmitDialog.SubmitListener submitListener = up -> {
        updateAwardButton(up);
        requestWinUsers(this);
    };

    /**
     * Shows loading before the WeChat login starts, and WeChatBindCallback receives the result.
     */
    public final void bindWeChat() {
        showLoading("正在绑定微信");
        WeChatLoginHelper.loginWithCallback(this, "活动兑换", new WeChatBindCallback(this));
    }

    public static void launch(Context context, String award_id, String actId) {
        Intent intent = new Intent(context, TurntableExchangeActivity.class);
        // Empty ids are left out of the intent, so onCreate reads them as null.
        if (!TextUtils.isEmpty(award_id)) {
            intent.putExtra("AWARD_ID", award_id);
        }
        if (!TextUtils.isEmpty(actId)) {
            intent.putExtra("ACT_ID", actId);
        }
        Date star = ActUtil.getStartDate(actId);
        // An unknown date is written as fallback text that onCreate cannot parse with
        // minuteFormat.
        intent.putExtra("STARTDATE", star == null ? "未知":minuteFormat.format(star));
        Date end = ActUtil.getEndDate(actId);
        intent.putExtra("ENDDATE", end == null ? "未知":minuteFormat.format(end));
        context.startActivity(intent);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public interface ResultListener {
        void onResult(String cache, String error);
    }

    /**
     * Reads the activity's exchange value from the server and passes it to the listener through
     * CacheCallback. A null listener is only logged, and no request is made.
     */
    public final void getCacheFromServer(ResultListener listener) {
        if (listener == null) {
            Log.d("=devlog=",
                    "(TurntableExchangeActivity.getCacheFromServer): error= 'listener == null' ");
            return;
        }
        ApiClient.getInstance().
                getUserValue(this, PrefKeys.exchangeCacheKey(actId), new CacheCallback(this, listener));
    }

    /**
     * Reads the stored value once and applies the updateAwardButton rule to every award in the
     * list. A null or empty list sends no request.
     */
    public final void updateButtons(List<AwardBundle> cloudAwards) {
        if (cloudAwards != null && cloudAwards.size() > 0) {
            getCacheFromServer((cache, error) -> {
                for (AwardBundle up : cloudAwards) {
                    if (!TextUtils.isEmpty(error)) {
                        setBtnStatus(up, BtnStatus.NOT);
                    } else {
                        int dayTimes = ActUtil.getDayTimes(up.id, actId);
                        if (dayTimes < 10) {
                            setBtnStatus(up, BtnStatus.NOT);
                        } else if (TextUtils.isEmpty(cache)) {
                            setBtnStatus(up, BtnStatus.FISRT);
                        } else {
                            setBtnStatus(up, BtnStatus.MODIFY);
                        }
                    }
                }
            });
        }
    }

    /**
     * Finds the award's row by its string tag, then sets the button's image and whether it can be
     * clicked. If no row matches, only the log line is written.
     */
    public final void setBtnStatus(AwardBundle up, BtnStatus status) {
        ImageView ivEx1 = null;
        for (int i = 0; i < llAwards.getChildCount(); i++) {
            View childAt = llAwards.getChildAt(i);
            Object tag = childAt.getTag();
            if (tag instanceof String) {
                String id = (String) tag;
                if (!TextUtils.isEmpty(id) && id.equals(up.id)) {
                    ivEx1 = childAt.findViewById(R.id.iv_ex_1);
                    break;
                }
            }
        }
        Log.d("=devlog=",
                "(TurntableExchangeActivity.setBtnStatus): awards=" + up.name + " status=" + status);
        if (ivEx1 != null) {
            if (status == BtnStatus.NOT) {
                ivEx1.setClickable(false);
                ivEx1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_no));
            } else if (status == BtnStatus.FISRT) {
                ivEx1.setClickable(true);
                ivEx1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_yes));
            } else if (status == BtnStatus.MODIFY && up.exchangeCount > 0) {
                ivEx1.setClickable(false);
                ivEx1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_no));
            } else if (status == BtnStatus.MODIFY) {
                ivEx1.setClickable(true);
                ivEx1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_modify_info));
            }
        }
    }

    /**
     * Reads the same exchange value as getCacheFromServer, but AwardQueryCallback handles it for
     * this one award.
     */
    public final void loadAwardState(AwardBundle award) {
        ApiClient.getInstance().getUserValue(this,
                PrefKeys.exchangeCacheKey(actId), new AwardQueryCallback(this, award));
    }

    /**
     * Last step of an exchange, reached from a callback. Without an exchange key it ends the
     * loading and shows the sold-out message. Otherwise it completes the task with the award's
     * exchange count and coin cost, and the callback gets the prize key to finish.
     */
    public final void exchange(AwardBundle award, int costCoins, String prizeKey) {
        String key = PrefKeys.exchangeKey(award, actId);
        if (TextUtils.isEmpty(key)) {
            dismissLoading();
            ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
            return;
        }

        int count = award.exchangeCount;
        ApiClient.getInstance().completeTask(this, key, count, costCoins,
                new TurntableExchangeTaskCallback(this, prizeKey, costCoins, award, count, key));
    }

    public final void requestWinUsers(Context ctx) {
        // The winner list is read from a fixed server key, and WinUserCallback receives both this
        // activity and the given context.
        ApiClient.getInstance().getUserValue(ctx, "com_act_user_win_a_prize", new WinUserCallback(this, ctx));
    }

    // Accessors used by the callback classes.
    public static void loadAwardState(TurntableExchangeActivity activity, AwardBundle award) {
        activity.loadAwardState(award);
    }

    public static TurntableExchangeSubmitDialog.SubmitListener getSubmitListener(TurntableExchangeActivity activity) {
        return activity.submitListener;
    }

    public static void exchange(TurntableExchangeActivity activity, AwardBundle award, int costCoins, String prizeKey) {
        activity.exchange(award, costCoins, prizeKey);
    }

    public static void requestWinUsers(TurntableExchangeActivity activity, Context ctx) {
        activity.requestWinUsers(ctx);
    }

    public static String getActId(TurntableExchangeActivity activity) {
        return activity.actId;
    }

    public static void setBtnStatus(TurntableExchangeActivity activity, AwardBundle award, BtnStatus status) {
        activity.setBtnStatus(award, status);
    }

    /**
     * The states setBtnStatus applies: NOT disables the button, FISRT offers a first exchange, and
     * MODIFY offers editing unless the award was already exchanged.
     */
    public enum BtnStatus {
        NOT, FISRT, MODIFY
    }
}
