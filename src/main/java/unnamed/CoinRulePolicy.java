package unnamed;

/**
 * Gson model of the cloud key coin_rule_set_policy; no caller reads a member of it.
 */
public class CoinRulePolicy {
}
