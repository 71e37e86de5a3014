/*
 * Contract for a source that reports its settings and creates a track for a given audio format.
 */
package unnamed;

public interface MediaSource2 {
    boolean isEnabled();

    int getSampleCount();

    String getLabel();

    float getVolume();

    ExpirationTime createTrack(AudioFormatInfo audioFormat);

    WebAuthnCredential getConfig();

    long getTimestamp();
}
