/*
 * SdkStatus variant holding a free-text detail, printed as SdkUnknown(detail).
 */
package unnamed

data class SdkUnknown3(
    val detail: String
) : SdkStatus() {

    override fun toString(): String = "SdkUnknown($detail)"
}
