/*
 * Kotlin one-argument function that calls two functions in turn on the same argument and returns
 * Unit. The mode decides whether the first function may be null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedConsumer implements Function1 {
    public final byte mode;
    public final Function1 first;
    public final Function1 second;

    public ChainedConsumer(Function1 first, Function1 second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Function1 second = this.second;
        Function1 first = this.first;
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0 -> {
                // Here getClass() only forces a NullPointerException when obj is null; in mode 0
                // first is optional, but second must be set.
                obj.getClass();
                if (first != null) {
                    first.invoke(obj);
                }

                second.invoke(obj);
                return unit;
            }
            // Any non-zero mode calls both functions without null checks, so both must be set.
            default -> {
                first.invoke(obj);
                second.invoke(obj);
                return unit;
            }
        }
    }

}
