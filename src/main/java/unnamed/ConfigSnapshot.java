/*
 * Copies four string settings from a mutable builder into a separate snapshot, so later
 * assignments to the builder's fields do not change the snapshot.
 */
package unnamed;

public final class ConfigSnapshot {

    public String primary;
    public String secondary;
    public String tertiary;
    public String quaternary;

    /**
     * The marker byte is ignored; this constructor only delegates to the one-argument form.
     */
    public ConfigSnapshot(ConfigBuilder builder, byte marker) {
        this(builder);
    }

    public ConfigSnapshot(ConfigBuilder builder) {
        this.primary = builder.primary;
        this.secondary = builder.secondary;
        this.tertiary = builder.tertiary;
        this.quaternary = builder.quaternary;
    }

    public static final class ConfigBuilder {

        public String primary;
        public String secondary;
        public String tertiary;
        public String quaternary;
    }
}
