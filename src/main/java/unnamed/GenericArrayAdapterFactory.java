package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class GenericArrayAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.type;
        Type componentType;
        if (type instanceof GenericArrayType) {
            componentType = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof Class) {
            Class cls = (Class) type;
            if (!cls.isArray()) {
                return null;
            }
            componentType = cls.getComponentType();
        } else {
            return null;
        }
        return new GenericArrayAdapter(gson, gson.getAdapter(new TypeToken(componentType)), CoroutineRunner.getRawType(componentType));
    }
}
