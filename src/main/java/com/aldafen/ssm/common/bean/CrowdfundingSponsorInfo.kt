/*
 * Bundles the latest sponsor, the full sponsor list, a percent and a total amount, all nullable.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingSponsorInfo(val latestSponsor: CrowdfundingSponsor?, val sponsorList: List<CrowdfundingSponsor>?, val sponsorPercent: Int?,
                                   val totalSponsorAmount: Int?)
