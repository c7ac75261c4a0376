package unnamed;

/**
 * Posted on the event bus when a share has gone through.
 */
public class ShareSuccessEvent {
}
