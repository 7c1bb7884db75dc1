/*
 * Holds a fetch timeout and a minimum interval between fetches, both in seconds. The timeout is
 * fixed at construction, while the interval can be changed later through a validating setter.
 */
package unnamed;

public final class FetchSettings {
    public final long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;

    public FetchSettings() {
        // Defaults are a 60-second timeout and the interval from Defaults.fetchInterval.
        this.fetchTimeoutInSeconds = 60L;
        this.minimumFetchIntervalInSeconds = Defaults.fetchInterval;
    }

    public FetchSettings(FetchSettings another) {
        this.fetchTimeoutInSeconds = another.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = another.minimumFetchIntervalInSeconds;
    }

    public FetchSettings(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds, int flags) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public void setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
        // Zero is accepted. Only negative values are rejected.
        if(minimumFetchIntervalInSeconds < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchIntervalInSeconds
                    + " is an invalid argument");
        }

        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }
}
