/*
 * Protobuf enum verifier that accepts a number only when VerifiedEnum.forNumber maps it to a
 * constant, meaning the result is non-null.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class EnumRangeVerifier2 implements Internal.EnumVerifier {
    public static final EnumRangeVerifier2 INSTANCE = new EnumRangeVerifier2();

    @Override
    public final boolean isInRange(int number) {
        return VerifiedEnum.forNumber(number) != null;
    }
}
