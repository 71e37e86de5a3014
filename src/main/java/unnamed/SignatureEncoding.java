/*
 * Fixed set of signature encoding names held as shared constants. toString returns the stored name
 * for the four named instances. It falls back to Object's toString for instances made with the
 * no-argument constructor.
 */
package unnamed;

public final class SignatureEncoding {
    public static final SignatureEncoding TINK;
    public static final SignatureEncoding NO_PREFIX;
    public static final SignatureEncoding IEEE_P1363;
    public static final SignatureEncoding DER;

    // 0 and 1 mark named constants, 2 marks an instance built without a name
    public final byte kind;
    public String name;

    public SignatureEncoding(String name, byte kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return name;
            case 1:
                return name;
            default:
                return super.toString();
        }
    }

    /**
     * Leaves name null and kind 2, so toString never reads name for such an instance.
     */
    public SignatureEncoding() {
        kind = 2;
    }

    static {
        TINK = new SignatureEncoding("TINK", (byte) 0);
        NO_PREFIX = new SignatureEncoding("NO_PREFIX", (byte) 0);
        IEEE_P1363 = new SignatureEncoding("IEEE_P1363", (byte) 1);
        DER = new SignatureEncoding("DER", (byte) 1);
    }
}
