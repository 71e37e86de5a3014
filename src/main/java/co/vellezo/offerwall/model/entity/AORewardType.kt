package co.vellezo.offerwall.model.entity

/**
 * 화폐 종류
 *
 * @property id 화폐 ID
 * @property name 화폐 이름
 * @property unit 화폐 단위
 */
data class AORewardType(
    val id: Int,
    val name: String = DEFAULT_REWARD_NAME,
    val unit: String = DEFAULT_REWARD_UNIT
) {
    companion object {
        const val DEFAULT_REWARD_NAME = "리워드"
        /**
         * Internal, so callers outside the module only see the default through an AORewardType
         * built without a unit.
         */
        internal const val DEFAULT_REWARD_UNIT = ""
    }

    override fun toString(): String {
        return "AORewardType(id=$id, name=$name, unit=$unit)"
    }
}
