/*
 * Gson adapter for short values: JSON null reads as null, numbers read through nextInt and must
 * fall in range, and writing emits the number's short value or JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ShortTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         int value;
         try {
            // nextInt also accepts numeric strings; non-integer input raises
            // NumberFormatException, rethrown as JsonSyntaxError.
            value = reader.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonSyntaxError(e);
         }

         // Accepts -32768 through 65535, so 65535 becomes (short) -1 while 65536 is rejected with
         // the JSON path in the message.
         if (value <= 65535 && value >= -32768) {
            return (short)value;
         } else {
            StringBuilder message = new StringBuilder();
            message.append("Lossy conversion from ");
            message.append(value);
            message.append(" to short; at path ");
            message.append(reader.getPreviousPath());
            throw new JsonSyntaxError(message.toString());
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Number number = (Number)value;
      if (number == null) {
         writer.nullValue();
      } else {
         // shortValue keeps the low 16 bits, e.g. 70000 is written as 4464.
         writer.value((long)number.shortValue());
      }
   }
}
