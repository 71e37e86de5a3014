/*
 * Gson TypeAdapter that drops values in both directions. Reading skips the next JSON value,
 * whatever its type, and returns null. Writing always writes a JSON null, whatever the object is.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the whole next value, including any nested object or array, so the
        // reader stays in step with the rest of the document.
        jsonReader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.nullValue();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
