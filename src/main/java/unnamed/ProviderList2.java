/*
 * Fixed list of two provider singletons, DefaultProvider.INSTANCE followed by WordUnit.INSTANCE,
 * built once at class load.
 */
package unnamed;

import java.util.List;

public abstract class ProviderList2 {
    public static final List providers = CollectionUtils.listOf(
            new ProviderList2[]{DefaultProvider.INSTANCE, WordUnit.INSTANCE}
    );
}
