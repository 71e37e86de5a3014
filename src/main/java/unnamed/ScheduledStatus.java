/*
 * Singleton registry entry that prints as "Scheduled".
 */
package unnamed;

public final class ScheduledStatus extends DefaultRegistry {
    public static final ScheduledStatus INSTANCE = new ScheduledStatus();

    @Override  // unnamed.DefaultRegistry
    public final String toString() {
        return "Scheduled";
    }
}
