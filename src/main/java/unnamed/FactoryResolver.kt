/*
 * Picks a component factory along one of three paths chosen by two flags: useCustomResolver wins,
 * then useFunctionResolver, otherwise the default path. Each path looks up a function under its
 * own metadata key, calls it if it has the right arity, and returns its non-null result. A missing
 * key, wrong arity or null result falls back to that path's constructor-supplied factory.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class FactoryResolver(
    val useCustomResolver: Boolean,
    val metadataHolder: MetadataOwner,
    val index: Int,
    val defaultFactory: IndexedComponentFactory,
    val useFunctionResolver: Boolean,
    val fallbackFactory: ComponentFactory,
    val lastResortFactory: ComponentFactory
) : Function1<DependencyProvider, CreatedComponent> {
    /**
     * Example: useCustomResolver false, useFunctionResolver true, and scopedFactoryKey mapped to a
     * one-argument function returning null give fallbackFactory(receiver).
     */
    override operator fun invoke(receiver: DependencyProvider): CreatedComponent {
        if (useCustomResolver) {
            var function: Function2<Any?, Any?, Any?>? = null
            val resolved: Any? = metadataHolder.getMetadata().get(MetadataKeys.indexedFactoryKey.toString())
            // Only arity is checked; a result of another type makes the CreatedComponent cast
            // throw ClassCastException.
            if (resolved is Function2<*, *, *>) {
                function = resolved as Function2<Any?, Any?, Any?>
            }
            if (function != null) {
                val invoked: CreatedComponent? =
                    function.invoke(receiver, index) as CreatedComponent?
                if (invoked != null) {
                    return invoked
                }
            }
            return defaultFactory.invoke(receiver, index) as CreatedComponent
        } else {
            if (useFunctionResolver) {
                var function0: Function1<Any?, Any?>? = null

                val resolved: Any? = metadataHolder.getMetadata().get(SharedMarkers.scopedFactoryKey.toString())
                if (resolved is Function1<*, *>) {
                    function0 = resolved as Function1<Any?, Any?>
                }
                if (function0 != null) {
                    val invoked: CreatedComponent? = function0.invoke(receiver) as CreatedComponent?
                    if (invoked != null) {
                        return invoked
                    }
                }
                return fallbackFactory.invoke(receiver) as CreatedComponent
            } else {
                var function01: Function1<Any?, Any?>? = null

                val resolved: Any? = metadataHolder.getMetadata().get(FactoryKeys.defaultFactoryKey.toString())
                if (resolved is Function1<*, *>) {
                    function01 = resolved as Function1<Any?, Any?>
                }
                if (function01 != null) {
                    val invoked: CreatedComponent? = function01.invoke(receiver) as CreatedComponent?
                    if (invoked != null) {
                        return invoked
                    }
                }
                return lastResortFactory.invoke(receiver) as CreatedComponent
            }
        }
    }
}
