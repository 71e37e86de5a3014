/*
 * Converts the public AOGender to GenderData, the reverse of GenderData.toEntity.
 */
@file:JvmName("GenderDataKt")

package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOGender

internal fun AOGender.toDto(): GenderData = when (this) {
    AOGender.MALE -> GenderData.MALE
    AOGender.FEMALE -> GenderData.FEMALE
    AOGender.UNKNOWN -> GenderData.UNKNOWN
}
