package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CombinedContext$Serialized$Companion;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class SerializedCoroutineContext implements Serializable {
    @NotNull
    public static final CombinedContext$Serialized$Companion companion = new CombinedContext$Serialized$Companion(null);
    private static final long serialVersionUID = 0L;
    public final CoroutineContext[] contexts;

    public SerializedCoroutineContext(CoroutineContext[] contexts) {
        super();
        this.contexts = contexts;
    }

    private final Object readResolve() {
        int i;
        CoroutineContext coroutineContext = EmptyCoroutineContext.a;
        CoroutineContext[] elements = this.contexts;
        int length = elements.length;
        i = 0;
        while (i < length) {
            coroutineContext = coroutineContext.plus(elements[i]);
            ++i;
        }
        return coroutineContext;
    }
}
