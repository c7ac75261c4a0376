package unnamed;

/**
 * Gson model of this answer; no caller reads its data yet.
 */
public class MissionDaysResult extends BaseResponse {
}
