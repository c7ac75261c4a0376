/*
 * A single wheel cell that inflates its own layout with a prize icon, an icon background, a title
 * and an overlay, and exposes them through getters. setFocus toggles the overlay's visibility, and
 * setPanel swaps the icon image for a drawable resource.
 */
package com.melrilin.punch.app.acts.turntable.view.turntable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;

public class TurntableCirclePanelItemView extends FrameLayout {
    public final ImageView overlayView;
    public final ImageView awardsIcon;
    public final ImageView awardsIconBg;
    public final TextView awardsTitle;

    public ImageView getAwardsIcon() {
        return awardsIcon;
    }

    public ImageView getAwardsIconBg() {
        return awardsIconBg;
    }

    public TextView getAwardsTitle() {
        return awardsTitle;
    }

    public TurntableCirclePanelItemView(Context context) {
        this(context,null);
    }

    public TurntableCirclePanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableCirclePanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The child views are looked up right after inflation, so the final fields are set once in
        // the constructor; a missing id leaves that field null.
        FrameLayout.inflate(context, R.layout.turntable_circle_view_panel_item, this);
        overlayView = findViewById(R.id.overlay);
        awardsIcon = findViewById(R.id.iv_panel);
        awardsIconBg = findViewById(R.id.iv_panel_bg);
        awardsTitle = findViewById(R.id.tv_panel_title);
    }

    public void setPanel(int id) {
        awardsIcon.setImageResource(id);
    }

    public void setFocus(boolean focus) {
        // The null check makes focus changes do nothing when the layout has no overlay view.
        if (overlayView != null) {
            // INVISIBLE keeps the overlay's space in the layout while it is unfocused.
            overlayView.setVisibility(focus ? VISIBLE : INVISIBLE);
        }
    }

}
