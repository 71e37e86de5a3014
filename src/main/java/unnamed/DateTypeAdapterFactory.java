package unnamed;

import com.google.gson.Gson;

import java.util.Date;

public class DateTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        TypeAdapter adapter;
        if (typeToken.rawType == Date.class) {
            adapter = new DateFormatAdapter(AbstractDateAdapter.DATE_TYPE_ADAPTER, 2, 2);
        } else {
            adapter = null;
        }
        return adapter;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
