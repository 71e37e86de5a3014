/*
 * A no-argument callback that calls refresh on its host and returns Unit. The kind 0 branch and
 * the default branch do the same thing, so kind does not change behavior.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
    public final byte kind;
    public final RefreshHost owner;

    public RefreshCallback(RefreshHost owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        RefreshHost host = this.owner;
        switch (kind) {
            case 0:
                host.refresh();
                return Unit.a;
            default:
                host.refresh();
                return Unit.a;
        }
    }
}
