package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TransformingDataSource implements DataSource {
    public final DataSource source;

    public TransformingDataSource(DataSource source) {
        this.source = source;
    }

    @Override
    public final Object updateData(Function2 function2, Continuation continuation) {
        WrappedFunction wrappedFunction = new WrappedFunction(function2, null, (byte) 0);
        return this.source.updateData(wrappedFunction, continuation);
    }

    @Override
    public final EventFlow getData() {
        return this.source.getData();
    }
}
