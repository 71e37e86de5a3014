/*
 * Base type with a fixed list of eighteen singleton tags, kept in declared order and built once at
 * class load.
 */
package unnamed;

import java.util.List;

public abstract class TabRegistry {
    /**
     * Returns an empty label unless a subclass overrides it.
     */
    public String getLabel() {
        return "";
    }

    public static final List<TabRegistry> tabs = CollectionUtils.listOf(new TabRegistry[]{
            AdjTag.INSTANCE, AdpTag.INSTANCE, AdvTag.INSTANCE, AuxTag.INSTANCE, CoordinatingConjunctionTag.INSTANCE, ConjTag.INSTANCE, DetTag.INSTANCE, IntjType.INSTANCE, NounTag.INSTANCE, NumTag.INSTANCE, PartTag.INSTANCE, PronTag.INSTANCE, PropnTag.INSTANCE, PunctTag.INSTANCE, SconjTag.INSTANCE, SymTag.INSTANCE, VerbTag.INSTANCE, XTag.INSTANCE
    });
}
