package unnamed

/** 시간 구간 설정 */
data class WindowConfig(
    val startTime: Long?,
    val endTime: Long?,
    val periodSeconds: Int?
)
