package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Owns the one floating reading-progress view and moves it into whichever activity is resumed:
 * the base activity registers on resume and unregisters on pause, which pauses the fill until the
 * next registered activity resumes it.
 */
public class ReaderManager {
    private static ReaderManager instance;
    private final Reader reader = new Reader();
    private Activity current;
    private AdViewHolder holder;
    private ProgressListener listener;
    private boolean resumeOnRegister;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    /** The reading state of a page: completed once the view has filled. */
    public class Reader {
        public boolean completed;

        /** A reader's scroll carries the fill on over the remaining share. */
        public void setScrollProgress(int remaining) {
            if (holder != null && !holder.running) {
                holder.start(remaining);
            }
        }
    }

    public static ReaderManager getInstance() {
        if (instance == null) {
            instance = new ReaderManager();
        }
        return instance;
    }

    public void register(Activity activity) {
        current = activity;
        attach();
        if (holder != null && resumeOnRegister) {
            holder.start(100 - AdViewHolder.progress);
        }
        resumeOnRegister = false;
    }

    public void unregister(Activity activity) {
        if (current != activity) {
            return;
        }
        current = null;
        if (holder != null) {
            resumeOnRegister = holder.running;
            holder.pause();
            detach();
        }
    }

    /** Made in the registered activity; nothing without one. */
    public void createProgressView() {
        if (current == null) {
            return;
        }
        holder = new AdViewHolder(current);
        attach();
    }

    private void attach() {
        if (holder == null || current == null) {
            return;
        }
        detach();
        ViewGroup content = current.findViewById(android.R.id.content);
        content.addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private void detach() {
        if (holder.getParent() != null) {
            ((ViewGroup) holder.getParent()).removeView(holder);
        }
    }

    public AdViewHolder getProgressView() {
        return holder;
    }

    public AdViewHolder getHolder() {
        return holder;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public ProgressListener getProgressListener() {
        return listener;
    }

    public Reader getReader() {
        return reader;
    }
}
