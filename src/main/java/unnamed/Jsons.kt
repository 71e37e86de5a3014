package unnamed

/** Product ids the newer screens buy by name. */
object Jsons {
    /** One boost (the first pack of the boost dialog). */
    @JvmField
    val PRODUCT_ID_BOOST: String = IabProductIds.BOOST_IDS[0]
}
