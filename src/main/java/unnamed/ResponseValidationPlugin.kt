/*
 * Holds two shared constants: an attribute key named "ValidateMark" typed as Unit, and a logger
 * named after the ktor default response validation.
 */
package unnamed

import kotlin.reflect.typeOf

abstract class ResponseValidationPlugin {
    companion object {
        @JvmField
        val validateMarkKey = AttributeKey<Unit>(
            "ValidateMark",
            TypeInfo(
                Unit::class,
                try {
                    // If typeOf fails at runtime, the exception is caught and the TypeInfo gets a
                    // null type instead.
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
            )
        )

        @JvmField
        val defaultValidationKey = LoggerProvider.logger("io.ktor.client.plugins.DefaultResponseValidation")
    }
}
