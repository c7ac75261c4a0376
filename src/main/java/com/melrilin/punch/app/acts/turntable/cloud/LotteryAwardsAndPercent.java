/*
 * Plain Gson model: fields match JSON keys by their Java names, and missing keys leave null or 0.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import java.io.Serializable;

/**
 * 抽奖配置中的一格: 奖品、未中时的默认奖品和两种中奖概率(百分比)
 */
public class LotteryAwardsAndPercent implements Serializable {
    public String awardsId;
    public String defaultAwardsId;
    public int percent;
    public int percentHasPreWin;
}
