/*
 * emit sets the value during the call on the main thread and uses postValue on any other thread,
 * including one without a looper; send forwards to emit.
 */
package unnamed

import android.os.Looper

/**
 * An observable result that its producers hand values to by emit (from a request's callback) or
 * send (from a coroutine): set at once on the main thread, posted to it from any other.
 */
class EventResult<T> : MutableResult<T>() {
    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun send(value: T) = emit(value)
}
