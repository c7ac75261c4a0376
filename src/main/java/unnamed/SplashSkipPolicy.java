package unnamed;

import java.util.List;

/**
 * Gson model of the cloud key splash_skip_disable_policy.
 */
public class SplashSkipPolicy {
    public String encodedText;
    public List<String> blockList;
    public List<SplashSkipItem> items;

    public static class SplashSkipItem {
        public String id;
        public int rate;
    }
}
