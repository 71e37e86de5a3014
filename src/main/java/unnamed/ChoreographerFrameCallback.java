package unnamed;

import android.view.Choreographer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final FrameCallbackDispatcher callbackTarget;

    public ChoreographerFrameCallback(FrameCallbackDispatcher dispatcher) {
        this.callbackTarget = dispatcher;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        try {
            MainHandler.runFrame(this.callbackTarget);
        } catch (Throwable e) {
            String encryptedTag = StringFog.decrypt("", "");
            String encryptedMessage = StringFog.decrypt("", "");
            DebugLog.logError(encryptedTag, encryptedTag, encryptedMessage, e, null, false);
        }
    }
}
