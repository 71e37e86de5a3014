/*
 * Names four data categories: usage stats, usage events, network stats and storage stats.
 */
package unnamed;

public enum DataUsageType {
    USAGE_STATS,

    USAGE_EVENTS,

    NETWORK_STATS,

    STORAGE_STATS
}
