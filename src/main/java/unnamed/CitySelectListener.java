package unnamed;

import com.melrilin.punch.news.fragment.NewsFragment;

public class CitySelectListener implements CitySelectCallback {
    public final NewsFragment fragment;

    public CitySelectListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The label, AppConfig.currentCity and "sp_history_city" all take the same name. News reloads
     * last, after all three are set.
     */
    @Override
    public void onCitySelected(int paramInt, LocationItem paramLocationItem) {
        NewsFragment.getCityView(this.fragment).setText(paramLocationItem.getName());
        AppConfig.currentCity = paramLocationItem.getName();
        SpUtil.putString("sp_history_city", paramLocationItem.getName());
        NewsFragment.reloadNews(this.fragment, NewsFragment.getCityChannel(this.fragment));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
