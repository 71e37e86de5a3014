package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String number = reader.nextString();
        try {
            ByteStreamSource.validate(number);
            return new BigInteger(number);
        } catch (NumberFormatException e) {
            throw new BigIntegerFormatException(AdLogger.startMessage("Failed parsing '", number, "' as BigInteger; at path ").append(reader.getPreviousPath()).toString(), e);
        }
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value((BigInteger) value);
    }
}
