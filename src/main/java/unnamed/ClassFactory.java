package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ClassFactory implements ViewModelFactoryProvider {
    public static ClassFactory instance;

    @Override
    public final Node create(KClass modelClass, ViewModelDefaults extras) {
        return create(JvmClassMappingKt.a(modelClass), extras);
    }

    @Override
    public Node create(Class modelClass, ViewModelDefaults extras) {
        return create(modelClass);
    }

    @Override
    public Node create(Class aClass) {
        return IabProductIds.newInstance(aClass);
    }
}
