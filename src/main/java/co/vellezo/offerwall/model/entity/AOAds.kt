package co.vellezo.offerwall.model.entity

/**
 * An item of the offerwall list: an ad or one of the list's other rows.
 */
interface AOAds
