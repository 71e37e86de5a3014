/*
 * Works as a no-argument function reference to the ClientSession constructor, returning a new
 * ClientSession each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ClientSessionFactory : FunctionReferenceImpl(
    0,
    ClientSession::class.java,
    "<init>", "<init>()V", 0
), Function0<Any> {
    override fun invoke(): Any = ClientSession()
}
