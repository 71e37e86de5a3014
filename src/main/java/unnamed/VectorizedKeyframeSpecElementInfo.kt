package unnamed

/**
 * 애니메이션의 특정 시간의 애니메이션 값과 [easing]을 감싸고 있는 클래스입니다.
 */
class VectorizedKeyframeSpecElementInfo(
    val vectorValue: SimpleValue<Float>, val easing: EasingFunction
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo) return false
        return vectorValue == other.vectorValue && easing == other.easing
    }

    // The trailing factor folds in the constant arc mode value 0
    override fun hashCode(): Int = (vectorValue.hashCode() * 31 + easing.hashCode()) * 31

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
