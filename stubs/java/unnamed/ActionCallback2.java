// Stands in for Compose runtime's composable lambda (ComposableLambdaImpl; Compose is not served
// here): it keeps the composable content; with no composer to run it, ComposeView's stand-in shows
// nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCallback2 implements Function0<Unit> {
    public final int key;
    public final Function2 content;
    public final boolean tracked;

    public ActionCallback2(int key, Function2 content, boolean tracked) {
        this.key = key;
        this.content = content;
        this.tracked = tracked;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
