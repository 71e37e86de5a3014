/*
 * Models the Today tab's rows as a sealed class and builds them from a /today/list/v1 page.
 * todayUsers reads the bidders in page order, and todayItems slices that list by index into tiers.
 */
package unnamed

import com.quaranex.meeff.model.TodayUser
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DateUtil
import org.json.JSONObject

/** A row of the Today tab's list (ProfileListAdapter picks its layout by the subtype). */
sealed class TodayItem

/** The first three of today's users. */
class TodayTopTierItem(val list: List<TodayUser>) : TodayItem()

/** Two users, the first at index rank of today's list. */
class TodaySecondTierItem(val list: List<TodayUser>, val rank: Int) : TodayItem()

/** Three users from index 9 on, the first at index rank. */
class TodayEtcTierItem(val list: List<TodayUser>, val rank: Int) : TodayItem()

/** The blank row closing a list that has users. */
object TodayDummyItem : TodayItem()

/** The Today lists' rows and bidders read from a /today/list/v1 page. */
object TodayItems {
    /**
     * A page of /today/list/v1 as the Today tab's rows (UserDetailCoroutine's kind 9 reading its
     * "users", then SuspendDispatchLambda's kind 19 grouping them): the top three, then pairs up to the
     * ninth user, then threes, then the closing row.
     */
    fun todayItems(json: JSONObject): List<Any> {
        val users = todayUsers(json)
        return ArrayList<Any>().apply {
            if (users.isNotEmpty()) {
                add(TodayTopTierItem(users.take(3)))
                // With 14 users, indices 0 to 2 form the top tier and 3 to 8 form pairs with rank
                // 3, 5 and 7 (3 + index × 2). Indices 9 to 13 form threes with rank 9 and 12, and
                // the last three holds only two users. With 8 users, the third pair holds user 7
                // alone.
                users.drop(3).take(6).chunked(2).forEachIndexed { index, group ->
                    add(TodaySecondTierItem(group, 3 + (index shl 1)))
                }
                users.drop(9).chunked(3).forEachIndexed { index, group ->
                    add(TodayEtcTierItem(group, 9 + index * 3))
                }
                add(TodayDummyItem)
            }
        }
    }

    /** The "users" of a /today/list/v1 page: each bidder with its bid and when it was made. */
    fun todayUsers(json: JSONObject): List<TodayUser> {
        val users = ArrayList<TodayUser>()
        val array = json.optJSONArray("users")
        // A missing "users" array gives no iterations and so an empty list; entries that are not
        // JSON objects are skipped.
        for (i in 0 until (array?.length() ?: 0)) {
            val entry = array!!.optJSONObject(i) ?: continue
            // A missing or empty createAt leaves the date null. A missing point reads as 0, and a
            // missing user object becomes a null user.
            val createAt = entry.optString("createAt").takeIf { it.isNotEmpty() }?.let { DateUtil.parseDate(it) }
            users.add(TodayUser(createAt, entry.optInt("point"), entry.optJSONObject("user")?.let { User(it) }))
        }
        return users
    }
}
