package co.vellezo.offerwall.model.enums

/**
 * UNKNOWN covers users whose gender is not set.
 */
internal enum class AOGender {
    UNKNOWN,
    MALE,
    FEMALE
}
