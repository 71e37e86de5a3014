/*
 * Holds a three-argument Kotlin function as a FunctionHolder, adding no behaviour itself.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FunctionWrapper extends ReflectionHelper implements FunctionHolder {
    public final Function3 handler;

    public FunctionWrapper(Function3 function3) {
        this.handler = function3;
    }
}
