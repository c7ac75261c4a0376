/*
 * Reacts to a city choice by updating NewsFragment's city label, the shared current city and the
 * stored history, then reloading the news.
 */
package unnamed;

import com.melrilin.punch.news.fragment.NewsFragment;

public class CitySelectListener implements CitySelectCallback {
    public final NewsFragment fragment;

    public CitySelectListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCitySelected(int position, LocationItem item) {
        NewsFragment.getCityView(this.fragment).setText(item.getName());
        AppConfig.currentCity = item.getName();
        SpUtil.putString("sp_history_city", item.getName());
        // The reload comes last, so it runs after AppConfig.currentCity and the stored history
        // already hold the new name.
        NewsFragment.reloadNews(this.fragment, NewsFragment.getCityChannel(this.fragment));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
