/*
 * Suspends for the repository's popup data and returns just its popups.
 */
package unnamed

internal class PopupFetcher(val repository: BannerRepository2) {
    suspend fun fetchPopups() = repository.getPopupsData().popups
}
