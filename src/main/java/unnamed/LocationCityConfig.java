/*
 * Location item whose third constructor argument is always the fixed text 定位城市, while id, name and
 * province are passed through.
 */
package unnamed;

/**
 * 定位城市
 */
public class LocationCityConfig extends LocationItem {
    public LocationCityConfig(String id, String name,String province) {
        super(id, name, "定位城市",province);
    }
}
