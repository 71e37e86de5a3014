/*
 * A RankTier that carries a list of users and the rank at which the tier starts.
 */
package unnamed

data class EtcTier(
    @JvmField val users: List<*>,
    @JvmField val startRank: Int
) : RankTier()
