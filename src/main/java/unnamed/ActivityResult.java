package unnamed;

/**
 * Gson model of this answer: the act's periods (ActBaseListResponse).
 */
public class ActivityResult extends ActBaseListResponse {
}
