// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the banner's animation types (no banner is shown).
package com.inmobi.ads;

public class InMobiBanner {
    public enum AnimationType {
        ANIMATION_OFF, ANIMATION_ALPHA, ROTATE_HORIZONTAL_AXIS, ROTATE_VERTICAL_AXIS
    }
}
