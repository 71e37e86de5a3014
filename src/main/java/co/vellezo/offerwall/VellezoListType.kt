/*
 * Pairs each list type with a fixed string held in value.
 */
package co.vellezo.offerwall

/**
 * 리스트 타입
 */
enum class VellezoListType(val value: String) {
    FEED("Feed"),
    LIST("List"),
}
