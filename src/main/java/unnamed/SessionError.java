package unnamed;

/**
 * Indicates that a session has encountered an error.
 */
public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
