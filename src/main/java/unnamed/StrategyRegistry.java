/*
 * Exposes a list built from the primary and secondary strategy singletons.
 */
package unnamed;

import java.util.List;

public abstract class StrategyRegistry {
   public static final List STRATEGIES = CollectionOverflowHelper.listOf(new StrategyRegistry[]{PrimaryStrategy.INSTANCE, SecondaryStrategy.INSTANCE});
}
