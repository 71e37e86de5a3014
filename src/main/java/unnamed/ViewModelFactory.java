/*
 * Returns a new SimpleViewModel for every request, ignoring the requested class and the defaults.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelFactoryProvider {
    @Override
    public final ViewModelBase create(KClass kClass, ViewModelDefaults viewModelDefaults) {
        // Throws NullPointerException when kClass is null.
        kClass.getClass();
        return new SimpleViewModel();
    }
}
