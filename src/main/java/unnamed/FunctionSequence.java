package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.GeneratorSequence$iterator$1;
import kotlin.sequences.Sequence;

public final class FunctionSequence implements Sequence {
    public final Function0 initialValueFunction;
    public final Function1 nextValueFunction;

    @Override
    public final Iterator iterator() {
        return new GeneratorSequence$iterator$1(this);
    }

    public FunctionSequence(Function0 function0, Function1 function1) {
        this.initialValueFunction = function0;
        this.nextValueFunction = function1;
    }
}
