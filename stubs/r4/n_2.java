// Stand-in for Firebase Remote Config: the config settings.
package r4;

public final class n_2 {
    private final long minimumFetchIntervalInSeconds;

    private n_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public String toString() {
        return "n_2{minimumFetchIntervalInSeconds=" + minimumFetchIntervalInSeconds + "}";
    }

    /** The settings builder. */
    public static final class b_2 {
        private long minimumFetchIntervalInSeconds;

        /** The minimum fetch interval, in seconds. */
        public b_2 d(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        /** Builds the settings. */
        public n_2 c() {
            return new n_2(minimumFetchIntervalInSeconds);
        }
    }
}
