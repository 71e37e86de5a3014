/*
 * Fieldless response type. Any two instances of exactly this class are equal, and the hash comes
 * from the Kotlin class, so equal objects always share a hash code.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class GlobalSignOutResponse {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GlobalSignOutResponse.class == obj.getClass()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(GlobalSignOutResponse.class).hashCode();
    }

    @Override
    public final String toString() {
        return "GlobalSignOutResponse()";
    }
}
