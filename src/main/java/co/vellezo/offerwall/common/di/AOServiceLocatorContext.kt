/*
 * Process-wide holder for the locator and a weak reference to the application context. A context
 * is stored only while none is held, so the first one sticks; clear drops both, letting a new
 * context and modules be set.
 */
package co.vellezo.offerwall.common.di

import android.content.Context
import java.lang.ref.WeakReference

internal object AOServiceLocatorContext {
    private var applicationContext: WeakReference<Context> = WeakReference(null)
    internal val context: Context? get() = applicationContext.get()

    val serviceLocator: AOServiceLocator = AOServiceLocator()

    fun applicationContext(context: Context) {
        if (applicationContext.get() == null) {
            applicationContext = WeakReference(context.applicationContext)
        }
    }

    fun modules(modules: List<AOModule>) {
        this.serviceLocator.registerModules(modules)
    }

    fun clear() {
        applicationContext.clear()
        ;serviceLocator.clear()
    }

}
