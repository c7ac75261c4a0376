package unnamed;

/**
 * One prize of the old turntable's cloud config (cloudAwards): what it costs in coins and chips,
 * how many are left, and how it shows.
 */
public class AwardBundle {
    public String id;
    public String name;
    public int coins;
    public int remaining;
    public int exchangeCount;
    public String rmbValue;
    public String iconUrl;
    public String bgUrl;
    public boolean visible;
}
