package unnamed;

/**
 * The ad units under the name that the break-egg and new-year screens use: AdUnits' one AdSource.
 */
public class AdIdHolder {
    public static final AdUnits.AdSource INSTANCE = AdUnits.INSTANCE;
    public static final AdUnits.AdSource instance = AdUnits.INSTANCE;
    public static final AdUnits.AdSource adSource = AdUnits.INSTANCE;
}
