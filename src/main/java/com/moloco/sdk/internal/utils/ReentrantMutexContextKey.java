/*
 * Coroutine context key tied to one mutex object, so keys built separately for the same mutex are
 * equal and hash the same.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;

import unnamed.zc7;

public final class ReentrantMutexContextKey implements CoroutineContext.Key {
    public final zc7 mutex;

    public ReentrantMutexContextKey(final zc7 mutex) {
        this.mutex = mutex;
    }

    @Override
    public final boolean equals(final Object o) {
        // Mutexes are compared by reference, not with equals(), so two distinct mutex objects
        // always give unequal keys.
        return this == o || o instanceof ReentrantMutexContextKey && this.mutex == ((ReentrantMutexContextKey) o).mutex;
    }

    @Override
    public final int hashCode() {
        return this.mutex.hashCode();
    }

    @Override
    public final String toString() {
        return "ReentrantMutexContextKey(mutex=" + this.mutex + ")";
    }
}
