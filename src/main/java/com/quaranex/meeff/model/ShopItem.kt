/*
 * Gson-mapped shop item holding a count and an item id.
 */
package com.quaranex.meeff.model

import com.google.gson.annotations.SerializedName as AlternateName

class ShopItem {
    @AlternateName("count")
    var count: Int = 0

    @AlternateName("itemId")
    var itemId: String? = null

    /**
     * Equality and hash use only itemId, so items with equal ids but different counts match in
     * sets and list lookups, and two null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShopItem) {
            return itemId == other.itemId
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return itemId?.hashCode() ?: 0
    }

}
