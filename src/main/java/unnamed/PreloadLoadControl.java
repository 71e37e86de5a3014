/*
 * Declares the callbacks a load control receives over a player's lifecycle, and the checks that
 * decide playback start and loading.
 */
package unnamed;

public interface PreloadLoadControl {
	void onTracksSelected(LoadControlParams loadControlParams, TrackSelection[] trackSelectionArray);

	void onReleased(PlayerReleaseInfo loadControlParams);

	Allocator getAllocator(PlayerReleaseInfo loadControlParams);

	void onPrepared(PlayerReleaseInfo loadControlParams);

	void onStopped(PlayerReleaseInfo loadControlParams);

	boolean shouldStartPlayback(LoadControlParams loadControlParams);

	boolean shouldContinueLoading(LoadControlParams loadControlParams);

	long getBufferedDurationUs();

	/**
	 * By default this logs a warning and returns false, so playlist preloading needs an override.
	 */
	default boolean shouldContinuePreloading() {
		AnalyticsMetadataSerde.warn("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
		return false;
	}
}
