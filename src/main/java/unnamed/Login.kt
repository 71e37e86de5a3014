package unnamed

/**
 * Immutable pair of a user name and a password.
 */
class Login(
	val user: Credential,
	val password: Credential
) {

	companion object {
		const val DEFAULT_TYPE = 0

		init {
			Login(Credential.EMPTY, Credential.EMPTY)
		}
	}

	//////////////////////////////////////////////////
	// Constructors
	//////////////////////////////////////////////////

	init {
		// A password alone is rejected, so toString never yields a leading colon; a user name with
		// no password is allowed.
		if (!password.isEmpty && !user.hasValue) {
			throw IllegalArgumentException("Cannot have a password " +
				"without a user name")
		}
	}

	//////////////////////////////////////////////////
	// Subclassed Methods
	//////////////////////////////////////////////////

	override fun equals(obj: Any?): Boolean {
		if (this === obj) {
			return true
		}
		// Exact class match rather than instanceof, so a subclass instance never equals a Login.
		if (obj == null || obj.javaClass != Login::class.java) {
			return false
		}

		val other = obj as Login
		if (user != other.user) return false
		if (password != other.password) return false
		return true
	}

	override fun hashCode(): Int {
		var result = user.hashCode()
		// Standard 31-multiplier mix; stays consistent with equals because both compare only user
		// and password.
		result = 31 * result + password.hashCode()
		return result
	}

	/**
	 * Returns the user name and password joined by a colon, the user name
	 * alone if there is no password, or an empty string if there is no
	 * user name.
	 *
	 * @return username:password
	 */
	override fun toString(): String {
		// No user name means the password is ignored as well, since the constructor forbids a
		// password alone.
		if (user.isEmpty) {
			return ""
		}
		val sb = StringBuilder(255)
		sb.append(user.value)
		if (password.isEmpty) {
			return sb.toString()
		}
		sb.append(":")
		sb.append(password.value)
		return sb.toString()
	}

}
