package unnamed;

import java.util.List;

/**
 * Callback with a readiness check and a receiver for a list of strings.
 */
public interface ListCallback {
    boolean isReady();

    void onResult(List<String> list);
}
