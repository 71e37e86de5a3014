/*
 * Gives get and set access, through a property reference, to one nullable Int field of the
 * receiver, chosen by kind. Kinds 0 and 4 use IntFieldHolder, 5 to 7 use IntFieldTriple, and 1 to
 * 3 and any other value use IntFieldRecord.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ReceiverPropertyRef protected constructor() : MutablePropertyReference0Impl(null, null, null, null, 0) {
	var kind: Byte = 0

	override fun get(): Any? {
		return when (kind.toInt()) {
			0 -> (receiver as IntFieldHolder).third
			1 -> (receiver as IntFieldRecord).first
			2 -> (receiver as IntFieldRecord).second
			3 -> (receiver as IntFieldRecord).fourth
			4 -> (receiver as IntFieldHolder).second
			5 -> (receiver as IntFieldTriple).second
			6 -> (receiver as IntFieldTriple).third
			7 -> (receiver as IntFieldTriple).fourth
			else -> (receiver as IntFieldRecord).fifth
		}
	}

	/**
	 * The receiver is cast to the type that kind selects and value to Int?, so a mismatch in
	 * either throws ClassCastException.
	 */
	override fun set(value: Any?) {
		when (kind.toInt()) {
			0 -> (receiver as IntFieldHolder).third = value as Int?
			1 -> (receiver as IntFieldRecord).first = value as Int?
			2 -> (receiver as IntFieldRecord).second = value as Int?
			3 -> (receiver as IntFieldRecord).fourth = value as Int?
			4 -> (receiver as IntFieldHolder).second = value as Int?
			5 -> (receiver as IntFieldTriple).second = value as Int?
			6 -> (receiver as IntFieldTriple).third = value as Int?
			7 -> (receiver as IntFieldTriple).fourth = value as Int?
			else -> (receiver as IntFieldRecord).fifth = value as Int?
		}
	}
}
