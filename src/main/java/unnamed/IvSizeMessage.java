/*
 * Protobuf-lite message holding a single int IV size as field 1. The static initializer creates
 * and registers the default instance. That instance is returned by getDefaultInstance and is the
 * prototype for the builder and the message info. dispatch answers each runtime operation by its
 * enum constant.
 */
package unnamed;

public final class IvSizeMessage extends AbstractProtoMessage {

   public static final int IV_SIZE_FIELD_NUMBER = 1;
   private static final IvSizeMessage DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;
   private int ivSize_;


   static {
      IvSizeMessage defaultInstance = new IvSizeMessage();
      DEFAULT_INSTANCE = defaultInstance;
      AbstractProtoMessage.registerDefaultInstance(IvSizeMessage.class, defaultInstance);
   }

   public static IvSizeMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getIvSize() {
      return this.ivSize_;
   }

   @Override
   public final Object dispatch(MessageMethod method) {
       switch (method) {
           case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
           case SET_MEMOIZED_IS_INITIALIZED:
               // Setting the memoized state is ignored and falls through to the final return of
               // null, since the getter above always reports 1.
               break;
           case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
           case BUILD_MESSAGE_INFO: {
               // The entry must spell ivSize_ exactly, because the runtime locates the field by
               // this name.
               Object[] fieldInfo = new Object[]{"ivSize_"};
               return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
           }
           case NEW_MUTABLE_INSTANCE:
               return new IvSizeMessage();
           case NEW_BUILDER:
               return new ControllerWrapper(DEFAULT_INSTANCE);
           case GET_PARSER: {
               // Double-checked lazy creation: the volatile PARSER is read once, then checked
               // again under the class lock, so only one parser is ever stored.
               ProtoParser parser = PARSER;
               if (parser == null) {
                   synchronized (IvSizeMessage.class) {
                      parser = PARSER;
                      if (parser == null) {
                         parser = new LiteProtoParser();
                         PARSER = parser;
                      }
                   }
               }

               return parser;
           }
           default:
               // Unsupported operations go to the error helper; null comes back only if that
               // helper returns.
               ProtoErrors.unsupportedOperation();
               break;
       }
       return null;
   }
}
