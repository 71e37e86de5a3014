/*
 * A single StrategyRegistry instance, INSTANCE, whose toString returns Informal.
 */
package unnamed;

public final class Informal extends StrategyRegistry {
    public static final Informal INSTANCE = new Informal();

    @Override
    public final String toString() {
        return "Informal";
    }
}
