/*
 * Produces one of two results when invoked, chosen by kind: 0 reports a duplicate-definition error
 * through ErrorReporter at the target's location, and any other kind returns a connection
 * description string.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

class DeferredMessage(
    val kind: Byte,
    val detail: Serializable?,
    val target: Any?,
    val subject: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 needs detail to be a Ref.ObjectRef holding a DeclarationScope, subject to
                // be a NamedDeclaration and target to be an ErrorContext, or a cast throws.
                val scopeRef = detail as Ref.ObjectRef<*>
                val message = "'${(subject as NamedDeclaration).name}' defined multiple times in " +
                        "${DeclarationScopes.describeKind(scopeRef.element as DeclarationScope)} " +
                        "'${(scopeRef.element as DeclarationScope).name}'"
                return ErrorReporter.report((target as ErrorContext).location, message)
            }
            else -> return "connection established: addr=$target; proxy=$subject; protocol=$detail"
        }
    }
}
