package co.vellezo.offerwall.model.entity

/**
 * 참여하기
 *
 * @property clickKey clickKey
 * @property landingUrl 랜딩 URL
 * @property completeDelayTime complete 지연 시간
 */
data class AOParticipate(
    val clickKey: String,
    val landingUrl: String,
    val completeDelayTime: Int?
) {
    /**
     * Prints completeDelayTime as "null" when no delay is given.
     */
    override fun toString(): String {
        return "AOParticipate(clickKey=$clickKey, landingUrl=$landingUrl, completeDelayTime=$completeDelayTime)"
    }
}
