/*
 * Paged search parameters: pageNum and pageSize are required, and every filter may be null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingSearchReq(
    val pageNum: Int,
    val pageSize: Int,
    val type: Int?,
    val newOrHot: Int?,
    val searchKeyword: String?
)
