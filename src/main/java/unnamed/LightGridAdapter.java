package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The glow laid over the scratch card's symbol cells: every cell is hidden until it is lit.
 */
public class LightGridAdapter extends ScratchGridAdapter {
    public final List<Integer> lightPositions = new ArrayList<>();

    public LightGridAdapter(Context context, List<Integer> icons) {
        super(context, icons);
    }

    /** Lights the cells at these positions (the winning symbols). */
    public void setLightPositions(List<Integer> positions) {
        lightPositions.clear();
        lightPositions.addAll(positions);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setVisibility(lightPositions.contains(position) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
