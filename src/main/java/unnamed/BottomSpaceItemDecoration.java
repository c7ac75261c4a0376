/*
 * Gives each item, the last one included, a bottom offset of 1dp, converted to pixels once at
 * construction, so rows in the list are separated by that gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 1dp gap under each row of a list.
 */
public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public BottomSpaceItemDecoration(Context context) {
        space = DensityUtils.dpToPx(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
