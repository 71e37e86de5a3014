/*
 * Two constants that carry no data; Confirm has ordinal 0 and Cancel ordinal 1.
 */
package unnamed

/** How a page's pending JavaScript dialog is settled: confirmed or cancelled. */
enum class JsResultAction {
    Confirm,
    Cancel,
}
