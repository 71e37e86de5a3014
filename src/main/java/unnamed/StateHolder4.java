/*
 * Gives read and replace access to a single HeldState value.
 */
package unnamed;

public interface StateHolder4 {
    HeldState getState();

    void setState(HeldState state);
}
