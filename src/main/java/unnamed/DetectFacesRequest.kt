/*
 * Immutable request that holds the face attributes and the image taken from a
 * DetectFacesRequestBuilder, with value equality over both fields.
 */
package unnamed

class DetectFacesRequest(builder: DetectFacesRequestBuilder) {
    /**
     * Both fields are cast from the builder's values: null passes, but a value of another type
     * throws ClassCastException during construction.
     */
    @JvmField
    val attributes: ArrayList<*>? = builder.attributes as ArrayList<*>?

    @JvmField
    val image: FaceImage? = builder.image as FaceImage?

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null && DetectFacesRequest::class.java == other.javaClass) {
                other as DetectFacesRequest
                if (attributes == other.attributes && image == other.image) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Nulls hash as 0: null attributes with an image hash of 5 give 5, and an attributes hash of 2
     * with a null image gives 62.
     */
    override fun hashCode(): Int {
        val i = (attributes?.hashCode() ?: 0) * 31
        return i + (image?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder("DetectFacesRequest(")
        return builder.append(
            StringHelpers.appendFieldPair(StringBuilder("attributes="), attributes, ',', builder, "image=")
                .append(image)
                .toString()
        ).append(")").toString()
    }
}
