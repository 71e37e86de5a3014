/*
 * Two backoff strategies, exponential or linear, as plain enum constants.
 */
package unnamed;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR;
}
