/*
 * Feeds a GridView one ImageView per drawable resource id, reusing a recycled ImageView when given
 * one; position doubles as item id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The scratch card's symbol cells: one image per drawable id.
 */
public class ScratchGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Kept by reference, so the caller's later changes appear once the grid is told its data
     * changed.
     */
    public final List<Integer> icons;

    public ScratchGridAdapter(Context context, List<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is discarded and a new one built.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Each cell fills its column and is 60 dp tall, converted to pixels for this density;
        // params are reset on reused views too.
        imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 60f)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(icons.get(position));
        return imageView;
    }
}
