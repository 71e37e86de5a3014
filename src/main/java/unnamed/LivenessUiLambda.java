/*
 * One Function2 class stands in for thirteen composable calls: classMarker picks which function
 * runs, and each call gets capturedValue plus the Composer and the int change flags that are
 * passed to invoke. Because marker and value are fixed at construction, one instance always
 * recomposes the same target.
 */
package unnamed;

import com.amplifyframework.ui.liveness.ui.AlwaysOnMaxBrightnessScreenKt;
import com.amplifyframework.ui.liveness.ui.CancelChallengeButtonKt;
import com.amplifyframework.ui.liveness.ui.FaceGuideKt;
import com.amplifyframework.ui.liveness.ui.InstructionMessageKt;
import com.amplifyframework.ui.liveness.ui.PhotosensitivityViewKt;
import com.amplifyframework.ui.liveness.ui.RecordingIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class LivenessUiLambda implements Function2 {
    public final byte classMarker;
    public final int capturedValue;

    public LivenessUiLambda(byte classMarker, int capturedValue) {
        this.classMarker = classMarker;
        this.capturedValue = capturedValue;
    }

    @Override
    public Object invoke(Object first, Object second) {
        byte marker = this.classMarker;
        Composer composer = (Composer) first;
        // The second argument is unboxed from Integer, so a null value throws
        // NullPointerException.
        int changed = (Integer) second;
        switch (marker) {
            // Markers 0 to 11 each map to one function; the class they belong to decides which
            // screen part is drawn.
            case 0:
                return AlwaysOnMaxBrightnessScreenKt.b(this.capturedValue, composer, changed);
            case 1:
                return CancelChallengeButtonKt.a(this.capturedValue, composer, changed);
            case 2:
                return CancelChallengeButtonKt.b(this.capturedValue, composer, changed);
            case 3:
                return FaceGuideKt.d(this.capturedValue, composer, changed);
            case 4:
                return InstructionMessageKt.b(this.capturedValue, composer, changed);
            case 5:
                return InstructionMessageKt.f(this.capturedValue, composer, changed);
            case 6:
                return InstructionMessageKt.d(this.capturedValue, composer, changed);
            case 7:
                return InstructionMessageKt.h(this.capturedValue, composer, changed);
            case 8:
                return InstructionMessageKt.e(this.capturedValue, composer, changed);
            case 9:
                return PhotosensitivityViewKt.a(this.capturedValue, composer, changed);
            case 10:
                return RecordingIndicatorKt.c(this.capturedValue, composer, changed);
            case 11:
                return RecordingIndicatorKt.e(this.capturedValue, composer, changed);
            // Marker 12, and any value not matched above, ends up here.
            default:
                return RecordingIndicatorKt.a(this.capturedValue, composer, changed);
        }
    }
}
