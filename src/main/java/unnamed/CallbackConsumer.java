package unnamed;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.aws.adapter.TextractResultTransformers;
import com.amplifyframework.ui.liveness.model.FaceLivenessDetectionException;
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetectorKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CallbackConsumer implements Consumer {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallbackConsumer(Object obj, Object obj2, Object obj3, Object obj4, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void accept(Object obj) {
        byte i2 = this.kind;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i2) {
            case 0:
                FaceLivenessDetectorKt.o((z32) obj5, (Function0) obj4, (MutableStateRef) obj3,
                        (StateValue) obj2, (FaceLivenessDetectionException) obj);
                return;
            default:
                TextractResultTransformers.b((HashSet) obj5, (HashSet) obj4, (ArrayList) obj3, (Map) obj2,
                        (TextractResult) obj);
                return;
        }
    }
}
