package unnamed;

/**
 * A city of the news city picker: its id, name, the list label it shows under and its province.
 */
public class LocationItem {
    public final String id;
    public final String name;
    public final String label;
    public final String province;

    public LocationItem(String id, String name, String label, String province) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.province = province;
    }

    public String getName() {
        return name;
    }
}
