/*
 * Gives every RecyclerView cell the same margin on all four sides, computed once from the screen
 * density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 碎片列表格子的间距(4dp)
 */
public class ChipItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ChipItemDecoration(Context context) {
        // Converts 4dp to pixels and rounds to the nearest: at density 2.75 that is 4*2.75+0.5 =
        // 11.5, cast to 11.
        space = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
