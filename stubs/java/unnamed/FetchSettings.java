// Stands in for Firebase Remote Config's settings (and their builder): fetch timeout and minimum
// interval between fetches, in seconds.
package unnamed;

public final class FetchSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = 12L * 60L * 60L;

    public FetchSettings() {
    }

    public FetchSettings(byte kind) {
    }
}
