/*
 * Stores each value as a Gson tree under its key, in insertion order. The typed put methods all
 * funnel into put, which converts through one shared Gson, while add keeps a tree as given. The
 * class annotation routes any Gson through GsonFactory, so writing emits the map as one JSON
 * object with keys in that order, and reading parses one object into a new instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object of named values in the order they were put, e.g. a request body. Gson writes it as
 * that plain object and reads one back into it.
 */
@JsonAdapter(JsonParams.GsonFactory.class)
public class JsonParams {
    /**
     * Gson instances are thread-safe, so one converter serves every instance and toString.
     */
    private static final Gson GSON = new Gson();

    /**
     * Public and mutable, so from and the adapter fill it directly; putting an existing key
     * replaces its value but keeps its first position.
     */
    public final LinkedHashMap<String, JsonElement> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        // A null value becomes JsonNull, so the key is still written, as null.
        values.put(key, GSON.toJsonTree(value));
    }

    public void putParam(String key, String value) {
        put(key, value);
    }

    /**
     * Takes the value before the key, unlike the other put methods.
     */
    public void putInt(int value, String key) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void addProperty(String key, Object value) {
        put(key, value);
    }

    public void add(String key, JsonElement value) {
        values.put(key, value);
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public JsonElement getJsonNode(String key) {
        return values.get(key);
    }

    /** The members of a JSON object; empty for anything else. */
    public static JsonParams from(JsonElement element) {
        JsonParams params = new JsonParams();
        if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                params.values.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    public static final class GsonFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            // nullSafe handles a null instance and a JSON null itself, so write and read below
            // never receive null.
            return (TypeAdapter<T>) new TypeAdapter<JsonParams>() {
                @Override
                public void write(JsonWriter out, JsonParams params) throws IOException {
                    JsonObject object = new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : params.values.entrySet()) {
                        object.add(entry.getKey(), entry.getValue());
                    }
                    gson.toJson(object, out);
                }

                @Override
                public JsonParams read(JsonReader in) throws IOException {
                    JsonParams params = new JsonParams();
                    // A payload that is not an object, such as an array, makes getAsJsonObject
                    // throw here, whereas from returns an empty instance.
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                        params.values.put(entry.getKey(), entry.getValue());
                    }
                    return params;
                }
            }.nullSafe();
        }
    }
}
