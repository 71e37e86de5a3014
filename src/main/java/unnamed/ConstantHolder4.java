/*
 * Holds one ClockSource of kind 21, created when the class loads and shared by every reader.
 */
package unnamed;

public final class ConstantHolder4 {
    public static final ClockSource defaultValue = new ClockSource((byte) 21);
}
