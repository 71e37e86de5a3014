/*
 * Defers one LegacyShowUseCase static call as a Function0, chosen by kind: 0 calls c, 1 calls d, 2
 * calls a, and any other value calls b. Every branch passes the same captured listeners and
 * placement, and returns the call's result.
 */
package unnamed;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import kotlin.jvm.functions.Function0;

public final class LegacyShowInvoker implements Function0 {
    public final byte kind;
    public final Listeners listeners;
    public final String placement;

    public LegacyShowInvoker(Listeners listeners, String str, byte b) {
        this.kind = b;
        this.listeners = listeners;
        this.placement = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LegacyShowUseCase.c(this.listeners, this.placement);
            case 1:
                return LegacyShowUseCase.d(this.listeners, this.placement);
            case 2:
                return LegacyShowUseCase.a(this.listeners, this.placement);
            default:
                return LegacyShowUseCase.b(this.listeners, this.placement);
        }
    }
}
