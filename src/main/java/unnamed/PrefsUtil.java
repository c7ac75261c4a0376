package unnamed;

/**
 * The preference store of SpUtil under the name some callers use.
 */
public class PrefsUtil extends SpUtil {
}
