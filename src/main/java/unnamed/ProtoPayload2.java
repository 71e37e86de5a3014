/*
 * Protobuf-lite message holding a header and a payload of bytes that starts empty. Static setters
 * write the fields directly, and the header setter also sets presence bit 0. parseFrom reads a
 * stream, and dynamicMethod serves metadata, new instances, builders and the default instance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class ProtoPayload2 extends LiteMessage {
   private static final ProtoPayload2 DEFAULT_INSTANCE = new ProtoPayload2();
   private PayloadHeader header;
   private ByteString3 payload = ByteString3.EMPTY;
   private int presenceBits;

   static {
      LiteMessage.registerDefaultInstance(ProtoPayload2.class, DEFAULT_INSTANCE);
   }

   public static PayloadBuilder newBuilder() {
      return (PayloadBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Parses partially first, then applies checkInitialized to the result before returning it.
    */
   public static ProtoPayload2 parseFrom(ByteArrayInputStream stream, ExtensionRegistryLite2 registry) throws ApiException2 {
      ProtoPayload2 defaultInstance = DEFAULT_INSTANCE;
      StreamInput input = new StreamInput(stream);
      ProtoPayload2 message = (ProtoPayload2)LiteMessage.parsePartialFrom(defaultInstance, input, registry);
      LiteMessage.checkInitialized(message);
      return message;
   }

   public final ByteString3 getPayload() {
      return this.payload;
   }

   /**
    * The argument is shifted down by one before matching: 3 gives message info, 4 a new message, 5
    * a builder and 6 the default instance. Any other value gives null. Example: 5 becomes 4 and
    * returns a new PayloadBuilder.
    */
   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      Object result;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               if (index != 5) {
                  result = null;
               } else {
                  result = DEFAULT_INSTANCE;
               }
            } else {
               result = new PayloadBuilder(DEFAULT_INSTANCE);
            }
         } else {
            result = new ProtoPayload2();
         }
      } else {
         Object[] fields = new Object[]{"", "", ""};
         ProtoPayload2 defaultInstance = DEFAULT_INSTANCE;
         result = new RawMessageInfo(defaultInstance, "", fields);
      }

      return result;
   }

   /**
    * A null payload throws NullPointerException; no presence bit is set for the payload.
    */
   public static void setPayload(ProtoPayload2 message, ByteData payload) {
      Objects.requireNonNull(payload);
      message.payload = payload;
   }

   public static void setHeader(ProtoPayload2 message, PayloadHeader header) {
      message.header = header;
      message.presenceBits |= 1;
   }
}
