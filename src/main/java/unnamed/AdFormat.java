/*
 * Three ad formats, with ordinals Rewarded 0, Interstitial 1 and AppOpen 2.
 */
package unnamed;

public enum AdFormat {
    Rewarded,
    Interstitial,
    AppOpen
}
