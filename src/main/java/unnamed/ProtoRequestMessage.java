/*
 * A protobuf-lite style message holding a list of items and an optional details message, with one
 * default instance registered at class load. parseFrom parses bytes against that default and then
 * runs the initialization check. dynamicMethod answers the runtime's requests for initialization
 * status, schema info, new instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ProtoRequestMessage extends GeneratedMessage {
       private static final ProtoRequestMessage DEFAULT_INSTANCE;
       private int bitField0_;
       private ProtoList items_;
   private  ProtoMessage15 details_;
       private static volatile MessageParser PARSER;

       static {
          ProtoRequestMessage defaultInstance = new ProtoRequestMessage();
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessage.registerDefaultInstance(ProtoRequestMessage.class, defaultInstance);
       }

       public ProtoRequestMessage() {
          // Starts with the shared empty list, so getItemsList does not return null for a fresh
          // message.
          ProtoList emptyItems = EmptyLists.EMPTY_LIST;
          this.items_ = emptyItems;
       }

       public static ProtoRequestMessage parseFrom(byte[] data, ExtensionRegistry registry) throws ParseFailureException {
          GeneratedMessage message = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, registry);
          // Rejects the partially parsed message if it fails the initialization check.
          GeneratedMessage.checkInitialized(message);
          return (ProtoRequestMessage)message;
       }

       public final List getItemsList() {
          return this.items_;
       }

       // Dispatches on the ordinal of the requested operation.
       @Override
       public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage other) {

          // Ordinal 1, and any ordinal above 6, has no case and reaches throw null, which raises
          // NullPointerException.
          switch (method.ordinal()) {
          case 0:
             return (byte) 1;
          case 2:
             return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
          case 3:
             return new ProtoRequestMessage();
          case 4:
             return new MessageBuilderProto(DEFAULT_INSTANCE);
          case 5:
             return DEFAULT_INSTANCE;
          case 6:
             // PARSER is volatile and is read again inside the lock, so concurrent first calls
             // create only one parser and every caller gets the same instance.
             MessageParser parser = PARSER;
             if (parser == null) {


               synchronized (ProtoRequestMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                     PARSER = parser;
                     return parser;
                  }
               }
             }

             return parser;
          }

          throw null;
       }

   public final ProtoMessage15 getDetails() {

      // An unset details field reads as ProtoMessage15's default instance instead of null.
      ProtoMessage15 details = this.details_;
      if (details == null) {

         details = ProtoMessage15.getDefaultInstance();
      }

      return details;
   }
}
