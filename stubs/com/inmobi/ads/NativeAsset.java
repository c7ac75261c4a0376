// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: one asset of a native ad.
package com.inmobi.ads;

import java.util.HashMap;
import java.util.Map;

public class NativeAsset {
    public Map<String, Object> properties = new HashMap<>();
}
