/*
 * Gson adapter for untyped values that reads any JSON value into lists, insertion-ordered maps,
 * strings, numbers, booleans or null. Nested arrays and objects are walked with an explicit stack
 * of open parent containers rather than by recursion, so the depth of nesting does not grow the
 * call stack. Writing hands the value to the adapter Gson holds for its runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectJsonAdapter extends TypeAdapter {
    public static final NumberAdapterFactory DOUBLE_FACTORY = new NumberAdapterFactory(NumberType.DOUBLE, (byte) 2);
    public final Gson gson;
    public final ToNumberStrategy numberStrategy;

    public ObjectJsonAdapter(Gson gson, ToNumberStrategy toNumberStrategy) {
        this.gson = gson;
        this.numberStrategy = toNumberStrategy;
    }

    /**
     * Consumes an opening bracket or brace and returns an empty container for it; for any other
     * token it consumes nothing and returns null, so the caller reads the value as a scalar.
     */
    public static Serializable beginContainer(JsonReader jsonReader, JsonToken jsonToken) throws IOException {
        switch (jsonToken) {
            case BEGIN_ARRAY:
                jsonReader.beginArray();
                return new ArrayList();
            case BEGIN_OBJECT:
                jsonReader.beginObject();
                return new OrderedMap(true);
            default:
                return null;
        }
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken jsonTokenPeek = jsonReader.peek();
        Serializable serializableBeginContainer = beginContainer(jsonReader, jsonTokenPeek);
        if (serializableBeginContainer == null) {
            // A top-level scalar is returned at once without using the stack.
            return readScalar(jsonReader, jsonTokenPeek);
        }
        // Holds the ancestors of the current container, innermost last.
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (jsonReader.hasNext()) {
                // Object members are read as a name and then a value; array elements have no name,
                // so the null key is never used.
                String next = serializableBeginContainer instanceof Map ? jsonReader.nextName() : null;
                JsonToken jsonTokenPeek2 = jsonReader.peek();
                boolean isContainer = false;
                Serializable serializableBeginContainer2 = beginContainer(jsonReader, jsonTokenPeek2);
                if (serializableBeginContainer2 != null) {
                    isContainer = true;
                } else {
                    serializableBeginContainer2 = readScalar(jsonReader, jsonTokenPeek2);
                }
                // A child container is attached to its parent before it is filled, so it already
                // sits in its place when its contents arrive.
                if (serializableBeginContainer instanceof List) {
                    ((List) serializableBeginContainer).add(serializableBeginContainer2);
                } else {
                    ((Map) serializableBeginContainer).put(next, serializableBeginContainer2);
                }
                // To descend, the parent is pushed and the child becomes the container being
                // filled.
                if (isContainer) {
                    arrayDeque.addLast(serializableBeginContainer);
                    serializableBeginContainer = serializableBeginContainer2;
                }
            } else {
                if (serializableBeginContainer instanceof List) {
                    jsonReader.endArray();
                } else {
                    jsonReader.endObject();
                }
                // An empty stack means the outermost container has just closed. Example [1,[2]]: 1
                // is added, the inner list is attached and the outer one pushed, 2 is added, the
                // inner list closes and the outer one is popped, the outer list closes, and
                // [1,[2]] is returned.
                if (arrayDeque.isEmpty()) {
                    break;
                }
                serializableBeginContainer = (Serializable) arrayDeque.removeLast();
            }
        }
        return serializableBeginContainer;
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null value is written as JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Class<?> cls = obj.getClass();
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(cls);
        // When the runtime class resolves to an ObjectJsonAdapter, delegating would call this
        // method again with the same value, so an empty object is written instead.
        if (!(adapter instanceof ObjectJsonAdapter)) {
            adapter.write(jsonWriter, obj);
        } else {
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }
    }

    public final Serializable readScalar(JsonReader jsonReader, JsonToken jsonToken) throws IOException {
        switch (jsonToken) {
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // The configured strategy decides which Number type a JSON number becomes.
                return this.numberStrategy.readNumber(jsonReader);
            case BOOLEAN:
                return Boolean.valueOf(jsonReader.nextBoolean());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Name and end tokens, and the end of the document, are reported as unexpected
                // here.
                ErrorReporter3.reportUnexpected(jsonToken, "Unexpected token: ");
                return null;
        }
    }
}
