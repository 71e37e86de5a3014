/*
 * Groups a priority, a timeout and a hit count that callers read and write directly.
 */
package unnamed;

/**
 * Plain mutable holder with no synchronisation of its own.
 */
public final class PriorityTimeoutHolder {
    public int priority;
    public long timeout;
    public int hitCount;
}
