/*
 * Groups sponsorship details, including a latest sponsor, a sponsor list, ranked sponsors, a
 * percent, a total amount and a user count.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

/**
 * Every field is nullable, and sponsorUserSize falls back to 0 only when the constructor call
 * omits it.
 */
data class CrowdfundingSponsorInfo(
    val latestSponsor: CrowdfundingSponsor?,
    val sponsorList: List<CrowdfundingSponsor?>?,
    val sponsorPercent: Int?,
    val totalSponsorAmount: Int?,
    val sponsorRankUsers: List<CrowdfundingSponsor?>?,
    val sponsorUserSize: Int? = 0
)
