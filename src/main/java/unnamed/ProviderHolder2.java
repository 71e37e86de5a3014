/*
 * Keeps a Kotlin Function0, set once at construction, in a final field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderHolder2 {

    public ProviderHolder2(Function0 provider) {
        this.provider = provider;
    }

    public final Function0 provider;
}
