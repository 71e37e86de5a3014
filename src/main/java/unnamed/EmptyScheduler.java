/*
 * Provides one shared instance of a Scheduler2 subclass that adds no behaviour of its own.
 */
package unnamed;

public final class EmptyScheduler extends Scheduler2 {
    public static final EmptyScheduler INSTANCE = new EmptyScheduler();
}
