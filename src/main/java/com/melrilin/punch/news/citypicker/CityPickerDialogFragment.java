/*
 * Shows the news city list in a dialog fragment. onCreateView builds the list: the current city
 * first, then one entry per line of the news_cities array, all handed to CityAdapter. Tapping a
 * row reports its position and city to the callback and dismisses the picker; the cancel text only
 * dismisses it. The callback also hears onShow each time the fragment starts, and onCancel when
 * the dialog is cancelled. The scroll listener is given this fragment and can reach the adapter
 * through getAdapter.
 */
package com.melrilin.punch.news.citypicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CityPickerScrollListener;
import unnamed.CitySelectCallback;
import unnamed.LocationCityConfig;
import unnamed.LocationItem;

/**
 * The news city picker: the current city first, then the app's city list, each under its label.
 * Choosing one tells the callback and closes the picker.
 */
public class CityPickerDialogFragment extends DialogFragment {
    /**
     * Set through setCitySelectCallback; each use below checks it for null, so the picker works
     * without one.
     */
    private CitySelectCallback callback;
    /**
     * Created in onCreateView; null before that.
     */
    private CityAdapter adapter;

    /**
     * An inner class, not a static one, so its row clicks can read callback and call dismiss on
     * the fragment.
     */
    public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Held as given; index 0 is the current-city entry.
         */
        public final List<LocationItem> cities;

        public CityAdapter(List<LocationItem> cities) {
            this.cities = cities;
        }

        /** Binds the shown rows again once the list has stopped. */
        public void refresh() {
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_layout, parent, false);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's views
            // are found again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocationItem city = cities.get(position);
            ((TextView) holder.itemView.findViewById(R.id.city_label_tv)).setText(city.label);
            ((TextView) holder.itemView.findViewById(R.id.city_name_tv)).setText(city.getName());
            // The city is fixed when the row is bound, while the position is read from the holder
            // when the row is clicked.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCitySelected(holder.getAdapterPosition(), city);
                }
                // Dismiss, not cancel, so onCancel below does not fire after a choice.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    public void setCitySelectCallback(CitySelectCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_city_picker_layout, container, false);
        List<LocationItem> cities = new ArrayList<>();
        // Built from AppConfig.currentCity with the fixed values "0" and ""; LocationCityConfig
        // has to be a LocationItem to go into this list.
        cities.add(new LocationCityConfig("0", AppConfig.currentCity, ""));
        for (String line : getResources().getStringArray(R.array.news_cities)) {
            // split takes a regex, so the pipe is escaped. Each line needs at least four fields:
            // "a|b|c|d" gives a, b, c, d, and any fields past the fourth are ignored. Trailing
            // empty fields are dropped by split, so the fourth field must not be empty.
            String[] f = line.split("\\|");
            cities.add(new LocationItem(f[0], f[1], f[2], f[3]));
        }
        adapter = new CityAdapter(cities);
        RecyclerView recyclerView = view.findViewById(R.id.city_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CityPickerScrollListener(this));
        // Dismisses without cancelling, so callback.onCancel is not called for this button.
        view.findViewById(R.id.city_picker_cancel_tv).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, e.g. after a return from the background, so onShow can fire
        // more than once.
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Fires for cancels such as back or an outside tap, not for the dismiss() calls in this
        // class.
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * A static accessor that lets code outside the class reach the private adapter; it returns
     * null before onCreateView.
     */
    public static CityAdapter getAdapter(CityPickerDialogFragment fragment) {
        return fragment.adapter;
    }
}
