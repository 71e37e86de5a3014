/*
 * Mutable holder for a deadline value, a cancelled flag and a RequestHandle.
 */
package unnamed;

public final class TimedRequest extends BaseViewState {
    public long deadlineMs;
    public boolean cancelled;
    public RequestHandle request;
}
