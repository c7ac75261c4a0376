/*
 * Immutable display data for one turntable cell: its title, icon and background.
 */
package unnamed;

/**
 * 转盘上一格的展示数据
 */
public class AwardData {
    public final String title;
    public final String icon;
    public final String bg;

    public AwardData(String title, String icon, String bg) {
        this.title = title;
        this.icon = icon;
        this.bg = bg;
    }
}
