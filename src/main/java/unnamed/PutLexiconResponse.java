/*
 * Field-less value type: every instance of exactly this class equals every other, the hash comes
 * from the Kotlin class object, and toString is fixed.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class PutLexiconResponse {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PutLexiconResponse.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // All instances share this hash, which keeps it consistent with equals.
        return Reflection.getOrCreateKotlinClass(PutLexiconResponse.class).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PutLexiconResponse()";
    }
}
