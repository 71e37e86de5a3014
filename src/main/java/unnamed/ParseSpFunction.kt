/*
 * Wraps TimeParsers.sp as a two-argument function: invoke casts its arguments to String and
 * Number, then calls sp with the Int first and the String second.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ParseSpFunction(i: Int, cls: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, cls, s, s1, i1),
	(Any?, Any?) -> Any? {
	override fun invoke(str: Any?, i: Any?): Any? {
		val s = str as String
		val intValue = (i as Number).toInt()
		return TimeParsers.sp(intValue, s)
	}

	companion object {
		@JvmField
		val INSTANCE = ParseSpFunction(2, TimeParsers::class.java, "sp", "sp(Ljava/lang/String;I)Laws/smithy/kotlin/runtime/time/ParseResult;", 1)
	}
}
