/*
 * When invoked, returns either the stored type-argument list (variant 0) or the classifier of its
 * first KType (any other variant).
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeClassifierSupplier implements Function0 {
    public final byte variant;
    public final List typeArguments;

    public TypeClassifierSupplier(List typeArguments, byte variant) {
        this.variant = variant;
        this.typeArguments = typeArguments;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                result = this.typeArguments;
                break;
            case 1:
                // Variants 1 and above give the same result; an empty list throws
                // IndexOutOfBoundsException.
                result = ((KType) this.typeArguments.get(0)).getClassifier();
                break;
            default:
                return ((KType) this.typeArguments.get(0)).getClassifier();
        }
        return result;
    }
}
