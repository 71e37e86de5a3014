/*
 * Exposes a ComposerState in three roles. As an ItemSource, getItems returns
 * source.snapshotItems() and ignores the Integer. As RenderExtras, isActive reads source.active.
 * As a coroutine context element, it uses Element.DefaultImpls with the shared KEY.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopedContextElement implements ItemSource, RenderExtras, CoroutineContext.Element
{
    /**
     * All instances share this one key, so a context built with plus holds at most one such
     * element, and the later one replaces the earlier.
     */
    public static final ScopedContextKey KEY;
    public final ComposerState source;
    
    static {
        KEY = new ScopedContextKey();
    }
    
    public ScopedContextElement(final ComposerState source) {
        this.source = source;
    }
    
    @Override
    public final List getItems(final Integer n) {
        return this.source.snapshotItems();
    }
    
    @Override
    public final boolean isActive() {
        return this.source.active;
    }
    
    @Override
    public final Object fold(final Object o, final Function2 function2) {
        return function2.invoke(o, this);
    }
    
    @Override
    public final CoroutineContext.Element get(final Key key) {
        return Element.DefaultImpls.get(this, key);
    }
    
    @Override
    public final Key getKey() {
        return ScopedContextElement.KEY;
    }
    
    @Override
    public final CoroutineContext minusKey(final Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }
    
    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return Element.DefaultImpls.plus(this, coroutineContext);
    }
}
