/*
 * An empty abstract class that can only serve as a supertype.
 */
package unnamed;

public abstract class BaseMarkerA {}
