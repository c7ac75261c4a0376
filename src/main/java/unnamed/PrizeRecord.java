package unnamed;

/**
 * One prize won in a turntable activity's period (table TURNTABLE_AWARD_RECORD_NEW).
 */
public class PrizeRecord {
    public Long id;
    public long time;
    public String actId;
    public String periodId;
    public String awardId;
    public int awardType;
    public String awardName;
    public String value;
    public String extra;

    public String getName() {
        return awardName;
    }

    public long getTime() {
        return time;
    }
}
