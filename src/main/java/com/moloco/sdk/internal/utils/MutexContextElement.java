/*
 * Coroutine context element whose key is a ReentrantMutexContextKey, so a mutex can be placed in a
 * coroutine context and found there again by key.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class MutexContextElement implements CoroutineContext.Element {
    public final ReentrantMutexContextKey key;

    public MutexContextElement(final ReentrantMutexContextKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(final Object o, final Function2 function2) {
        // The fold visits just this single element, passing the accumulator and the element to the
        // operation once.
        return function2.invoke(o, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        // The default get returns this element only when the requested key equals its own, which
        // for ReentrantMutexContextKey means the same mutex instance; minusKey and plus rely on
        // the same key match.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
