/*
 * Exposes a user's id, email, phone, alias map and attribute map by forwarding every property
 * access and mutation to the one a_2 instance given to the constructor, and holds no other state.
 * Because the constructor is internal, only code in the same module can create one.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.q.b.a_2

class AirbridgeUser internal constructor(private val preferences: a_2) {
    var id: String
        get() = preferences.k()
        set(value) {
            preferences.b(value)
        }

    var email: String
        get() = preferences.j()
        set(value) {
            preferences.f(value)
        }

    var phone: String
        get() = preferences.t()
        set(value) {
            preferences.k(value)
        }

    /**
     * Typed as a read-only Map, so callers change aliases through setAlias, removeAlias and
     * clearAlias.
     */
    val alias: Map<String, String>
        get() = preferences.b()

    val attributes: Map<String, Any>
        get() = preferences.g()

    fun setAlias(key: String, value: String) {
        preferences.a(key, value)
    }

    fun clearAlias() {
        preferences.i()
    }

    fun removeAlias(key: String) {
        preferences.c(key)
    }

    /**
     * Each typed overload forwards to the a overload that matches its value type. Kotlin picks
     * among them by the static type of value at the call site.
     */
    fun setAttribute(key: String, value: Int) {
        preferences.a(key, value)
    }

    fun setAttribute(key: String, value: Long) {
        preferences.a(key, value)
    }

    fun setAttribute(key: String, value: Float) {
        preferences.a(key, value)
    }

    fun setAttribute(key: String, value: Boolean) {
        preferences.a(key, value)
    }

    fun setAttribute(key: String, value: String) {
        // Widened to Any so the attribute overload is chosen, not the alias one
        preferences.a(key, value as Any)
    }

    fun clearAttributes() {
        preferences.c()
    }

    fun removeAttribute(key: String) {
        preferences.h(key)
    }
}
