/*
 * Holds the device list and pagination token taken from a builder, both nullable. Equality, hash
 * and string form all use just these two fields; a null field hashes as 0, so two fully null
 * responses are equal and hash to 0.
 */
package unnamed

class ListDevicesResponse(builder: ListDevicesResponseBuilder) {
    val devices: ArrayList<*>? = builder.devices
    val paginationToken: String? = builder.paginationToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ListDevicesResponse
        return devices == other.devices && paginationToken == other.paginationToken
    }

    override fun hashCode(): Int =
        (devices?.hashCode() ?: 0) * 31 + (paginationToken?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder("ListDevicesResponse(")
        builder.append("devices=$devices,")
        builder.append("paginationToken=$paginationToken")
        builder.append(")")
        return builder.toString()
    }
}
