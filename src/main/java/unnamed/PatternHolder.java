package unnamed;

import java.util.regex.Pattern;

/**
 * Mutable pair of a name and a compiled Pattern, with static accessors for the pattern.
 */
public class PatternHolder {
    public String name;

    public static Pattern getPattern(PatternHolder placementFragment) {
        return placementFragment.pattern;
    }

    public static Pattern setPattern(PatternHolder placementFragment,
                                     Pattern pattern) {
        // Returns the value it assigned, so a caller can store and use the pattern in one
        // expression.
        return placementFragment.pattern = pattern;
    }

    public Pattern pattern;
}
