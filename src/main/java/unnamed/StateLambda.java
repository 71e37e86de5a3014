/*
 * A Function0 whose invoke picks one of six actions by the kind byte, each reading the shared
 * MutableStateRef.
 */
package unnamed;

import com.amplifyframework.ui.liveness.ui.FaceLivenessDetectorKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function0 {
    public final byte kind;
    public final MutableStateRef state;

    public StateLambda(MutableStateRef state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateRef state = this.state;
        switch(this.kind) {
            case 0: {
                // Kind 0 is the only branch that tolerates a null state and returns null for it.
                return state == null ? null : ((List)state.getValue());
            }
            case 1: {
                return FaceLivenessDetectorKt.e(state);
            }
            case 2: {
                return FaceLivenessDetectorKt.s(state);
            }
            case 3: {
                // The state holds a Function0; it is invoked, and its result is cast and returned.
                return ((ProducedValue)((Function0)state.getValue()).invoke());
            }
            case 4: {
                return new FunctionWrapper(((Function1)state.getValue()));
            }
            // Any kind other than 0 to 4 returns the state value cast to StoredValue.
            default: {
                return (StoredValue)state.getValue();
            }
        }
    }
}
