package unnamed;

/**
 * The ad units under the name that the break-egg and new-year screens use: AdConfig3's one AdSource.
 */
public class AdIdHolder {
    public static final AdConfig3.AdSource INSTANCE = AdConfig3.INSTANCE;
    public static final AdConfig3.AdSource instance = AdConfig3.INSTANCE;
    public static final AdConfig3.AdSource adSource = AdConfig3.INSTANCE;
}
