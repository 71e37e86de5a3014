package unnamed;

import java.util.List;

public abstract class DefaultRegistry {
    public static final List entries = CollectionUtils.listOf(new DefaultRegistry[]{PrimaryRegistry.INSTANCE, SecondaryRegistry.INSTANCE, TertiaryRegistry.INSTANCE, QuaternaryRegistry.INSTANCE});
}
