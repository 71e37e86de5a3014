/*
 * Value object pairing an Android Context with an optional overrides supplier, with equality,
 * hashing and a text form over both fields. The supplier may be null and is compared null-safely.
 * The context must be non-null, since equals, hashCode and toString all dereference it.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final Supplier4 hermeticFileOverrides;

    public FlagsContext(Context context, Supplier4 hermeticFileOverridesSupplier) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverridesSupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) obj;
            if (this.context.equals(flagsContext.context)) {
                Supplier4 supplier = this.hermeticFileOverrides;
                Supplier4 supplier2 = flagsContext.hermeticFileOverrides;
                if (supplier == null ? supplier2 == null : supplier.equals(supplier2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.context.hashCode();
        Supplier4 supplier = this.hermeticFileOverrides;
        // Combines the two hashes with the multiplier 1000003. A null supplier contributes 0, so
        // objects that are equal under equals hash alike.
        return ((hashCode ^ 1000003) * 1000003) ^ (supplier == null ? 0 : supplier.hashCode());
    }

    @Override
    public final String toString() {
        String obj = this.context.toString();
        String valueOf = String.valueOf(this.hermeticFileOverrides);
        // Presizes the builder: 45 is the length of the two literals (21 + 24), and 1 is the
        // closing brace.
        StringBuilder sb = new StringBuilder(obj.length() + 45 + valueOf.length() + 1);
        StringBuilderHelpers.appendFourStrings(sb, "FlagsContext{context=", obj, ", hermeticFileOverrides=", valueOf);
        sb.append('}');
        return sb.toString();
    }
}
