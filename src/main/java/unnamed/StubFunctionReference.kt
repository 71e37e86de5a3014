/*
 * A one-argument function placeholder whose invoke always throws NullPointerException, whatever it
 * is given.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class StubFunctionReference protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        throw NullPointerException()
    }
}
