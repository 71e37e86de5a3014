/*
 * Builds Users from minimal JSON and checks which subscription flags each plan id and expiry turn
 * on. The Robolectric runner supplies the working org.json that User parses.
 */
package com.quaranex.meeff.model

import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.IabProductIds

/** Premium features open while the user's subscription item is a known plan and still valid. */
@RunWith(RobolectricTestRunner::class)
class UserSubscriptionTest {
    /**
     * Only the id, the plan and the expiry are set. The test relies on a far-future expiry staying
     * valid and a past one having lapsed.
     */
    private fun user(itemId: String, validUntil: String) =
        User(JSONObject().put("_id", "u1").put("subscriptionItemId", itemId).put("subscriptionValidUntil", validUntil))

    @Test
    fun aPlanCountsOnlyWhileValid() {
        // The second element of plusProducts' second pair, a plan id that the app itself lists
        // among its Plus products.
        val plus = IabProductIds.plusProducts[1].second
        assertTrue(user(plus, "2099-01-01T00:00:00.000Z").isPlusSubscriptionUser)
        assertTrue(user(plus, "2099-01-01T00:00:00.000Z").isPremiumFilterUser)
        assertFalse(user(plus, "2020-01-01T00:00:00.000Z").isPlusSubscriptionUser)
        assertFalse(user(plus, "2099-01-01T00:00:00.000Z").isVipSubscriptionUser)
        // Ids outside that list still count when they name a known plan, as the coupon plan and
        // the hour pass show. An unknown id does not even count as basic.
        assertTrue(user("plus.1m.coupon50", "2099-01-01T00:00:00.000Z").isPlusSubscriptionUser)
        assertTrue(user("1hpass", "2099-01-01T00:00:00.000Z").isPremiumFilterUser)
        assertFalse(user("unknown.plan", "2099-01-01T00:00:00.000Z").isBasicSubscriptionUser)
    }
}
