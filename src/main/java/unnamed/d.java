package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A name the click listeners give butterknife's DebouncingOnClickListener.
 */
public abstract class d extends DebouncingOnClickListener {
}
