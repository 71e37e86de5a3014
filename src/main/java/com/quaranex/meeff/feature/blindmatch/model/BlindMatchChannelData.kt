/*
 * Splits a blind-match channel's members into two groups based on the signed-in user: members of
 * the same gender as that user go to the top lists and everyone else goes to the bottom lists.
 * Each group is kept as a list of user objects and a parallel list of their ids. Property
 * initializers run before the init block because they are declared above it, so the lists exist
 * when the split runs. Both getMember overloads wrap the base member's JSON in BlindMatchUserData.
 * On failure they report the error and return null, and null members are left out of both groups.
 */
package com.quaranex.meeff.feature.blindmatch.model

import com.quaranex.meeff.GlobalApplication
import unnamed.Channel
import unnamed.ErrorReporter5
import unnamed.JsonParams

// 가상으로 매칭하는 데이터 모음
class BlindMatchChannelData(jsonObject: JsonParams?) : Channel(jsonObject), java.io.Serializable {
    @JvmField
    var topUserArray_ = arrayListOf<BlindMatchUserData>()
    @JvmField
    var bottomUserArray_ = arrayListOf<BlindMatchUserData>()
    @JvmField
    var topUserIds_ = arrayListOf<String>()
    @JvmField
    var bottomUserIds_ = arrayListOf<String>()

    override fun getMember(userId: String?): BlindMatchUserData? {
        return try {
            BlindMatchUserData((memberMap[userId]!!).jsonObject)
        } catch (e: Exception) {
            ErrorReporter5.getInstance().log(jsonObject.toString())
            ErrorReporter5.getInstance().recordException(e)
            null
        }
    }

    override fun getMember(index: Int): BlindMatchUserData? {
        return try {
            BlindMatchUserData((members[index]).jsonObject)
        } catch (e: Exception) {
            ErrorReporter5.getInstance().log(jsonObject.toString())
            ErrorReporter5.getInstance().recordException(e)
            null
        }
    }

    // 2그룹으로
    init {
        val me = GlobalApplication.instance.dataHandler.me
        // 남 여 분할
        for (index in 0 until memberCount) {
            getMember(index)?.let {
                // A member with no gender value reads as not male. So when the current user is not
                // male, such members land in the top group.
                if ((me.isMale && it.isMale) || (!(me.isMale) && !(it.isMale))) {
                    // Inserting the current user at index 0 of both top lists keeps the user list
                    // and the id list aligned and puts that user first.
                    if (it.userId == me.id) {
                        topUserArray_.add(0, it)
                        topUserIds_.add(0, it.userId)
                    } else {
                        topUserArray_.add(it)
                        topUserIds_.add(it.userId)
                    }
                } else {
                    bottomUserArray_.add(it)
                    bottomUserIds_.add(it.userId)
                }
            }
        }
    }
}
