package com.melrilin.punch.app.controler.db.entity;

/**
 * State of one check-in slot today. completed and makeUpCard are the states stored in
 * PUNCH_ENTITY; the others follow from the time of day.
 */
public enum PunchStatus {

    // 未到打卡时间
    Pending(0),
    // 可打卡
    canPunch(1),
    // 已错过，可补卡
    canMakeUpCard(2),
    // 已打卡
    completed(3),
    // 已补卡
    makeUpCard(4);

    public final int mStatus;

    PunchStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
