package unnamed;

import android.content.Context;
import android.media.MediaCodec;

import com.amplifyframework.ui.liveness.camera.LivenessCoordinator;
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetectorKt;

import kotlin.jvm.functions.Function1;

public final class CoordinatorCallback implements Function1 {

    public final byte id;
    public final LivenessCoordinator coordinator;

    public CoordinatorCallback(LivenessCoordinator coordinator, byte b) {
        this.id = b;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return FaceLivenessDetectorKt.d(this.coordinator, (Context) obj);
            case 1:
                return LivenessCoordinator.f(this.coordinator, (MediaCodec.CodecException) obj);
            default:
                return LivenessCoordinator.d(this.coordinator, (Exception) obj);
        }
    }
}
