package co.vellezo.offerwall.model.entity

/**
 * The last row of the offerwall list.
 */
data object AOFooter : AOAds
