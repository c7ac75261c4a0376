/*
 * Gson model of one activity period from the server, each field filled from the JSON key in its
 * annotation. Times stay as the server's strings and are not parsed here.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器下发的活动期数信息; detail 里的 customJsonString 是该期的转盘配置
 */
public class ActBaseEntity implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("period_id")
    public String periodId;
    @SerializedName("start_at")
    public String startAt;
    @SerializedName("end_at")
    public String endAt;
    @SerializedName("play_end")
    public String playEnd;
    @SerializedName("exchange_start")
    public String exchangeStart;
    @SerializedName("exchange_end")
    public String exchangeEnd;
    @SerializedName("withdraw_start")
    public String withdrawStart;
    @SerializedName("withdraw_end")
    public String withdrawEnd;
    /**
     * Rates and cash limits are floats. Keys missing from the JSON leave 0 or false.
     */
    @SerializedName("cash_exchange_rate")
    public float cashExchangeRate;
    @SerializedName("min_withdraw_cash")
    public float minWithdrawCash;
    @SerializedName("max_withdraw_cash")
    public float maxWithdrawCash;
    @SerializedName("gift_exchange_limit")
    public int giftExchangeLimit;
    @SerializedName("is_current")
    public boolean isCurrent;
    /**
     * Kept as a raw string; TurntableActEntity carries the fields that come from it.
     */
    @SerializedName("detail")
    public String detail;
}
