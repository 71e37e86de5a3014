package unnamed;

import kotlin.coroutines.Continuation;

public final class NoopResolver implements ValueResolver
{
    public static final NoopResolver INSTANCE;
    
    @Override
    public final Object resolve(final ResolveInput resolveInput, final Continuation continuation) {
        return DefaultResult.INSTANCE;
    }
    
    static {
        INSTANCE = new NoopResolver();
    }
}
