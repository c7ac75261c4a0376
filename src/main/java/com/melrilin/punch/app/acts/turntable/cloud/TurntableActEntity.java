/*
 * One turntable period: the server's period fields plus the wheel settings, prizes and nested
 * lottery tables. None of the added fields are annotated, so Gson matches them to JSON keys by
 * their exact Java names.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 一期转盘活动: 服务器的期数信息(ActBaseEntity)加上 detail 中 customJsonString 的转盘配置
 */
public class TurntableActEntity extends ActBaseEntity implements Serializable {
    /** 图片地址的前缀 */
    public String ipConfigPrefix;
    public List<CloudAwards> cloudAwards;
    /** 金币档位 -> 第几天 -> 第几次(3,6,9,12) -> 抽奖配置 */
    public Map<Integer, Map<Integer, Map<Integer, List<LotteryAwardsAndPercent>>>> lotteryConfigs;
    public String defaultAwardId;
    /** 转盘冷却时间(毫秒) */
    public long lotteryCoolingTime;
    /**
     * The _v2 suffix is part of the name, so the JSON key must carry it as written.
     */
    public boolean isAddLotteryTimesDifficult_v2;
    public String lotteryRule;

    /**
     * The remaining fields are image or text settings read as plain strings, and keys missing from
     * the JSON leave them null.
     */
    public String cardIconId;
    public String cardIconId2;
    public String dialogIconId;
    public String dialogIconId2;
    public String mainPageBg;
    public String mainPageTurntableBg;
    public String mainpageTitleHint;
    public String mainpageCollectTitleIcon;
    public String turntableAwardBg;
    public String patchBg;
    public String dialogTopIcon;
    public String exBgUrl;
    public String exTitleUrl;
    public String exHintUrl;
    public String dialogNotStartBgUrl;
    public String dialogNotStartBtnUrl;
    public String dialogRedpackUrl1;
    public String dialogRedpackUrl2;
    public String dialogRedpackUrl3;
    public String dialogRedpackUrl4;
    public String dialogRedpackUrl5;
    public String dialogRedpackUrl6;
}
