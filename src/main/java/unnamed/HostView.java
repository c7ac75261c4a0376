package unnamed;

import android.content.Context;

/**
 * The view that holds a privacy link.
 */
public interface HostView {
    Context getContext();
}
