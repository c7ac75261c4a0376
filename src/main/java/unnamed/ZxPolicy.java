package unnamed;

/**
 * Gson model of the cloud key zx_policy.
 */
public class ZxPolicy {
    public int firstLimit;
    public int secondLimit;
    public int thirdLimit;
}
