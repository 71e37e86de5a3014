package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
 * The JSON body of a request: named values in the order they were put. Gson writes it as a plain
 * JSON object of those values (and reads one back).
 */
@JsonAdapter(JsonParams.GsonFactory.class)
public class JsonParams {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void putParam(String key, String value) {
        values.put(key, value);
    }

    public void putInt(int value, String key) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public static final class GsonFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            return (TypeAdapter<T>) new TypeAdapter<JsonParams>() {
                @Override
                public void write(JsonWriter out, JsonParams params) throws IOException {
                    JsonObject object = new JsonObject();
                    for (Map.Entry<String, Object> entry : params.values.entrySet()) {
                        object.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
                    }
                    gson.toJson(object, out);
                }

                @Override
                public JsonParams read(JsonReader in) throws IOException {
                    JsonParams params = new JsonParams();
                    JsonObject object = gson.fromJson(in, JsonObject.class);
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        params.values.put(entry.getKey(), gson.fromJson(entry.getValue(), Object.class));
                    }
                    return params;
                }
            }.nullSafe();
        }
    }
}
