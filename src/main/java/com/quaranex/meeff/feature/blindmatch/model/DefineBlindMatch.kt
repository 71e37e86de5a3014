package com.quaranex.meeff.feature.blindmatch.model

/**
 * index is the position in BlindMatchData.timeTable for each deadline.
 */
enum class DefineBlindMatch(@JvmField val index: Int) {
    EXPIRE_TIME_INDEX_0_LANDING(0), // 입장 마감 시간
    EXPIRE_TIME_INDEX_1_CHAT(1),       // 대화 마감 시간
    EXPIRE_TIME_INDEX_2_FINAL_NOTIFY(2), // 최종선택 대기 알림
    EXPIRE_TIME_INDEX_3_CHOICE(3)       // 최종선택 마감 시간
}
