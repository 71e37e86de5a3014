/*
 * Subclass of VideoFullScreenActivity that declares no members of its own.
 */
package com.tellalin.adpie.sdk.videoads;

public class SP_VideoFullScreenActivity extends VideoFullScreenActivity {
}
