/*
 * Row model for the New Year award records that TaskManager inserts, queries by version and
 * updates. The constructor fills every field, and only id has a setter method.
 */
package unnamed;

/**
 * One New Year award of a day (table NEW_YEAR_RECORD).
 */
public class TaskItem {
    /**
     * Null on insert, as TaskManager passes it, so the DAO assigns the key; getTasks orders by it.
     */
    public Long id;
    public long date;
    /**
     * The date field formatted as yyyy-MM-dd in the default time zone.
     */
    public String dayString;
    public String awardId;
    public float rmbValue;
    /**
     * Set in place by TaskManager.completeTask and then written back.
     */
    public boolean isWithdraw;
    public int awardCount;
    public String version;

    public TaskItem(Long id, long date, String dayString, String awardId, float rmbValue, boolean isWithdraw, int awardCount, String version) {
        this.id = id;
        this.date = date;
        this.dayString = dayString;
        this.awardId = awardId;
        this.rmbValue = rmbValue;
        this.isWithdraw = isWithdraw;
        this.awardCount = awardCount;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public String getDayString() {
        return dayString;
    }

    public String getAwardId() {
        return awardId;
    }

    public float getRmbValue() {
        return rmbValue;
    }

    public boolean isWithdraw() {
        return isWithdraw;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public String getVersion() {
        return version;
    }
}
