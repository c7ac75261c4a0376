/*
 * CoinManager.changeCoins builds each row with a null id and passes it to the DAO's insert.
 */
package unnamed;

/**
 * One coin change kept on the device (table COIN_ENTITY).
 */
public class CoinEntity {
    public Long id;
    public String fromTask;
    public String desc;
    /**
     * Positive for coins earned, negative for a spend, since spendCoin negates the amount it is
     * given.
     */
    public int amount;
    /**
     * Text in DateUtil.DATETIME_FORMAT; getCoinsOfDay matches its leading day text, and getRecords
     * compares it as a string.
     */
    public String createTime;

    public CoinEntity(Long id, String fromTask, String desc, int amount, String createTime) {
        this.id = id;
        this.fromTask = fromTask;
        this.desc = desc;
        this.amount = amount;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromTask() {
        return fromTask;
    }

    public String getDesc() {
        return desc;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
