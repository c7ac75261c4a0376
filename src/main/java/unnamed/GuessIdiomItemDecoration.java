/*
 * Gives every crossword cell the same inset on all four sides, computed once in the constructor
 * from 2 dp by the view's conversion. Because neighbouring cells each add their own inset, the gap
 * between two adjacent cells is twice the margin at the grid's outer edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.acts.idioms.GuessIdiomView;

/**
 * Even spacing around the crossword's cells.
 */
public class GuessIdiomItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public GuessIdiomItemDecoration(GuessIdiomView view, Context context) {
        this.space = (int) GuessIdiomView.convertDpToPx(view, context.getResources(), 2);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
