package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.core.data.dto.BannerData
import co.vellezo.offerwall.model.entity.AOBanner

internal interface BannerRepository {
    suspend fun getBanners(banners: List<BannerData>): List<AOBanner>

    fun clear()
}
