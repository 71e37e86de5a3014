/*
 * Protobuf-lite style message with a single int field, ivSize_, at field number 1. dynamicMethod
 * is the one dispatch point that creates new instances and builders, builds message info, and
 * returns the default instance and the parser.
 */
package unnamed;

public final class IvSizeParams extends AbstractProtoMessage {
   public static final int IV_SIZE_FIELD_NUMBER = 1;
   private static final IvSizeParams DEFAULT_INSTANCE = new IvSizeParams();
   private static volatile ProtoParser PARSER;
   private int ivSize_;

   static {
      // Registers the shared default instance once, when the class loads.
      AbstractProtoMessage.registerDefaultInstance(IvSizeParams.class, DEFAULT_INSTANCE);
   }

   public static IvSizeParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getIvSize() {
      return this.ivSize_;
   }

   @Override
   public final Object dynamicMethod(ProtoMethod method) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new IvSizeParams();
      case NEW_BUILDER:
         return new IvSizeParamsBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
         Object[] fieldNames = new Object[]{"ivSize_"};
         return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Double-checked locking on the volatile PARSER means one parser is created even when
         // several threads ask at once.
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized (IvSizeParams.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultProtoParser();
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         // 1 reports the message as initialized. The matching set request does nothing.
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         break;
      default:
         BundleDecoder.throwUnsupported();
         break;
      }

      return null;
   }
}
