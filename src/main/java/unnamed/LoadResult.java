/*
 * Immutable holder that groups a signal service proxy, a second data item and native ad content.
 */
package unnamed;

public final class LoadResult {
    public final SignalServiceProxy first;
    public final SecondData second;
    public final NativeAdContent third;

    public LoadResult(SignalServiceProxy signalServiceProxy, SecondData secondData, NativeAdContent nativeAdContent) {
        first = signalServiceProxy;
        second = secondData;
        third = nativeAdContent;
    }
}
