package unnamed;

/**
 * Told what the news city picker did: a city chosen at a position, shown, or cancelled.
 */
public interface CitySelectCallback {
    void onCitySelected(int position, LocationItem item);

    void onShow();

    void onCancel();
}
