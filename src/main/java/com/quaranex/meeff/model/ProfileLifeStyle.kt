/*
 * One lifestyle choice: a key inside a category. Its identity is the key alone.
 */
package com.quaranex.meeff.model


class ProfileLifeStyle(var category: String, // 카테고리
                       var key: String = "" // 항목 키
) {
    override fun equals(other: Any?): Boolean {
        // An empty key never equals anything, not even the same instance, so blank entries stay
        // distinct in sets.
        return if (other is ProfileLifeStyle && key.length > 0 && other.key.length > 0) {
            key == other.key
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return if (key.length > 0) {
            key.hashCode()
        } else super.hashCode()
    }

    /**
     * For example, category c.friend with key k gives c.friend|k.
     */
    val categoryAndKey: String
        get() = category + "|" + key
}
