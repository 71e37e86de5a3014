// Stands in for Jetpack Compose runtime's snapshot state factories (not served here), under the
// minified name the app's code calls: b makes an int state (mutableIntStateOf), e a value state
// (mutableStateOf). The states only hold their values; nothing recomposes.
package androidx.compose.runtime;

import unnamed.MutableStateHolder2;
import unnamed.MutableStateRef;

public final class e {
    private e() {
    }

    public static MutableStateHolder2 b(int value) {
        MutableStateHolder2 state = new MutableStateHolder2();
        state.setIntValue(value);
        return state;
    }

    public static MutableStateRef e(Object value) {
        MutableStateRef state = new MutableStateRef();
        state.setValue(value);
        return state;
    }
}
