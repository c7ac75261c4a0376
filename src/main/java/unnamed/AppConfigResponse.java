package unnamed;

/**
 * A cloud switch given as {"value": "..."}.
 */
public class AppConfigResponse {
    public String value;
}
