/*
 * Passes every constructor value unchanged to SpecBase, fixes the IV length at 10, and picks one
 * of two block lengths from its argument.
 */
package unnamed;

public final class CipherSpec extends SpecBase {
    @Override
    public final int getBlockLength(int i) {
        // Arguments up to and including 8 give 156, and larger ones give 155.
        if (i <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public final int getIvLength() {
        return 10;
    }

    public CipherSpec(int i, int i2, int i3, int i4, int i5, int i6, int i7, boolean z) {
        super(i, i2, i3, i4, i5, i6, i7, z);
    }
}
