package unnamed;

/**
 * One check-in slot of today as the screens show it: the PunchType's type, name and start time
 * ("HH.mm") with its PunchStatus value.
 */
public class PunchRecord {
    public int type;
    public String name;
    public String time;
    public int status;

    public PunchRecord(int type, String name, String time, int status) {
        this.type = type;
        this.name = name;
        this.time = time;
        this.status = status;
    }
}
