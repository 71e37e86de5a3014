/*
 * One class serves several callback interfaces. The type byte picks the log message in accept and
 * run, and the other instance methods ignore it. Static helpers read Insets edges, set window
 * cutout and bitmap colour-space options, or throw exceptions whose messages are concatenated
 * parts. apply turns a session event into UTF-8 bytes and logs its type.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.util.Log;
import android.view.WindowManager;

import kotlin.text.Charsets;

import org.webrtc.EglThread;

public final class MultiHandler implements FloatMapping, Task2, ResultConsumer, Releasable, EglThread.ReleaseMonitor, Mapper2 {
    public final byte type;

    public MultiHandler(byte type) {
        this.type = type;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Parts are joined in order with no separators, e.g. ("x=", 1, 2, 3) gives "x=123".
     */
    public static void throwAssertionError(String str, Object obj, Object obj2, Object obj3) {
        throw new AssertionError(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgument(int i, int i2, String str) {
        // The second int is appended as a character, e.g. (5, 41, "n=") gives "n=5)".
        throw new IllegalArgumentException(str + i + ((char) i2));
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException((str + obj).toString());
    }

    public static void throwRuntimeException(StringBuilder sb, Object obj) {
        // The caller's builder is changed before the throw.
        sb.append(obj);
        throw new RuntimeException(sb.toString());
    }

    public static void throwSecurityException(String str, Object obj, Throwable th) {
        throw new SecurityException(str + obj, th);
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    @Override
    public final float identity(float f) {
        return f;
    }

    @Override
    public final void accept(Object obj) {
        // Only type 3 logs the impression store failure. Every other type, including 4, logs the
        // rate limiter failure.
        switch (this.type) {
            case 3:
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            default:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Input must be a SessionEvent, or a ClassCastException is thrown. The encoded string is
        // returned as UTF-8 bytes after the type is logged at debug level.
        String encoded = SessionEvents.ENCODER.encode(sessionEvent);
        StringBuilder sb = new StringBuilder();
        sb.append("Session Event Type: ");
        sb.append(sessionEvent.eventType.name());
        Log.d("FirebaseSessions", sb.toString());
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        return bytes;
    }

    @Override
    public final boolean onRelease(EglThread eglThread) {
        return EglThread.b(eglThread);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void run() {
        // Unlike accept, here type 4 picks the impression store message. All other types,
        // including 3, log the rate limiter message.
        switch (this.type) {
            case 4:
                LogUtil.log("Impression store write success");
                return;
            default:
                LogUtil.log("Rate limiter client write success");
                return;
        }
    }

    public MultiHandler(SessionEventSender sessionEventSender) {
        // The sender is not stored. Type 29 takes the default branch in both accept and run.
        this.type = 29;
    }
}
