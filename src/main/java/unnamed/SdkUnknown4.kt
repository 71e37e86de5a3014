package unnamed

/**
 * An unknown state in the service.
 *
 * @param value The string that represents the unrecognized value.
 */
class SdkUnknown4(
	@JvmField val value: String

) : FaceFeature() {
	override val name: String
		get() = value

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SdkUnknown4) {
			return false
		}
		return value == other.value
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}

	override fun toString(): String {
		return "SdkUnknown($value)"
	}
}
