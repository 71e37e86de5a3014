/*
 * Singleton calm state whose key is "CALM" and whose display text is "Calm".
 */
package unnamed;

public final class CalmState extends CalmBaseState {
    public static final CalmState INSTANCE = new CalmState();

    @Override // unnamed.CalmBaseState
    public final String getKey() {
        return "CALM";
    }

    public final String toString() {
        return "Calm";
    }
}
