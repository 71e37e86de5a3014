/*
 * Protobuf-lite style message with five private fields that answers the runtime's generic dispatch
 * requests by the ordinal of the method. The static initializer creates one default instance and
 * registers it. That instance is then reused as the template for the builder, the parser and the
 * message info.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessage {

   private static final FlagsMessage DEFAULT_INSTANCE;
   /**
    * Created lazily by ordinal 6; the field is volatile so that the double-checked locking there
    * publishes a fully built parser.
    */
   private static volatile MessageParser PARSER;
   // Fields are read reflectively by name through the message info below.
   private int zza;
   private int zzb;
   private int zzc;
   private boolean zzd;
   private long zze;

   static {
      FlagsMessage defaultInstance = new FlagsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(FlagsMessage.class, defaultInstance);
   }


   @Override
   public final Object dispatch(MethodToInvoke method, GeneratedMessage value) {
       switch (method.ordinal()) {
           case 0:
               return (byte) 1;
           case 2: {
               final Object[] objects = new Object[]{"", "", FlagsVerifiers.PRIMARY_VERIFIER, "", FlagsVerifiers.SECONDARY_VERIFIER, "", ""};
               return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
           }
           case 3:
               return new FlagsMessage();
           case 4:
               return new FlagsMessageBuilder(DEFAULT_INSTANCE);
           case 5:
               return DEFAULT_INSTANCE;
           case 6: {
               // The check is repeated under the class lock, so concurrent first callers store at
               // most one parser, and later calls skip the lock.
               MessageParser parser = FlagsMessage.PARSER;
               if (parser == null) {
                   synchronized (FlagsMessage.class) {
                      parser = FlagsMessage.PARSER;
                      if (parser == null) {
                         parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                         FlagsMessage.PARSER = parser;
                      }
                   }
               }

               return parser;
           }
           default:
               // Any other ordinal, including 1, ends here, and throwing null raises a
               // NullPointerException.
               throw null;
       }
   }
}
