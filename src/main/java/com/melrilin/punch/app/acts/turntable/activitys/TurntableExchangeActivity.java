/*
 * Shows the exchange screen of a turntable activity. It reads the activity entity and an optional
 * preferred award id from the launching intent, fetches the award list and then the user's
 * exchange records, and builds one row per showable award. Each row has a button whose image and
 * clickability depend on the fragment count and the records. The entity, exchangeCache and the
 * rows in llAwards are shared state: exchangeCache is filled after the first load, edited in place
 * by saveExchangeRecord, and read by refreshButtons and exchange. Tapping a button runs exchange,
 * which checks day, WeChat binding, fragments, coins and stock, then either exchanges directly or
 * opens a submit dialog.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableExchangeSubmitDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableWeChatNotBindDialog;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateParser;
import unnamed.DebugLog;
import unnamed.ExchangeCacheCallback;
import unnamed.ExchangeModels;
import unnamed.ExchangeResult;
import unnamed.ExchangeTaskCallback;
import com.bumptech.glide.Glide;
import unnamed.JsonUtil;
import unnamed.NetworkClock;
import unnamed.TurntableEventNames;
import unnamed.TurntableHelper;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WeChatBindCallback;
import unnamed.WeChatLoginHelper;
import unnamed.WinPrizeReportCallback;

/**
 * <p>转盘兑换页面
 */
public class TurntableExchangeActivity extends _BaseActivity {

    public ImageView ivExBg;
    public ImageView ivTitle;
    public ImageView ivHint;

    /**
     * The header shows the start as a full date and time, but the end goes through timeFormat,
     * hours and minutes only, so the end's date never appears.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Day-only pattern that isExchangeTime uses to compare calendar days as strings.
     */
    public final Format dayFormat = new SimpleDateFormat("yyyyMMdd");

    public TextView tvActivityDate;
    public LinearLayout llAwards;

    /**
     * Entity taken from the intent; its cloudAwards list is replaced once awards load, and
     * findAwardsById searches that list.
     */
    public TurntableActEntity entity;

    /**
     * Parsed from the entity's exchange strings; both are null when parsing in onCreate fails.
     */
    public Date exchangeStartDate;
    public Date exchangeEndDate;
    /**
     * Award id passed by launch, or null when none was given; that award's row is placed near the
     * top.
     */
    public String awardId;

    /**
     * The user's exchange records with collect entries removed; null until loadExchangeCache
     * answers, then edited or grown by saveExchangeRecord so buttons can refresh without a reload.
     */
    public List<ExchangeModels.ExchangeRecord> exchangeCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because binding looks up views by id inside it.
        setContentView(R.layout.turntable_activity_exchange);
        ButterKnife.bind(this);

        // Any failure reading the extras or parsing the dates ends onCreate early, leaving the
        // header empty and loading no award rows.
        try {
            entity = (TurntableActEntity) getIntent().getSerializableExtra("ENTITY");
            exchangeStartDate = DateParser.parse(entity.exchangeStart);
            exchangeEndDate = DateParser.parse(entity.exchangeEnd);
            awardId = getIntent().getStringExtra("AWARD_ID");
        } catch (Exception e) {
            e.printStackTrace();
            exchangeStartDate = null;
            exchangeEndDate = null;
            return;
        }

        String date = "兑换时间：" + dateTimeFormat.format(exchangeStartDate) + "-" + timeFormat.format(exchangeEndDate);
        tvActivityDate.setText(date);

        loadAwards(entity);
    }

    /**
     * AWARD_ID is added only for a non-empty id, so onCreate reads null otherwise; the entity
     * travels as a Serializable under ENTITY. These are the keys onCreate reads.
     */
    public static void launch(Context context, String awardId, @NonNull TurntableActEntity entity) {
        Intent intent = new Intent(context, TurntableExchangeActivity.class);
        if (!TextUtils.isEmpty(awardId)) {
            intent.putExtra("AWARD_ID", awardId);
        }
        Bundle b = new Bundle();
        b.putSerializable("ENTITY", entity);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static TurntableActEntity getEntity(TurntableExchangeActivity activity) {
        return activity.entity;
    }

    /**
     * Linear search of the loaded award list; returns null when the list is missing, empty or has
     * no matching id.
     */
    public final CloudAwards findAwardsById(String awardId) {
        if (entity.cloudAwards != null && !entity.cloudAwards.isEmpty()) {
            for (CloudAwards awards : entity.cloudAwards) {
                if (TextUtils.equals(awards.id, awardId)) {
                    return awards;
                }
            }
        }
        return null;
    }

    /**
     * Loads in two nested steps, awards first and then exchange records, so both are known when
     * rows are built. A null entity, a non-empty error at either step, or an empty award list
     * stops before any row is added.
     */
    public final void loadAwards(TurntableActEntity entity) {

        if (null == entity) {
            ToastUtil.show("服务器加载失败,请退出页面重试~");
            return;
        }

        TurntableHelper.getInstance().fetchCloudAwards(this, entity.id, entity.periodId, true, (message, t) -> {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.show(message);
                return;
            }

            List<CloudAwards> awardsList = (List<CloudAwards>) t[0];
            // Stored on the entity so findAwardsById can later resolve the ids kept in row tags.
            entity.cloudAwards = awardsList;

            if (awardsList == null || awardsList.isEmpty()) {
                return;
            }

            loadExchangeCache((exchanges, e) -> {
                if (!TextUtils.isEmpty(e)) {
                    ToastUtil.show(e);
                    return;
                }

                // Only the filtered list is kept; the rows built below test hasExchange against
                // the unfiltered exchanges, while later refreshes use this filtered cache.
                exchangeCache = filterCollectable(exchanges);

                DebugLog.print("初始化兑换信息, exchangeCache = " + exchangeCache);

                //动态生成UI
                for (CloudAwards awards : awardsList) {
                    // A row is built for every award, but only awards flagged isCanShowInExchange
                    // are added to the layout.
                    View awardsView = createAwardView(awards, hasExchange(exchanges, awards.id));
                    if (!awards.isCanShowInExchange) {
                        continue;
                    }

                    // Rows go in before the layout's last two children, and the preferred award
                    // goes in at index 1. For example, with four children a normal row is inserted
                    // at index 2, so the last two stay at the end.
                    if (awardId == null || !TextUtils.equals(awardId, awards.id)) {
                        llAwards.addView(awardsView, llAwards.getChildCount() - 2);
                    } else {
                        llAwards.addView(awardsView, 1);
                    }
                }
            });
        });
    }

    /**
     * Returns a new list without records whose awardId contains collect; a null or empty input
     * comes back as it is. For example, ids a1 and collect_3 give a list holding only a1.
     */
    public final List<ExchangeModels.ExchangeRecord> filterCollectable(List<ExchangeModels.ExchangeRecord> exchangeList) {
        if (exchangeList == null || exchangeList.isEmpty()) {
            return exchangeList;
        }

        List<ExchangeModels.ExchangeRecord> list = new ArrayList<>();
        for (ExchangeModels.ExchangeRecord record : exchangeList) {
            if (!record.awardId.contains("collect")) {
                list.add(record);
            }
        }

        return list;
    }

    /**
     * Inflates one award row without attaching it, wires its button to exchange, and tags the row
     * with the award id so refreshButtons and findAwardsById can map it back.
     */
    public final View createAwardView(CloudAwards awards, boolean hasExchange) {
        View awardsView = LayoutInflater.from(this).inflate(R.layout.turntable_activity_exchange_ll_item, llAwards, false);

        ImageView ivBg = awardsView.findViewById(R.id.iv_bg);
        ImageView ivIcon = awardsView.findViewById(R.id.awards_icon);
        TextView tvTitle = awardsView.findViewById(R.id.tv_title);
        TextView tvRmb = awardsView.findViewById(R.id.tv_rmbvalue);
        TextView tvCoin = awardsView.findViewById(R.id.tv_consume);
        ImageView btn = awardsView.findViewById(R.id.iv_ex_1);
        btn.setOnClickListener(v -> exchange(awards));

        // Fewer than 10 fragments disables the button. With a record, it shows MODIFY when reward
        // <= 0 and is disabled otherwise. With no record, it is clickable only when the user has
        // no exchange records at all. For example, playCount 12, no record and an empty cache give
        // FISRT.
        int playCount = TurntableHelper.getInstance().getPlayCount(awards.id, entity.id, entity.periodId);
        if (playCount < 10) {
            setButtonStatus(btn, BtnStatus.NOT);
        } else if (hasExchange) {
            if (awards.reward <= 0) {
                setButtonStatus(btn, BtnStatus.MODIFY);
            } else {
                setButtonStatus(btn, BtnStatus.NOT);
            }
        } else {
            if (exchangeCache == null || exchangeCache.isEmpty()) {
                setButtonStatus(btn, BtnStatus.FISRT);
            } else {
                setButtonStatus(btn, BtnStatus.NOT);
            }
        }
        Glide.with(this).load(awards.exBgUrl).into(ivBg);
        Glide.with(this).load(awards.iconUrl).into(ivIcon);
        tvTitle.setText(awards.name);
        tvRmb.setText(awards.rmbDesc);
        // The coin cost is shown only when positive; otherwise the text is cleared.
        if (awards.consume > 0) {
            tvCoin.setText("金币: " + awards.consume);
        } else {
            tvCoin.setText("");
        }
        awardsView.setTag(awards.id);
        return awardsView;
    }

    public static void callRefreshButtons(TurntableExchangeActivity activity) {
        activity.refreshButtons();
    }

    /**
     * Recomputes each tagged row's button from exchangeCache with the same record rules as
     * createAwardView but without the fragment-count check; children without a String tag are
     * skipped.
     */
    public final void refreshButtons() {
        for (int i = 0; i < llAwards.getChildCount(); i++) {
            View awardView = llAwards.getChildAt(i);
            Object tag = awardView.getTag();
            ImageView iv1 = awardView.findViewById(R.id.iv_ex_1);
            if (tag instanceof String) {
                String awardsId = (String) tag;

                if (hasExchange(exchangeCache, awardsId)) {
                    //已有兑换记录, 则进行状态的切换
                    CloudAwards awards = findAwardsById(awardsId);

                    // A tagged id that is missing from the award list falls through to NOT.
                    if (awards != null && awards.reward <= 0) {
                        setButtonStatus(iv1, BtnStatus.MODIFY);
                    } else {
                        setButtonStatus(iv1, BtnStatus.NOT);
                    }
                } else {
                    // 没有兑换记录
                    if (exchangeCache == null || exchangeCache.isEmpty()) {
                        setButtonStatus(iv1, BtnStatus.FISRT);
                    } else {
                        setButtonStatus(iv1, BtnStatus.NOT);
                    }
                }
            }
        }
    }

    /**
     * True when any record's awardId equals the id; a null or empty list gives false.
     */
    public final boolean hasExchange(List<ExchangeModels.ExchangeRecord> exchanges, String awardsId) {
        if (exchanges == null || exchanges.isEmpty()) {
            return false;
        }

        for (ExchangeModels.ExchangeRecord record : exchanges) {
            if (TextUtils.equals(record.awardId, awardsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ExchangeCacheCallback receives the period-detail result and reports to the listener; a null
     * listener returns without sending a request.
     */
    public final void loadExchangeCache(ExchangeCallback listener) {
        if (listener == null) {
            DebugLog.print("error= 'listener == null' ");
            return;
        }

        ApiClient.getInstance().getPeriodDetail(this, entity.id, entity.periodId,
                new ExchangeCacheCallback(this, listener));
    }

    /**
     * NOT disables the button, while FISRT and MODIFY make it clickable with different images; a
     * null view is logged and ignored.
     */
    public final void setButtonStatus(ImageView iv1, BtnStatus status) {
        if (iv1 == null) {
            DebugLog.print("参数错误");
            return;
        }

        if (status == BtnStatus.NOT) {
            iv1.setClickable(false);
            iv1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_no));
        } else if (status == BtnStatus.FISRT) {
            iv1.setClickable(true);
            iv1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_yes));
        } else if (status == BtnStatus.MODIFY) {
            iv1.setClickable(true);
            iv1.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_modify_info));
        }
    }

    /**
     * Checks run in order, and a failing check shows a message and stops: valid award, exchange
     * day, WeChat binding, at least 10 fragments, then enough coins.
     */
    public void exchange(CloudAwards awards) {
        if (awards == null) {
            ToastUtil.show("参数错误");
            return;
        }

        if (!isExchangeTime()) {
            ToastUtil.show("兑换时间还没到");
            return;
        }

        if (!checkWeChatBound()) {
            return;
        }

        int playCount = TurntableHelper.getInstance().getPlayCount(awards.id, entity.id, entity.periodId);
        if (playCount < 10) {
            ToastUtil.show("对不起,您的碎片数量不足,请积极参加活动争取凑齐哦~");
            return;
        }

        // 获取兑换信息
        ExchangeModels.ExchangeRecord record = findExchange(exchangeCache, awards.id);
        // Coins are checked only when this award has no record, so an existing record can be
        // edited or retried whatever the balance.
        if (UserManager.getCoins() < awards.consume && record == null) {
            ToastUtil.show("您的金币余额不足无法兑换奖励");
            return;
        }


        // No record or no parsed result gives EX_NOT, which first needs remaining stock; otherwise
        // exchangeOk selects EX_OK or EX_FAILED. For example, stock 50 with consumeStock 50 leaves
        // 0, so the exchange stops as sold out.
        ExchangeResult result = JsonUtil.fromJson((record == null) ? null : record.resultJson, ExchangeResult.class);
        ExchangeStatus status;
        if (record == null || result == null) {
            if ((awards.stock - awards.consumeStock) <= 0) {
                ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
                return;
            } else {
                status = ExchangeStatus.EX_NOT;
            }
        } else {
            // 存在兑换
            status = result.exchangeOk ? ExchangeStatus.EX_OK : ExchangeStatus.EX_FAILED;
        }

        // Awards with a reward and no coin cost skip the dialog. EX_OK is refused as a repeat,
        // EX_FAILED retries through doExchange, and EX_NOT posts an exchange whose result JSON
        // starts with exchangeOk false and whose receiver fields all hold the award name.
        if (awards.reward > 0 && awards.consume <= 0) {
            //直接兑换, 不需要打开提交对话框
            if (status == ExchangeStatus.EX_OK) {
                ToastUtil.show("您已经兑换了" + awards.name + ",请不要重复兑换");
                return;
            }

            showLoading("加载中");

            if (status == ExchangeStatus.EX_FAILED) {
                doExchange(awards, record, result);
            } else {

                if (status == ExchangeStatus.EX_NOT) {
                    if (result == null) {
                        result = new ExchangeResult();
                    }
                    result.exchangeOk = false;
                    String json = JsonUtil.toJson(result);
                    ApiClient.getInstance().exchangeGiftWithAddress(this, entity.id, entity.periodId, awards.id, awards.name,
                            awards.name, awards.name, json, new unnamed.ExchangeCallback(this, awards, json, result));
                }
            }
            return;
        }

        // All other awards go through the submit dialog; on submit the local record is saved or
        // updated and the buttons are refreshed from the cache, without reloading records from the
        // server.
        TurntableExchangeSubmitDialog.showExchangeDialog(this, awards, status, record, entity, getSupportFragmentManager(),
                (dialog, awards1, submitted) -> {
                    dialog.dismiss();
                    // 重新获得兑换信息的记录
                    saveExchangeRecord(awards1, submitted.receiverName, submitted.phone, submitted.address,
                            submitted.resultJson, submitted.periodId);
                    //刷新 button
                    refreshButtons();
                });

    }


    /**
     * Passes the prize name and scenario to WinPrizeReportCallback along with the user value read
     * under com_act_user_win_a_prize.
     */
    public static void reportWinPrize(Context ctx, String name, String scenario) {
        ApiClient.getInstance().getUserValue(ctx, "com_act_user_win_a_prize", new WinPrizeReportCallback(name, scenario, ctx));
    }

    public static void callDoExchange(TurntableExchangeActivity activity, CloudAwards awards,
            ExchangeModels.ExchangeRecord record, ExchangeResult result) {
        activity.doExchange(awards, record, result);
    }

    /**
     * Sends the award's reward and coin cost with the exchange event for this award and activity;
     * ExchangeTaskCallback gets the award, result and record to handle the outcome.
     */
    public final void doExchange(CloudAwards awards, ExchangeModels.ExchangeRecord record, ExchangeResult result) {
        ApiClient.getInstance().completeTask(this,
                TurntableEventNames.exchangeEvent(awards.id, entity.id),
                awards.reward, awards.consume, new ExchangeTaskCallback(this, awards, result, record));
    }

    public static ExchangeModels.ExchangeRecord callSaveExchangeRecord(TurntableExchangeActivity activity,
            CloudAwards awards, String name, String phone, String address, String json, String id) {
        return activity.saveExchangeRecord(awards, name, phone, address, json, id);
    }

    /**
     * Updates the first cached record with the same awardId in place (receiver, phone, address and
     * result JSON, but not periodId). Otherwise it appends a new record, creating the cache if it
     * is null. The returned record is always the one held in exchangeCache.
     */
    public final ExchangeModels.ExchangeRecord saveExchangeRecord(CloudAwards awards, String name, String phone, String address, String json, String id) {
        if (exchangeCache != null && !exchangeCache.isEmpty()) {
            for (ExchangeModels.ExchangeRecord record : exchangeCache) {
                if (TextUtils.equals(record.awardId, awards.id)) {
                    record.receiverName = name;
                    record.phone = phone;
                    record.address = address;
                    record.resultJson = json;
                    return record;
                }
            }
        }

        if (exchangeCache == null) {
            exchangeCache = new ArrayList<>();
        }

        ExchangeModels.ExchangeRecord record = new ExchangeModels.ExchangeRecord();
        record.receiverName = name;
        record.phone = phone;
        record.address = address;
        record.resultJson = json;
        record.awardId = awards.id;
        record.awardName = awards.name;
        record.periodId = id;
        exchangeCache.add(record);
        return record;
    }

    /**
     * Bound means the user info exists and has a non-empty WeChat open id. Otherwise a dialog
     * offers binding through bindWeChat and false is returned, so exchange stops and this method
     * does not resume it.
     */
    public final boolean checkWeChatBound() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.wechatOpenId)) {
            TurntableWeChatNotBindDialog dialog = new TurntableWeChatNotBindDialog(this);
            dialog.setDoneListener(v -> bindWeChat());
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * True only when the network clock's date and exchangeStartDate match as yyyyMMdd strings;
     * exchangeEndDate is not consulted, so the window is the whole start day.
     */
    public final boolean isExchangeTime() {
        Date now = NetworkClock.now();
        String eStart = dayFormat.format(exchangeStartDate);
        String week = dayFormat.format(now);

        return eStart.equals(week);
    }

    /**
     * Shows a loading indicator, then starts WeChat login, and WeChatBindCallback handles the
     * result.
     */
    public final void bindWeChat() {
        showLoading("正在绑定微信");
        WeChatLoginHelper.loginWithCallback(this, "活动兑换", new WeChatBindCallback(this));
    }

    /**
     * Returns the first record whose awardId matches, or null for a null, empty or unmatched list.
     */
    public final ExchangeModels.ExchangeRecord findExchange(List<ExchangeModels.ExchangeRecord> exchangeRecords, String awardId) {
        if (exchangeRecords == null || exchangeRecords.isEmpty()) {
            return null;
        }
        for (ExchangeModels.ExchangeRecord record : exchangeRecords) {
            if (TextUtils.equals(record.awardId, awardId)) {
                return record;
            }
        }
        return null;
    }

    /**
     * States applied by setButtonStatus: disabled, first exchange, or modify submitted details.
     */
    private enum BtnStatus {
        NOT,
        FISRT,
        MODIFY
    }

    /**
     * Receives either the loaded records or a non-empty error; loadAwards checks the error first.
     */
    public interface ExchangeCallback {
        void onLoaded(List<ExchangeModels.ExchangeRecord> exchanges, String error);
    }

    /**
     * Derived in exchange from the award's cached record and its parsed result JSON.
     */
    public enum ExchangeStatus {
        EX_NOT,// 检查过, 但是从未兑换过
        EX_OK,
        EX_FAILED,// 存在兑换记录, 但是兑换未成功
    }
}
