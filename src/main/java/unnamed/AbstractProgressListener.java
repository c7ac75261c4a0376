/*
 * No-op ProgressListener base, so subclasses override only the callbacks they need.
 */
package unnamed;

public abstract class AbstractProgressListener implements ProgressListener {
    public void onProgress(long progress) {}

    public void onError(Throwable error) {}
}
