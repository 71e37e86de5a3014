/*
 * Provides a thread-safe lazy value. The first read runs the initializer under a lock, and later
 * reads return the stored result without locking.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {

    private var initializer: (() -> T)?= null
    @Volatile
    private var _value: Any?= UNINITIALIZED_VALUE

    private val lock: Any = if (lock != null) lock else this;
    
    override val value: T
        get () {
            val _v1 = _value;
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }
            return synchronized(lock) {
                // This second check under the lock stops two threads that both saw the sentinel
                // from running the initializer twice.
                val _v2 = _value;
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!();
                    _value = typedValue;
                    // Dropping the initializer lets whatever it captured be released. If the
                    // initializer throws, nothing is stored and the next read tries again.
                    initializer = null;
                    typedValue
                }
            }
        }
    
    override fun isInitialized(): Boolean {
        return _value !== UNINITIALIZED_VALUE
    }
    
    override fun toString(): String {
        return if (isInitialized())
            value.toString()
        else
            "Lazy value not initialized yet."
    }
    
    private fun writeReplace(): Any {
        // Serialization forces initialization and writes a plain initialized lazy in place of this
        // object.
        return lazyOf(value)
    }

    private object UNINITIALIZED_VALUE

    init {
        this.initializer = initializer
        this._value = UNINITIALIZED_VALUE
    }
}
