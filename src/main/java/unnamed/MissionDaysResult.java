package unnamed;

/**
 * Gson model of this answer: the mission's records of those days (TurntableResponse).
 */
public class MissionDaysResult extends TurntableResponse {
}
