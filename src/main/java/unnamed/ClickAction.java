package unnamed;

import android.text.style.ClickableSpan;

/**
 * The privacy module's clickable link span; it carries the id of the icon of the page it opens.
 */
public abstract class ClickAction extends ClickableSpan {
    public final int iconId;

    public ClickAction(int iconId) {
        this.iconId = iconId;
    }
}
