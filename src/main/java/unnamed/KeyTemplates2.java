/*
 * Holds static objects for the AES-GCM-SIV key type, built once in declaration order when the
 * class is first loaded.
 */
package unnamed;

public abstract class KeyTemplates2 {
   public static final ClassPairKey keyClassPair;
   public static final NoOpHolder keyManagerRegistry;
   public static final AesGcmSivTemplateFactory templateFactory;
   public static final KeyTypeInfo aesGcmSivKeyType;

   static {
      keyClassPair = new ClassPairKey(ResponseHolder2.class, AesGcmSivKey.class, new VariantDispatcher((byte) 11));
      keyManagerRegistry = new NoOpHolder((byte) 10);
      templateFactory = new AesGcmSivTemplateFactory();
      // Reading the field makes sure TinkVersion is loaded
      int marker = TinkVersion.initMarker;
      ClassChecker.check(TinkVersion.class);
      // Built last, after the TinkVersion check, pairing the key type URL with AesGcmSivKey.
      aesGcmSivKeyType = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesGcmSivKey", AesGcmSivKey.class, 3);
   }
}
