package unnamed;

/**
 * Gson model of the cloud key message_tip: a message shown once between its start and end times
 * (milliseconds, as text).
 */
public class MessageTipEntity {
    public String id;
    public String title;
    public String message;
    public String startTime;
    public String endTime;
}
