package unnamed;

/**
 * One prize won in a turntable activity's period (table TURNTABLE_AWARD_RECORD_NEW).
 */
public class PrizeRecord {
    public Long id;
    public long time;
    public int actId;
    public int periodId;
    public String awardId;
    public int awardType;
    public String awardName;
    public String value;
    public String extra;
}
