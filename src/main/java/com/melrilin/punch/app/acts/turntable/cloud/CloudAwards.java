/*
 * Adds the display and exchange fields to a server prize. These fields have no annotations, so
 * Gson matches them to JSON keys by their Java names.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import java.io.Serializable;

/**
 * 转盘奖品: 服务器奖池里的奖品加上它 detail 中的展示配置
 */
public class CloudAwards extends ActAwardsBase implements Serializable {
    public String iconUrl;
    public String exBgUrl;
    public String rmbDesc;
    /** 兑换所需金币 */
    public int consume;
    /** 兑换后发放的金币 */
    public int reward;
    public int displayCount;
    public boolean isHaveChip;
    public boolean isCanShowInExchange;
    public boolean isSixRedpack;
}
