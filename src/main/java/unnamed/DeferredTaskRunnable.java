/*
 * Runnable that, when run, has DeferredTask execute the pending work held by the target it was
 * created with.
 */
package unnamed;

public class DeferredTaskRunnable implements Runnable {
    public final DeferredTask target;

    public DeferredTaskRunnable(DeferredTask target) {
        this.target = target;
    }

    @Override
    public void run() {
        DeferredTask.runPending(target);
    }
}
