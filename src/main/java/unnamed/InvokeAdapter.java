/*
 * Adapts a two-argument function to ComposeLambda by passing the scope and value to block and
 * returning its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeAdapter implements ComposeLambda {
    /**
     * Called on every apply; mapper is only stored here.
     */
    public final Function2 block;
    public final Function1 mapper;

    public InvokeAdapter(Function2 function2, Function1 function1) {
        this.block = function2;
        this.mapper = function1;
    }

    @Override // unnamed.ComposeLambda
    public final Object apply(InvocationScope scope, Object obj) {
        return this.block.invoke(scope, obj);
    }
}
