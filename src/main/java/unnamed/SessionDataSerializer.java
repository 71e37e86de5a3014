/*
 * Stores SessionData in a byte stream as UTF-8 JSON text. readFrom reads the whole stream and
 * decodes it with the default JSON codec and SessionData's serializer; writeTo encodes the same
 * way and writes the bytes. When nothing is stored yet, getDefaultValue builds a SessionData from
 * the factory's next session, with its other two fields null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

public final class SessionDataSerializer implements DataSerializer {
   public final SessionFactory factory;

   public SessionDataSerializer(SessionFactory factory) {
      super();
      this.factory = factory;
   }

   @Override
   public final Object getDefaultValue() {
      return new SessionData(this.factory.nextSession(null), null, null);
   }

   @Override
   public final Object readFrom(InputStream stream, Continuation continuation) throws SessionParseException {
      try {
         JsonCodec json = JsonCodec.DEFAULT;
         String text = StringsKt.decodeToString(ByteStreamsKt.readBytes(stream));
         return (SessionData) json.decodeFromString(text, (KSerializer) SessionData.Companion.serializer());
      } catch (Exception e) {
         throw new SessionParseException("Cannot parse session data", e);
      }
   }

   @Override
   public final Object writeTo(Object value, OutputStream stream, Continuation continuation) throws IOException {
      SessionData data = (SessionData) value;
      String text = JsonCodec.DEFAULT.encodeToString((KSerializer) SessionData.Companion.serializer(), data);
      stream.write(StringsKt.encodeToByteArray(text));
      return Unit.INSTANCE;
   }
}
