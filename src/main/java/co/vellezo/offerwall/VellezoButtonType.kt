package co.vellezo.offerwall

/**
 * 각 버튼이 들어가는 타입
 */
enum class VellezoButtonType {
    /**
     * Icon is the default for the help button.
     */
    Icon,
    Text,
}
