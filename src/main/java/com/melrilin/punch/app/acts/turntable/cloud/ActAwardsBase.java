/*
 * Gson model of one prize in the server's prize pool, each field filled from the JSON key in its
 * annotation. It is Serializable, so it can be put in intents or bundles.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器下发的奖池中的一个奖品; detail 是奖品的展示配置(CloudAwards 的 JSON)
 */
public class ActAwardsBase implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("coin")
    public int coin;
    @SerializedName("stock")
    public int stock;
    @SerializedName("consume_stock")
    public int consumeStock;
    @SerializedName("detail")
    public String detail;
}
