/*
 * Holds constants pairing a prefix name with a variant byte, with ten shared instances covering
 * the TINK and NO_PREFIX names for variant 0 and all four names for variants 1 and 2. toString
 * prints the bare name for variants 0 to 2, builds a decorated form for variant 4 and falls back
 * to Object.toString for any other variant.
 */
package unnamed;

public final class KeyPrefixType {
    /**
     * prefixName is not final and stays null when the no-argument constructor is used.
     */
    public String prefixName;
    public final byte variant;

    public final static KeyPrefixType tinkTypeZero;
    public final static KeyPrefixType rawTypeZero;

    public final static KeyPrefixType tinkTypeOne;
    public final static KeyPrefixType crunchyTypeOne;
    public final static KeyPrefixType legacyTypeOne;
    public final static KeyPrefixType rawTypeOne;

    public final static KeyPrefixType tinkTypeTwo;
    public final static KeyPrefixType crunchyTypeTwo;
    public final static KeyPrefixType legacyTypeTwo;
    public final static KeyPrefixType rawTypeTwo;


    static {
        tinkTypeZero = new KeyPrefixType("TINK", (byte) 0);
        rawTypeZero = new KeyPrefixType("NO_PREFIX", (byte) 0);
        tinkTypeOne = new KeyPrefixType("TINK", (byte) 1);
        crunchyTypeOne = new KeyPrefixType("CRUNCHY", (byte) 1);
        legacyTypeOne = new KeyPrefixType("LEGACY", (byte) 1);
        rawTypeOne = new KeyPrefixType("NO_PREFIX", (byte) 1);
        tinkTypeTwo = new KeyPrefixType("TINK", (byte) 2);
        crunchyTypeTwo = new KeyPrefixType("CRUNCHY", (byte) 2);
        legacyTypeTwo = new KeyPrefixType("LEGACY", (byte) 2);
        rawTypeTwo = new KeyPrefixType("NO_PREFIX", (byte) 2);
    }

    public KeyPrefixType(){
        // Variant 3 matches no toString case, so such an instance prints as Object.toString,
        // giving the class name and a hash.
        variant = 3;
    }

    public KeyPrefixType(String prefixName, byte variant) {
        this.variant = variant;
        this.prefixName = prefixName;
    }


    @Override
    public String toString() {
        switch(variant) {
            case 0: {
                return prefixName;
            }
            case 1: {
                return prefixName;
            }
            case 2: {
                return prefixName;
            }
            // Only variant 4 decorates the name: a TINK prefix with variant 4 is built from a
            // builder started with "<", then the name and '>'.
            case 4: {
                return StringBuilderUtil.finish(new StringBuilder("<"), prefixName, '>');
            }
        }
        return super.toString();
    }

}
