/*
 * One-argument function whose type byte picks which offerwall setup step runs, each step first
 * casting its argument to the type it needs. Type 0 wraps the stored context in an
 * OfferwallCallback. Type 1 puts a config and a resolved context on the shared OfferwallSdk object
 * and returns that object. Any type outside 0 to 3 gives a service locator the application context
 * and the core modules.
 */
package unnamed

import android.content.Context
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.VellezoCore
import kotlin.jvm.internal.Lambda

class OfferwallInitLambda(
    private val context: Context,
    private val type: Byte
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(parameter: Any?): Any? {
        when (type) {
            0.toByte() -> {
                // The cast result is unused; it only checks the argument, so a non-Context input
                // throws ClassCastException.
                parameter as Context
                return OfferwallCallback(context, 0.toByte())
            }
            1.toByte() -> {
                val config = parameter as OfferwallConfig
                // These are writes to a shared object, so a later type-1 call replaces the config
                // and context set by an earlier one.
                OfferwallSdk.config = config
                OfferwallSdk.context = context.resolveContext()
                return OfferwallSdk
            }
            2.toByte() -> {
                parameter as Context
                throw RuntimeException("Stub!")
            }
            3.toByte() -> {
                parameter as Context
                throw RuntimeException("Stub!")
            }
            else -> {
                val locator = parameter as AOServiceLocatorContext
                // The locator is given the application context, not the context this lambda was
                // built with.
                val applicationContext = context.applicationContext
                locator.applicationContext(applicationContext)
                locator.modules(VellezoCore.getCoreModules())
                return Unit
            }
        }
    }
}
