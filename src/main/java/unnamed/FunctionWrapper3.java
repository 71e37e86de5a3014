/*
 * Adapts a Kotlin two-argument function by passing it to FunctionAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper3 extends FunctionAdapter {

    public FunctionWrapper3(Function2 function) {
        super(function);
    }
}
