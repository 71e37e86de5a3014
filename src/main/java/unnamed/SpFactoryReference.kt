/*
 * A zero-argument function reference that builds a new Sha256Digester each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class SpFactoryReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = Sha256Digester()

    companion object {
        @JvmField
        val INSTANCE = SpFactoryReference(0, Sha256Digester::class.java, "<init>", "<init>()V", 0)
    }
}
