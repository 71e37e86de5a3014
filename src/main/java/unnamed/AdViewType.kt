/*
 * FEED is 0 and FOOTER is 3, so adding or reordering constants changes the view type numbers.
 */
package unnamed

/** The ad list's row kinds; their ordinals are the RecyclerView view types. */
enum class AdViewType {
    FEED,
    LIST,
    BRAND,
    FOOTER,
}
