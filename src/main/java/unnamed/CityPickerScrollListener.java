/*
 * Refreshes the city picker's adapter each time scrolling on its list comes to rest, so the
 * refresh runs once per scroll instead of on every scrolled frame.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.news.citypicker.CityPickerDialogFragment;

/**
 * 城市列表滚动停止时刷新
 */
public class CityPickerScrollListener extends RecyclerView.OnScrollListener {

    public final CityPickerDialogFragment fragment;

    public CityPickerScrollListener(CityPickerDialogFragment cityPickerDialogFragment) {
        fragment = cityPickerDialogFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored; only the idle state refreshes.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CityPickerDialogFragment.getAdapter(fragment).refresh();
        }
    }
}
