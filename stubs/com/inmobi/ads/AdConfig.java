// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: an ad's configuration, of which the project reads whether OMID viewability is on.
package com.inmobi.ads;

public class AdConfig {
    public Viewability viewability = new Viewability();

    public static class Viewability {
        public Omid omid = new Omid();
    }

    public static class Omid {
        public boolean enabled;
    }
}
