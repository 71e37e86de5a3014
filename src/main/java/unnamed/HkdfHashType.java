package unnamed;

public final class HkdfHashType extends NamedConstant
{
    public static final HkdfHashType SHA256_TYPE;
    public static final HkdfHashType SHA384_TYPE;
    public static final HkdfHashType SHA512_TYPE;
    
    static {
        SHA256_TYPE = new HkdfHashType("HKDF_SHA256", 1);
        SHA384_TYPE = new HkdfHashType("HKDF_SHA384", 2);
        SHA512_TYPE = new HkdfHashType("HKDF_SHA512", 3);
    }
    
    public HkdfHashType(final String s, final int n) {
        super(s, n);
    }
}
