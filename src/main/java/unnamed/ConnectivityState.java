/*
 * Five connectivity states, from connecting through shutdown.
 */
package unnamed;

public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
