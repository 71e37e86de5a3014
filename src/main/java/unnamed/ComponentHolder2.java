/*
 * Interface exposing four getters for shared helpers, plus a constant choosing FieldCodecJ.MODE_5
 * as the default mode.
 */
package unnamed;

public interface ComponentHolder2 {
    FieldCodecJ DEFAULT_MODE = FieldCodecJ.MODE_5;
    BarcodeCryptoHelper getCryptoHelper ();
    WebViewBridge getWebViewBridge ();
    TrackerHolder getTracker ();
    TaggedDispatcher2 getDispatcher ();
}
