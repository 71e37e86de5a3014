/*
 * Gson adapter that maps a JSON boolean to and from an AtomicBoolean.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      // nextBoolean throws on any non-boolean token, JSON null included.
      return new AtomicBoolean(reader.nextBoolean());
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // Writes the value read at this moment; later changes are not reflected.
      writer.value(((AtomicBoolean)value).get());
   }
}
