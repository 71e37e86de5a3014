/*
 * Keeps only the campaigns whose type code is one of eight CampaignType codes and whose price,
 * title and move_to pass basic checks.
 */
package kr.welmeto.sdk.feature.campaign

import kr.welmeto.sdk.data.remote.model.campaign.CampaignData

internal fun isValidCampaignCodeInCurrentVersion(campaigns: List<CampaignData>): List<CampaignData> {
    val validCode = setOf(
        CampaignType.CPI.code,
        CampaignType.CPE.code,
        CampaignType.CPCV.code,
        CampaignType.CPSNS.code,
        CampaignType.CPA.code,
        CampaignType.CPS.code,
        CampaignType.NEWS.code,
        CampaignType.QUIZ.code
    )

    // Order is preserved. Each kept entry needs a positive u_price, a non-empty title and a
    // move_to of 1, 2 or 3, so move_to 0 drops the entry.
    return  campaigns.filter { validCode.contains(it.type) }.filter { it.u_price > 0.00 && it.title != "" && it.move_to in 1..3 }
}
