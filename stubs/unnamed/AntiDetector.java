// Stand-in for the anti-fraud SDK that App starts, whose name was lost and which no registry
// serves: it checks nothing and holds the settings and status it is given.
package unnamed;

import android.content.Context;

public class AntiDetector {
    private static AntiDetector instance;

    public boolean debug;
    public boolean enabled;
    public String status;
    public Listener listener;

    public static AntiDetector init(Context context) {
        instance = new AntiDetector();
        return instance;
    }

    public static AntiDetector getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public interface Listener {
        void onResult(boolean isVpnDetected);
    }
}
