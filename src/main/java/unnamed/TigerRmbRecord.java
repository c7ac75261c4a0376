package unnamed;

/**
 * One cash award of the slot machine: its amount in yuan and when it was won (ms).
 */
public class TigerRmbRecord {
    public float amount;
    public long time;

    public TigerRmbRecord(float amount, long time) {
        this.amount = amount;
        this.time = time;
    }
}
