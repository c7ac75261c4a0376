/*
 * Builds the news tab and reloads its list whenever a category tab is chosen. On creation it reads
 * the saved city into the shared AppConfig.currentCity, inflates one tab per category id from
 * resources, and binds an adapter over newsList. reloadNews records the category, marks its tab
 * selected and fetches from the union feed. A response is applied only if its category is still
 * the current one, and it replaces the list rather than appending to it. Static accessors give
 * code outside the class the city label and reloadNews.
 */
package com.melrilin.punch.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.melrilin.punch.news.activity.WebActivity;
import com.melrilin.punch.news.citypicker.CityPickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CitySelectListener;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.UnionApi;
import unnamed.VideoListData.VideoInfo;

/**
 * The news tab: a row of categories over the list of the chosen category's news from the union
 * feed. The local category is named after the chosen city, which the city picker changes. An item
 * opens the news page.
 */
public class NewsFragment extends _BaseFragment {
    /** When the news or video tab was last selected, and when a news page was last touched. */
    public static long tabSelectedTime = 0;
    public static long lastTouchTime = 0;

    /**
     * Returned by getCityChannel whichever fragment is passed in.
     */
    private static final String CITY_CHANNEL = "news_local";

    private TextView cityView;
    private LinearLayout categoryLayout;
    /**
     * Final because the adapter holds this same list: reloadNews changes it in place and then
     * notifies the adapter, and item clicks index into it by adapter position.
     */
    private final List<VideoInfo> newsList = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Last category requested. It is null until the first reloadNews, is read by onUserVisible,
     * and is compared in each response to drop ones that are no longer current.
     */
    private String category;

    public static class NewsAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
        public NewsAdapter(List<VideoInfo> data) {
            super(R.layout.item_news_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoInfo item) {
            helper.setText(R.id.news_item_title_tv, item.title).setText(R.id.news_item_source_tv, item.source);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_news_layout, container, false);
        // Uses the city saved under the history key, or the default city string when none is
        // saved, and stores it in the shared AppConfig before the label shows it.
        AppConfig.currentCity = SpUtil.getString("sp_history_city", getString(R.string.news_default_city));
        cityView = view.findViewById(R.id.news_city_tv);
        cityView.setText(AppConfig.currentCity);
        cityView.setOnClickListener(v -> showCityPicker());
        categoryLayout = view.findViewById(R.id.news_category_layout);
        String[] names = getResources().getStringArray(R.array.news_category_names);
        String[] ids = getResources().getStringArray(R.array.news_category_ids);
        // Loops over ids, so names needs at least as many entries or names[i] throws. Each tab's
        // tag holds its id, which both the click handler and reloadNews's selection loop read
        // back.
        for (int i = 0; i < ids.length; i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.item_news_category_layout, categoryLayout, false);
            tab.setText(names[i]);
            tab.setTag(ids[i]);
            tab.setOnClickListener(v -> reloadNews((String) v.getTag()));
            categoryLayout.addView(tab);
        }
        RecyclerView recyclerView = view.findViewById(R.id.news_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(newsList);
        // The position indexes newsList directly, which works because the adapter was built on
        // that list.
        adapter.setOnItemClickListener((a, v, position) -> openNews(newsList.get(position)));
        recyclerView.setAdapter(adapter);
        // The first category id is loaded at start, so the ids array must not be empty.
        reloadNews(ids[0]);
        return view;
    }

    /** A list that could not load (as before the user was made) loads when the tab is shown. */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (newsList.isEmpty()) {
            reloadNews(category);
        }
    }

    private void openNews(VideoInfo news) {
        WebActivity.startWebPage(getContext(), news.article_url, "news_type", this, news.id, news.article_url, 1013);
    }

    private void showCityPicker() {
        CityPickerDialogFragment picker = new CityPickerDialogFragment();
        picker.setCitySelectCallback(new CitySelectListener(this));
        picker.show(getChildFragmentManager(), "city_picker");
    }

    /** Shows the category's tab as chosen and replaces the list with its first page. */
    private void reloadNews(String category) {
        // Set before the request so that the response check below sees the newest choice.
        this.category = category;
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            View tab = categoryLayout.getChildAt(i);
            // Exactly the tab whose tag equals the id is selected. Every other tab is deselected.
            tab.setSelected(category.equals(tab.getTag()));
        }
        UnionApi.fetchDefaultStream(getContext(), category, new UnionApi.StreamCallback() {
            @Override
            public void onSuccess(List<VideoInfo> data, boolean hasMore) {
                // Drops stale results. For example, tap A and then B before A answers: category is
                // now B, so A's data is discarded instead of overwriting B's list.
                if (!category.equals(NewsFragment.this.category)) {
                    return;
                }
                // Replaces the list with the first page. hasMore is not used here.
                newsList.clear();
                newsList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The toast is shown only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    public static TextView getCityView(NewsFragment fragment) {
        return fragment.cityView;
    }

    public static void reloadNews(NewsFragment fragment, String category) {
        fragment.reloadNews(category);
    }

    public static String getCityChannel(NewsFragment fragment) {
        return CITY_CHANNEL;
    }
}
