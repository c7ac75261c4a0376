package com.inmobi.ads.impression;

/**
 * Singleton Holder class
 */
public final class ImpressionTrackerHolder {

    /**
     * Instance holder class. Holds and creates Singleton instance of {@link ImpressionTrackerHolder}
     */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed. Class initialization makes this happen
         * exactly once without explicit locking.
         */
        public static final ImpressionTrackerHolder INSTANCE = new ImpressionTrackerHolder();

        /**
         * Get an singleton instance of {@link ImpressionTrackerHolder}
         *
         * @see ImpressionTrackerHolder
         */
        public static ImpressionTrackerHolder getInstance() {
            return INSTANCE;
        }
    }
}
