/*
 * A plain row object for one punch of a day's slot. It holds the PunchType value, the punch time
 * in epoch millis from NetworkClock, the stored PunchStatus value (completed or makeUpCard) and
 * the coins awarded. PunchDataManager builds it with a null id before the DAO insert.
 */
package unnamed;

/**
 * One punch of a day's slot (table PUNCH_ENTITY).
 */
public class PunchEntity {
    public Long id;
    /**
     * Used as the map key in todayPunches, so two rows of one type on the same day leave only the
     * later one in the list.
     */
    public int punchType;
    /**
     * Compared against the start and end of the current day to find today's punches.
     */
    public long punchTime;
    public int punchStatus;
    public int punchAward;

    public PunchEntity(Long id, int punchType, long punchTime, int punchStatus, int punchAward) {
        this.id = id;
        this.punchType = punchType;
        this.punchTime = punchTime;
        this.punchStatus = punchStatus;
        this.punchAward = punchAward;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPunchType() {
        return punchType;
    }

    public long getPunchTime() {
        return punchTime;
    }

    public int getPunchStatus() {
        return punchStatus;
    }

    public int getPunchAward() {
        return punchAward;
    }
}
