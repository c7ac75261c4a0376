package unnamed;

/**
 * One award of the slot machine, as the cloud config lists it (TigerCloudConfig.awards): type 1 is
 * cash, type 2 a prize shown by its image and text. value is the cash fetched when the award is
 * taken (TigerManager.takeAward).
 */
public class DrawResult {
    public int type;
    public String imageUrl;
    public String text;
    public Float value;
}
