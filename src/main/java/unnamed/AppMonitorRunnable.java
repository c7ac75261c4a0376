/*
 * Wraps one call that reports success or failure for a module, monitor point and measure to
 * AppMonitor, so it can be run later on another thread.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;

public final class AppMonitorRunnable implements Runnable {
    public final boolean success;
    public final String module;
    public final String monitorPoint;
    public final String measure;

    public AppMonitorRunnable(boolean success, String module, String monitorPoint, String measure) {
        this.success = success;
        this.module = module;
        this.monitorPoint = monitorPoint;
        this.measure = measure;
    }


    @Override
    public void run() {
        // Every Throwable from the report is caught and dropped, so a monitoring failure never
        // escapes run.
        try {
            AppMonitor.e.a(success, module, monitorPoint, measure);
        } catch (Throwable throwable) {

        }
    }
}
