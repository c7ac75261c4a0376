// Stand-in for the settings of the statistics SDK ("LibraStat") that StatisticsHelper starts, whose
// name was lost and which no registry serves: it holds what it is given.
package unnamed;

public class StatConfigBuilder {
    public final String appId;
    public final String channel;
    public String appName;
    public Logger logger;

    public StatConfigBuilder(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setPlayEnabled(boolean enabled) {
    }

    public void setAbEnabled(boolean enabled) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public interface Logger {
        void log(String message, Throwable throwable);
    }
}
