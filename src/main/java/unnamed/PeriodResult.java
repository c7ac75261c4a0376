package unnamed;

/**
 * Gson model of this answer: the period's award pool (ActAwardsResponse).
 */
public class PeriodResult extends ActAwardsResponse {
}
