/*
 * Enumerates two tabs, each pairing a numeric code with a display label.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

enum class CrowdfundingTypeTab(val code: Int, val des: String) {
    NEW(1, "最新"),
    HOT(2, "最热")
}
