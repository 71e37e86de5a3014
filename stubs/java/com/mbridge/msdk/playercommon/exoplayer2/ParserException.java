// Stand-in for the Mintegral (MBridge) SDK's copy of ExoPlayer's ParserException (the MBridge SDK
// is not served here).
package com.mbridge.msdk.playercommon.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
